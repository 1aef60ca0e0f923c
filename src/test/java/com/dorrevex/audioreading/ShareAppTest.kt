/*
 * Opens the My tab's share popup once per entry and taps that entry. QQ and WeChat only close the
 * popup. The link entry opens a copy screen that puts the link on the clipboard, and the code
 * entry opens a QR screen for the same link.
 */
package com.dorrevex.audioreading

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.dorrevex.audioreading.activity.CopyShareActivity
import com.dorrevex.audioreading.activity.QrShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J18: My → 分享给好友 → the server's share entry in SharePop: QQ and WeChat (not installed), copy link, QR code. */
@RunWith(RobolectricTestRunner::class)
class ShareAppTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun theShareLinkIsCopiedAndShownAsAQrCode() {
        val my = TestSupport.tab(TestSupport.startLoggedIn(), 2)
        val link = TestSupport.server + "/h5/share.html"
        // Each call opens the popup again and waits for a showing dialog that holds the entry;
        // after the tap, the popup must be closed.
        val share = { target: Int ->
            TestSupport.click(my, R.id.tv_share)
            var pop: Dialog? = null
            TestSupport.waitUntil("the share popup") { pop = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(target) != null }; pop != null }
            TestSupport.click(pop!!.window!!.decorView, target)
            assertFalse(pop!!.isShowing)
        }
        share(R.id.tv_qq_share)
        share(R.id.tv_wx_share)

        share(R.id.tv_share_link)
        val copy = TestSupport.next() as CopyShareActivity
        // The link arrives already filled in, and tv_sure copies it.
        assertEquals(link, copy.findViewById<TextView>(R.id.et_email).text.toString())
        TestSupport.click(copy.window.decorView, R.id.tv_sure)
        assertEquals(link, ClipboardUtils.getText().toString())

        share(R.id.tv_share_code)
        val qr = TestSupport.next() as QrShareActivity
        assertEquals(link, qr.intent.getStringExtra("url"))
        assertNotNull(qr.findViewById<ImageView>(R.id.img_qr).drawable)
    }
}
