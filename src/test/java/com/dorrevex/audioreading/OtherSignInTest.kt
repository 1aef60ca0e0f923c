/*
 * Checks the login screen's alternatives to phone login when none of them can complete: the
 * one-tap carrier login, QQ and WeChat. Each refusal must end as a toast while LoginActivity stays
 * open and the token stays empty. For WeChat, the reply is built as a SendAuth response and sent
 * through MMessageActV2 to the app's WXEntryActivity, which passes it on to the server and shows
 * the server's refusal.
 */
package com.dorrevex.audioreading

import android.os.Bundle
import android.widget.CheckBox
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.OneKeyLoginActivity
import com.dorrevex.audioreading.activity.OtherLoginActivity
import com.dorrevex.audioreading.wxapi.WXEntryActivity
import com.garribex.common.model.UserModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J4: one-tap carrier login, QQ and WeChat fail plainly with the sign-in stand-ins; WeChat's answer reaches the
 * server, whose refusal is shown; the phone login stays open.
 */
@RunWith(RobolectricTestRunner::class)
class OtherSignInTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun oneTapQqAndWechatFailPlainlyAndThePhoneLoginStaysOpen() {
        TestSupport.launch()
        // Agreeing in the first-launch dialog opens LoginActivity.
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_agree2)
        val login = TestSupport.next() as LoginActivity
        val root = login.window.decorView
        TestSupport.click(root, R.id.layout_click_login)
        // While the agreement box is unchecked, the one-tap button only shows the reminder toast.
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast())
        login.findViewById<CheckBox>(R.id.cb_xieyi).isChecked = true

        TestSupport.click(root, R.id.layout_click_login)
        // The request is only peeked, not consumed, so next can still return OneKeyLoginActivity
        // and the request's intent can later carry the result back.
        val started = shadowOf(login).peekNextStartedActivityForResult()
        val oneKey = TestSupport.next() as OneKeyLoginActivity
        TestSupport.waitUntil("the carrier's refusal") { oneKey.isFinishing }
        assertEquals("一键登录失败切换到其他登录方式", ShadowToast.getTextOfLatestToast())
        // The one-tap screen's own result code is handed back to the login screen.
        shadowOf(login).receiveResult(started.intent, shadowOf(oneKey).resultCode, null)

        TestSupport.click(root, R.id.layout_qq)
        assertEquals("QQ登录失败：QQ is not installed", ShadowToast.getTextOfLatestToast())
        TestSupport.click(root, R.id.layout_wx_login)
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        // WeChat's part: its answer to SendAuth.Req, carrying a code, delivered to <package>.wxapi.WXEntryActivity
        val answer = Bundle().apply {
            // toBundle writes the response's code and state into the bundle that MMessageActV2
            // sends.
            SendAuth.Resp().apply { code = "wx-code"; state = "login" }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(login, MMessageActV2.Args().apply { targetPkgName = login.packageName; bundle = answer })
        val entry = TestSupport.next() as WXEntryActivity
        // WXEntryActivity finishes once the server has answered.
        TestSupport.waitUntil("the server's answer") { entry.isFinishing }
        assertEquals("微信登录不可用，请使用手机号登录", ShadowToast.getTextOfLatestToast())

        // No token may be stored after any of the refusals.
        assertEquals("", UserModel.getInstance().token)
        assertFalse(login.isFinishing)
        TestSupport.click(root, R.id.tv_other)
        assertTrue(TestSupport.next() is OtherLoginActivity)
    }
}
