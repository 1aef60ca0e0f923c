/*
 * Covers the My tab: the profile loaded from the server, logging out, uploading an avatar from
 * settings, and the about screen's update check and agreement links. serverUser reads the server's
 * state.json to find a user by phone number, so the UI text and the stored avatar can be compared
 * with the server's record. Each test logs in and opens tab 2 of MainActivity before driving its
 * screen. The album result and the update download are answered or read through Robolectric
 * shadows.
 */
package com.dorrevex.audioreading

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.dorrevex.audioreading.activity.AboutUsActivity
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.SetActivity
import com.garribex.common.model.UserModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/**
 * J19: the My page from getUserInfo, settings (avatar), about us, and logging out. The membership shown on
 * return to My is MembershipPurchaseTest's.
 */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {

    @Before
    fun fresh() = TestSupport.freshState()

    /** The server's record of the user. */
    private fun serverUser(phone: String): JsonObject =
        JsonParser.parseString(File(TestSupport.serverData, "state.json").readText()).asJsonObject.getAsJsonObject("users")
            .entrySet().map { it.value.asJsonObject }.first { it["novelUserPhone"].asString == phone }

    @Test
    fun myPageShowsTheUserAndLogsOut() {
        val phone = TestSupport.newPhone()
        val main = TestSupport.startLoggedIn(phone)
        val my = TestSupport.tab(main, 2)
        // This lambda reads the current text of the given view id on each call.
        val text = { id: Int -> my.findViewById<TextView>(id).text.toString() }
        // The expected text is the server's novelUserUId with the ID: prefix that the page shows.
        val id = "ID:" + serverUser(phone)["novelUserUId"].asString
        // Waiting for the id shows that the user info has arrived before the name and membership
        // state are checked.
        TestSupport.waitUntil("the user's info") { text(R.id.tv_novelUserUId) == id }
        assertEquals(phone, text(R.id.tv_user_name))
        assertEquals("开通会员", text(R.id.tv_state))

        TestSupport.click(my, R.id.tv_logout)
        assertTrue(TestSupport.next() is LoginActivity)
        // Logging out must clear the stored token to an empty string and finish MainActivity, not
        // just open LoginActivity.
        assertEquals("", UserModel.getInstance().token)
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingsUploadTheChosenAvatar() {
        val phone = TestSupport.newPhone()
        TestSupport.click(TestSupport.tab(TestSupport.startLoggedIn(phone), 2), R.id.tv_set)
        val set = TestSupport.next() as SetActivity
        TestSupport.waitUntil("the user's info") { set.findViewById<TextView>(R.id.tv_user_name).text.toString() == phone }

        TestSupport.click(set.window.decorView, R.id.layout_header_click)
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.pickPhotoBtn)
        // The album request is held here so its intent can be passed back with a result the test
        // builds itself.
        val album = shadowOf(set).nextStartedActivityForResult
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // An 8×8 RGB PNG is written so the upload has real bytes to compare with the server's
        // copy.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture)
        val photo = Photo("me.png", Uri.fromFile(picture), picture.path, 0, 8, 8, 0, picture.length(), 0, "image/png")
        shadowOf(set).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, arrayListOf(photo)))
        // The drawable from before the upload is kept so that the wait can tell a newly set bitmap
        // from it by identity.
        val avatar = set.findViewById<ImageView>(R.id.img_header).drawable
        TestSupport.waitUntil("the upload") { ShadowToast.getTextOfLatestToast() == "上传成功" }
        TestSupport.waitUntil("the new avatar") { set.findViewById<ImageView>(R.id.img_header).drawable.let { it is BitmapDrawable && it !== avatar } }
        // The avatar URL stored by the server must serve exactly the bytes of the picked file.
        assertTrue(URL(serverUser(phone)["novelUserHeadPortrait"].asString).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun aboutUsChecksTheVersionListsContactsAndOpensTheAgreements() {
        TestSupport.click(TestSupport.tab(TestSupport.startLoggedIn(), 2), R.id.tv_about_us)
        val about = TestSupport.next() as AboutUsActivity
        val root = about.window.decorView
        // The contacts arrive later, so the screen's texts are polled until both labels appear.
        TestSupport.waitUntil("the contacts") { TestSupport.texts(root).containsAll(listOf("客服邮箱", "客服电话")) }

        TestSupport.click(root, R.id.layout_update)
        // The dialog counts as the update dialog once its notes contain this line.
        TestSupport.waitUntil("the update") { TestSupport.texts(TestSupport.dialog().window!!.decorView).contains("1. 修复已知问题") }
        val pop = TestSupport.dialog().window!!.decorView
        TestSupport.click(pop, R.id.tv_sure)
        // The download's ACTION_VIEW is read from the application's shadow and must point at the
        // server's apk.
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(TestSupport.server + "/files/apk/audioreading.apk", download.dataString)

        TestSupport.click(root, R.id.tv_privacy_agreement)
        val page = TestSupport.next() as H5Activity
        // The privacy link must open H5Activity with the server's privacy page and its title in
        // the extras.
        assertEquals(TestSupport.server + "/h5/privacy.html", page.intent.getStringExtra("url"))
        assertEquals("隐私政策", page.intent.getStringExtra("title"))
    }
}
