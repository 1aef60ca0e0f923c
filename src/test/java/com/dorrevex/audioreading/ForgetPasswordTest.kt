/*
 * Walks the password reset flow. A user is registered directly, the app is launched and consent
 * accepted, then the path goes login, other login, forgot password. The code requested there is
 * read back from the test server's SMS outbox file and entered with a new password twice. Direct
 * login calls to the server then check that the new password succeeds and the old one is refused.
 */
package com.dorrevex.audioreading

import android.widget.TextView
import com.dorrevex.audioreading.activity.ForgetPwdActivity
import com.dorrevex.audioreading.activity.OtherLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J3: a forgotten password is reset with the SMS code; the new one logs in, the old one no longer does. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun theNewPasswordLogsInAndTheOldOneNoLonger() {
        val phone = TestSupport.newPhone()
        TestSupport.registerUser(phone, "oldpass1")
        TestSupport.launch()
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_agree2)
        TestSupport.click(TestSupport.next().window.decorView, R.id.tv_other)
        TestSupport.click((TestSupport.next() as OtherLoginActivity).window.decorView, R.id.tv_forget)
        val forget = TestSupport.next() as ForgetPwdActivity
        forget.findViewById<TextView>(R.id.et_phone).text = phone
        TestSupport.click(forget.window.decorView, R.id.tv_code)
        // The toast marks the send as done; reading the outbox before it could miss the new line.
        TestSupport.waitUntil("the code is sent") { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // Outbox lines are tab-separated. The last line should carry the phone in field 1, "1" in
        // field 2 and the code in field 3.
        val line = File(TestSupport.serverData, "sms-outbox.txt").readLines().last().split('\t')
        assertEquals(listOf(phone, "1"), line.subList(1, 3))

        forget.findViewById<TextView>(R.id.et_code).text = line[3]
        forget.findViewById<TextView>(R.id.et_pwd).text = "newpass2"
        forget.findViewById<TextView>(R.id.et_pwd_again).text = "newpass2"
        TestSupport.click(forget.window.decorView, R.id.tv_register)
        // The screen finishing marks the reset as done; the toast is read only after that.
        TestSupport.waitUntil("the password is reset") { forget.isFinishing }
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast())
        val login = { pw: String -> TestSupport.post("/app/novelUser/login-mobile", """{"username":"$phone","password":"$pw"}""") }
        // Success is recognised by "code":200 in the raw JSON body.
        assertTrue(login("newpass2").contains("\"code\":200"))
        assertTrue(login("oldpass1").contains("手机号或密码错误"))
    }
}
