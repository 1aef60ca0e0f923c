package com.dorrevex.audioreading

import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.dorrevex.audioreading.activity.CopyAndReadActivity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.utils.BookPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J10: after consent and with 复制阅读 switched on, text or a link copied elsewhere is offered on return to the
 * app, above the chosen length (slip: the threshold was never read); "加入" stores it, "朗读" plays it (slip:
 * closing the offer emptied the clipboard before the request read it). A tap beside the offer closes it (slip:
 * TODO() threw).
 */
@RunWith(RobolectricTestRunner::class)
class ClipboardReadingTest {

    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    @Test
    fun copiedTextAndLinksAreOfferedAboveTheThreshold() {
        val main = TestSupport.startLoggedIn()
        TestSupport.click(TestSupport.tab(main, 2), R.id.tv_copy)
        val screen = Robolectric.buildActivity(CopyAndReadActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val settings = screen.get()
        TestSupport.click(settings.window.decorView, R.id.cb_txt)
        TestSupport.click(settings.window.decorView, R.id.cb_url)
        TestSupport.tapText(settings.findViewById<RecyclerView>(R.id.recyclerView), "大于10字朗读")

        /** The user copies in another app and comes back: the offer, if any, a second later. */
        fun copyAndReturn(text: String): Dialog? {
            ClipboardUtils.copyText(text)
            screen.pause().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in TestSupport.texts(it.window!!.decorView) }
        }
        assertNull(copyAndReturn("只有九个字的短句。"))
        val story = "今天天气很好，我们一起去公园散步吧。"
        val beside = copyAndReturn(story)!!.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        beside.performClick()
        assertTrue(ClipboardUtils.getText().isEmpty())

        val link = TestSupport.server + "/h5/story.html"
        TestSupport.click(copyAndReturn(link)!!.window!!.decorView, R.id.tv_join)
        val db = DbController.getInstance(settings)
        TestSupport.waitUntil("the link stored") { db.searchBookListByWhere("type3").any { it.novelBookshelfCatalogueName == link } }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        TestSupport.click(copyAndReturn(story)!!.window!!.decorView, R.id.tv_read)
        val player = TestSupport.next() as ListeningBookActivity
        val row = db.searchBookListByWhere("type1").single()
        assertEquals(story, row.novelBookshelfCatalogueName)
        val helper = BookPlayerHelper.getInstance(player)
        TestSupport.waitUntil("playback") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueUId == row.novelBookshelfCatalogueUId }
    }
}
