/*
 * Drives account cancellation end to end. A logged-in user with one book row and a saved voice
 * goes from the My tab to settings, then the cancel screen, then the confirmation dialog. The test
 * then checks four things: the next screen is login, UserModel's token and anchor are empty,
 * book.db has no rows, and the server refuses the old phone and password.
 */
package com.dorrevex.audioreading

import com.dorrevex.audioreading.activity.CancelAccountActivity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.SetActivity
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DbController
import com.garribex.common.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J20: the account is cancelled from the settings; local data goes and the account no longer logs in. */
@RunWith(RobolectricTestRunner::class)
class CancelAccountTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun cancellingClearsTheLocalDataAndTheAccountNoLongerLogsIn() {
        val phone = TestSupport.newPhone()
        val main = TestSupport.startLoggedIn(phone, "secret1")
        val db = DbController.getInstance(RuntimeEnvironment.getApplication())
        // One history row is stored first, so the empty table at the end shows that cancelling
        // removed it.
        db.insertOrReplace(DBBookBean().apply { novelBookshelfUId = "type1"; novelBookshelfCatalogueUId = "log1" })
        // A non-empty anchor, for the same reason: the later empty-string check then means
        // something.
        UserModel.getInstance().savaAnchor("cmn")

        // Tab 2 is the My page that holds the settings entry.
        TestSupport.click(TestSupport.tab(main, 2), R.id.tv_set)
        TestSupport.click((TestSupport.next() as SetActivity).window.decorView, R.id.tv_submit)
        val cancel = TestSupport.next() as CancelAccountActivity
        TestSupport.click(cancel.window.decorView, R.id.tv_submit)
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_sure)

        assertTrue(TestSupport.next() is LoginActivity)
        assertEquals("", UserModel.getInstance().token)
        assertEquals("", UserModel.getInstance().anchor)
        assertEquals(0, db.searchAll().size)
        // Asked of the test server directly, not through the app, with the same credentials that
        // logged in at the start. The body is the assert message, so a failure prints it.
        val answer = TestSupport.post("/app/novelUser/login-mobile", """{"username":"$phone","password":"secret1"}""")
        assertTrue(answer, answer.contains("手机号或密码错误"))
    }
}
