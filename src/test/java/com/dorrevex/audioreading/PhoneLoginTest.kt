/*
 * Registers a fresh phone number with a known password, then goes through the first-launch
 * agreement dialog to LoginActivity and on to OtherLoginActivity. A wrong password must show the
 * server's message and leave the token empty. The right password must open MainActivity, store a
 * non-empty token with login type "phone", and finish the login screen. Along the way, the terms
 * link must open H5Activity on the server's agreement page.
 */
package com.dorrevex.audioreading

import android.widget.CheckBox
import android.widget.TextView
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.OtherLoginActivity
import com.garribex.common.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J1: log in with phone and password from the login screen; the agreement links open their pages. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun wrongPasswordShowsTheServersMessageAndTheRightOneOpensMain() {
        val phone = TestSupport.newPhone()
        // The user exists on the server before launch, so only the password decides the outcome.
        TestSupport.registerUser(phone, "secret1")
        TestSupport.launch()
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_agree2)
        val login = TestSupport.next() as LoginActivity

        TestSupport.click(login.window.decorView, R.id.tv_user)
        val page = TestSupport.next() as H5Activity
        assertEquals(TestSupport.server + "/h5/agreement.html", page.intent.getStringExtra("url"))
        assertTrue(TestSupport.texts(page.window.decorView).contains("服务条款"))

        TestSupport.click(login.window.decorView, R.id.tv_other)
        val other = TestSupport.next() as OtherLoginActivity
        other.findViewById<TextView>(R.id.et_phone).text = phone
        other.findViewById<TextView>(R.id.et_pwd).text = "wrong"
        // The box is ticked once and stays ticked for the second attempt, which changes only the
        // password.
        other.findViewById<CheckBox>(R.id.cb_xieyi).isChecked = true
        TestSupport.click(other.window.decorView, R.id.layout_login)
        TestSupport.waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        // A refused login must not leave a token behind.
        assertEquals("", UserModel.getInstance().token)

        other.findViewById<TextView>(R.id.et_pwd).text = "secret1"
        TestSupport.click(other.window.decorView, R.id.layout_login)
        assertTrue(TestSupport.next() is MainActivity)
        assertTrue(UserModel.getInstance().token.isNotEmpty())
        // The login type stored for this path must be "phone".
        assertEquals("phone", UserModel.getInstance().loginType)
        // OtherLoginActivity must finish once MainActivity opens.
        assertTrue(other.isFinishing)
    }
}
