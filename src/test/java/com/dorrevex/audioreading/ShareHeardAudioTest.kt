/*
 * Shares the chapter audio through each entry of the player's share popup. The link is the
 * fragment's bookPath, the address of what is heard. It must reach the clipboard, the downloaded
 * .wav must equal the bytes fetched from it, and a sent mail's decoded body must contain it.
 * toasted accepts both plain toasts and toasts whose own view shows exactly the text.
 */
package com.dorrevex.audioreading

import android.Manifest
import android.content.ClipboardManager
import android.os.Environment
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import com.dorrevex.audioreading.activity.CopyShareActivity
import com.dorrevex.audioreading.activity.EmailShareActivity
import com.dorrevex.audioreading.activity.QrShareActivity
import com.dorrevex.audioreading.fragment.ListeningBookFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Base64

/** J13: what is heard is shared from the player: QQ and WeChat (not there), QR image, link, .wav download, mail. */
@RunWith(RobolectricTestRunner::class)
class ShareHeardAudioTest {

    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    @Test
    fun heardAudioIsShared() {
        val main = TestSupport.startLoggedIn()
        TestSupport.uploadBook("分享.txt", "第一章 开头\n今天天气很好。\n")
        val player = TestSupport.openShelfBook(main)
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted before the QR image is saved and the .wav is downloaded.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val link = (player.supportFragmentManager.fragments.first { it is ListeningBookFragment } as ListeningBookFragment).bookPath
        fun share(id: Int) {
            TestSupport.click(player.window.decorView, R.id.right_img)
            TestSupport.click(TestSupport.dialog().window!!.decorView, id)
        }

        share(R.id.tv_qq_share)
        // QQ answers through a toast; WeChat starts no screen at all.
        TestSupport.waitUntil("QQ's answer") { toasted("onError: QQ is not installed") }
        share(R.id.tv_wx_share)
        assertNull(shadowOf(app).nextStartedActivity)

        share(R.id.tv_share_code)
        val qr = TestSupport.next() as QrShareActivity
        assertNotNull(qr.findViewById<ImageView>(R.id.img_qr).drawable)
        TestSupport.click(qr.window.decorView, R.id.tv_sure)
        TestSupport.waitUntil("the QR saved") { toasted("图片保存成功,请到相册查找") }
        // The QR image is saved through the content resolver: exactly one insert, into the
        // external images table, as a PNG.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        share(R.id.tv_share_link)
        val copy = TestSupport.next() as CopyShareActivity
        TestSupport.click(copy.window.decorView, R.id.tv_sure)
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)

        share(R.id.tv_share_download)
        // The file is named after the chapter heading and sits under AudioRead/Book in external
        // storage.
        val wav = File(Environment.getExternalStorageDirectory(), "AudioRead/Book/第一章 开头.wav")
        TestSupport.waitUntil("the download") { toasted("下载完成") }
        assertArrayEquals(URL(link).readBytes(), wav.readBytes())

        share(R.id.tv_share_email)
        val email = TestSupport.next() as EmailShareActivity
        val outbox = File(TestSupport.serverData, "mail-outbox")
        // The outbox folder may not exist yet, in which case it counts as 0 files.
        val before = outbox.list()?.size ?: 0
        // The screen refuses an address without @ before anything is sent.
        email.findViewById<EditText>(R.id.et_email).setText("reader.example.com")
        TestSupport.click(email.window.decorView, R.id.tv_sure)
        TestSupport.waitUntil("the address refused") { toasted("邮箱格式不正确") }
        email.findViewById<EditText>(R.id.et_email).setText("reader@example.com")
        TestSupport.click(email.window.decorView, R.id.tv_sure)
        TestSupport.waitUntil("the mail sent") { email.isFinishing }
        // The new mail is the one addressed to the accepted address; its body after the first
        // blank line, CRLF CRLF, is MIME Base64 and must decode to text that holds the link.
        val mail = outbox.listFiles()!!.single { it.readText().contains("To: <reader@example.com>") }.readText()
        assertEquals(before + 1, outbox.list()!!.size)
        assertTrue(String(Base64.getMimeDecoder().decode(mail.substringAfter("\r\n\r\n"))).contains(link))
    }

    /** A toast (plain or with its own view) has shown the text. */
    private fun toasted(text: String) = ShadowToast.showedToast(text) ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { it.view?.let(TestSupport::texts) == listOf(text) }
}
