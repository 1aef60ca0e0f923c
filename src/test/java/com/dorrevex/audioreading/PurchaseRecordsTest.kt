/*
 * Checks that a paid order appears under its year in two places: the consumption records reached
 * from the My tab, and the recharge records reached from the member screen. It also checks that
 * tapping the order opens its details. paidOrder creates the order through the app's API and marks
 * it paid in the server's state before any screen loads. The second test points the client at an
 * address where the request fails, and restores the server address in finally so that later tests
 * reach the server again.
 */
package com.dorrevex.audioreading

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.ConsumptionRecordActivity
import com.dorrevex.audioreading.activity.MemberActivity
import com.dorrevex.audioreading.activity.RechargeDetailActivity
import com.dorrevex.audioreading.activity.RechargeRecordActivity
import com.garribex.common.net.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** J15: the paid orders, grouped by year, in 消费记录 (My) and 充值记录 (member screen), and an order's details. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRecordsTest {

    @Before
    fun fresh() = TestSupport.freshState()

    /** The year groups shown, each with the rows of its orders. */
    private fun records(screen: Activity): RecyclerView {
        // Returns only once the first year group is bound; until then there is nothing to read.
        val years = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the records") { years.findViewHolderForAdapterPosition(0) != null }
        return years
    }

    @Test
    fun paidOrdersAreListedByYearAndOpenTheirDetails() {
        val main = TestSupport.startLoggedIn()
        // Plan 3; the rows below expect ￥25.00 for it.
        val order = TestSupport.paidOrder(3)

        TestSupport.click(TestSupport.tab(main, 2), R.id.tv_consumption)
        val years = records(TestSupport.next() as ConsumptionRecordActivity)
        val year = years.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // Once its order row is in, a year group shows three texts: index 0 is the current year
        // and index 2 is the amount.
        TestSupport.waitUntil("the order row") { TestSupport.texts(year).size == 3 }
        assertEquals(LocalDate.now().year.toString(), TestSupport.texts(year)[0])
        assertEquals("￥25.00", TestSupport.texts(year)[2])
        year.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = TestSupport.next() as RechargeDetailActivity
        val shown = TestSupport.texts(detail.window.decorView)
        assertTrue(shown.containsAll(listOf(order, "￥25.00")))

        TestSupport.click(TestSupport.start(Intent(main, MemberActivity::class.java)).window.decorView, R.id.bar_right)
        val recharge = records(TestSupport.next() as RechargeRecordActivity)
        // Both record screens must show the same texts in their first group.
        assertEquals(TestSupport.texts(year), TestSupport.texts(recharge.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    /** ConsumptionRecordActivity.onError was TODO(): a failed request threw. Now the screen stays, empty. */
    @Test
    fun aFailedRequestLeavesTheRecordsEmpty() {
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:9")
        try {
            val screen = TestSupport.start(Intent(RuntimeEnvironment.getApplication(), ConsumptionRecordActivity::class.java))
            // The wait ends once the latest dialog has been hidden, that is, once the request has
            // finished; while no dialog exists yet, it keeps waiting.
            TestSupport.waitUntil("the failed request") { ShadowDialog.getLatestDialog()?.isShowing == false }
            assertNull(screen.findViewById<RecyclerView>(R.id.recyclerView).adapter)
        } finally {
            System.setProperty(RetrofitClient.SERVER_PROPERTY, TestSupport.server)
        }
    }
}
