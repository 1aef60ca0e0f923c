/*
 * Drives the membership purchase end to end: My opens MemberActivity, its submit creates an order
 * and opens PayActivity, and PayActivity's submit hands the order to Alipay or to
 * WXPayEntryActivity. Neither payment path completes, and the test checks this in the server's
 * state.json, where both orders must still be unpaid. It then marks the Alipay order paid through
 * TestSupport.serverState and returns to MainActivity, so that My reloads and shows the
 * membership. Answers that arrive later are awaited with TestSupport.waitUntil rather than
 * assumed.
 */
package com.dorrevex.audioreading

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.MemberActivity
import com.dorrevex.audioreading.activity.PayActivity
import com.dorrevex.audioreading.wxapi.WXPayEntryActivity
import com.garribex.common.bean.AppPayBean
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J14: My → 会员 → a plan (the permanent one preselected) → PayActivity → Alipay or WeChat. The billing SDKs
 * answer unpaid: the user is told and nothing changes; once the server marks an order paid, My shows the membership.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipPurchaseTest {

    /**
     * Runs before the test so the journey starts from TestSupport.freshState.
     */
    @Before
    fun fresh() = TestSupport.freshState()

    /** 立即开通 on the member screen: the order is created and PayActivity shows it. */
    private fun order(member: MemberActivity): PayActivity {
        TestSupport.click(member.window.decorView, R.id.tv_submit)
        // The cast fails the test if the next started screen is not PayActivity.
        val pay = TestSupport.next() as PayActivity
        // Both the Alipay and the WeChat order must show 198.00, the price of the permanent plan
        // in row 0, so the preselected plan is still chosen after the payment method changes.
        assertEquals("198.00", pay.findViewById<TextView>(R.id.tv_money).text.toString())
        return pay
    }

    @Test
    fun billingAnswersUnpaidAndAPaidOrderShowsOnMy() {
        val main = TestSupport.startLoggedIn()
        val my = TestSupport.tab(main, 2)
        // This is a lambda rather than a value, so each call rereads tv_state after My refreshes.
        val state = { my.findViewById<TextView>(R.id.tv_state).text.toString() }
        TestSupport.click(my, R.id.layout_member)
        val member = TestSupport.next() as MemberActivity
        val plans = member.findViewById<RecyclerView>(R.id.recyclerView)
        // Waiting for position 2 makes sure the first three plan rows are bound before their texts
        // are read.
        TestSupport.waitUntil("the plans") { plans.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { TestSupport.texts(plans.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf("推荐", "永久会员", "￥", "198.00", "永久会员", "共500万字"), rows[0])
        assertEquals(listOf("季度会员", "￥", "25.00", "8.34/月", "共50万字"), rows[2])

        // Alipay (preselected): PayTask answers unpaid and the user is told.
        val alipay = order(member)
        TestSupport.click(alipay.window.decorView, R.id.tv_submit)
        // The ?. together with == true keeps the condition false until a toast exists at all.
        TestSupport.waitUntil("Alipay's answer") { ShadowToast.getTextOfLatestToast()?.startsWith("支付失败,") == true }
        // After the unpaid answer, the pay screen must still be open.
        assertFalse(alipay.isFinishing)

        // WeChat: its pay screen gets the server's parameters; leaving it pays nothing.
        alipay.finish()
        member.findViewById<RecyclerView>(R.id.rv_pay).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val wechat = order(member)
        TestSupport.click(wechat.window.decorView, R.id.tv_submit)
        val request = TestSupport.next() as WXPayEntryActivity
        // The parcelled AppPayBean must carry a prepay id that begins with "wx", which shows the
        // server's order parameters were passed through.
        assertTrue(request.intent.getParcelableExtra<AppPayBean>("requestContent")!!.prepayid.startsWith("wx"))
        // A cancelled result from the WeChat screen must leave PayActivity open.
        shadowOf(wechat).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertFalse(wechat.isFinishing)

        val orders = JsonParser.parseString(File(TestSupport.serverData, "state.json").readText()).asJsonObject.getAsJsonObject("orders")
        // Each order id is taken from the intent that opened its PayActivity, and neither order
        // may be marked paid.
        for (pay in listOf(alipay, wechat)) assertFalse(orders.getAsJsonObject(pay.intent.getStringExtra("novelOrderUId"))["paid"].asBoolean)

        // Only the Alipay order is marked paid, and that alone must be enough for My to show a
        // permanent membership.
        TestSupport.serverState { it.getAsJsonObject("orders").getAsJsonObject(alipay.intent.getStringExtra("novelOrderUId")).addProperty("paid", true) }
        // Returning to main makes My reload the user info, and the next line waits for that.
        TestSupport.comeBack(main)
        TestSupport.waitUntil("the membership") { state() == "已开通" }
        assertEquals("有效期：永久会员", my.findViewById<TextView>(R.id.tv_novelUserExpireTime).text.toString())
        // Only the prefix is checked, because the amount already used follows it.
        assertTrue(my.findViewById<TextView>(R.id.tv_info).text.startsWith("共计5100000万字,已使用"))
    }
}
