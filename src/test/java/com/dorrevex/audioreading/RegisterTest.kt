/*
 * Walks from the launcher through consent and the other-login screen to registration. It asks the
 * server for a code, reads that code from the server's SMS outbox and registers with it. Each
 * check of the screen is hit in turn before the last tap succeeds. A direct login at the server
 * then proves that the account exists.
 */
package com.dorrevex.audioreading

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import com.dorrevex.audioreading.activity.OtherLoginActivity
import com.dorrevex.audioreading.activity.RegisterActivity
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
import java.time.Duration

/** J2: register from the login screens with the code the server sent by SMS; the screen's own checks. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun registersWithTheSmsCodeAfterItsOwnChecks() {
        TestSupport.launch()
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_agree2)
        TestSupport.click(TestSupport.next().window.decorView, R.id.tv_other)
        TestSupport.click((TestSupport.next() as OtherLoginActivity).window.decorView, R.id.tv_register)
        val register = TestSupport.next() as RegisterActivity
        val root = register.window.decorView
        val phone = TestSupport.newPhone()
        register.findViewById<TextView>(R.id.et_phone).text = phone

        TestSupport.click(root, R.id.tv_code)
        TestSupport.waitUntil("the code is sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // Outbox lines are tab-separated: field 1 is the phone, field 2 the code type (2 here),
        // and field 3 the code entered below.
        val line = File(TestSupport.serverData, "sms-outbox.txt").readLines().last().split('\t')
        assertEquals(listOf(phone, "2"), line.subList(1, 3))
        val codeButton = register.findViewById<TextView>(R.id.tv_code)
        // The button stays unclickable during the countdown; moving the main looper's clock on by
        // 61 s runs the countdown out, after which the button reads 重新发送 and works again.
        assertFalse(codeButton.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新发送", codeButton.text.toString())
        assertTrue(codeButton.isClickable)

        register.findViewById<TextView>(R.id.et_code).text = line[3]
        register.findViewById<TextView>(R.id.et_pwd).text = "secret1"
        // Passwords that differ are refused first, and the unchecked agreement is refused after
        // that.
        register.findViewById<TextView>(R.id.et_pwd_again).text = "secret2"
        TestSupport.click(root, R.id.tv_register)
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast())
        register.findViewById<TextView>(R.id.et_pwd_again).text = "secret1"
        TestSupport.click(root, R.id.tv_register)
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast())
        register.findViewById<CheckBox>(R.id.cb_xieyi).isChecked = true
        TestSupport.click(root, R.id.tv_register)
        TestSupport.waitUntil("the account is made") { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // Logs in at the server with the new credentials; a code of 200 in the answer shows that
        // the account was made.
        assertTrue(TestSupport.post("/app/novelUser/login-mobile", """{"username":"$phone","password":"secret1"}""").contains("\"code\":200"))
    }
}
