/*
 * Drives the typed-text screen opened from a Home tile under Robolectric. A press on the empty
 * field must open nothing, blank text must bring the no-text toast, and real text must open the
 * player. The stored shelf row, the audio file name derived from voice and text, the intent extra
 * and the running playback are then checked against one another.
 */
package com.dorrevex.audioreading

import android.widget.EditText
import com.dorrevex.audioreading.activity.FastReadingActivity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.garribex.common.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.MessageDigest

/** J5: typed text from the Home grid is read aloud; empty text is refused. */
@RunWith(RobolectricTestRunner::class)
class TypedTextReadingTest {

    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    /** The user has chosen the voice 清悦 earlier: the text is spoken in it (slip: "siyue" was always sent). */
    @Test
    fun typedTextIsStoredAndPlayed() {
        val main = TestSupport.startLoggedIn()
        // Saved before the screen opens, so the reading request should carry this voice rather
        // than a default.
        UserModel.getInstance().savaAnchor("qingyue")
        TestSupport.homeTile(main, 1)
        val fast = TestSupport.next() as FastReadingActivity
        TestSupport.click(fast.window.decorView, R.id.tv_read)
        // With the field still empty, the press must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("请输入或粘贴要朗读的文字", fast.findViewById<EditText>(R.id.et_content).hint)
        fast.findViewById<EditText>(R.id.et_content).setText("   ")
        TestSupport.click(fast.window.decorView, R.id.tv_read)
        TestSupport.waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "没有可朗读的文字" }

        fast.findViewById<EditText>(R.id.et_content).setText("今天天气很好。我们去公园散步。")
        TestSupport.click(fast.window.decorView, R.id.tv_read)
        val player = TestSupport.next() as ListeningBookActivity
        // single() fails unless exactly one type1 row exists, so the blank attempt must not have
        // stored one.
        val row = DbController.getInstance(player).searchBookListByWhere("type1").single()
        assertEquals("今天天气很好。我们去公园散步。", row.novelBookshelfCatalogueName)
        val key = MessageDigest.getInstance("SHA-256").digest("qingyue\n今天天气很好。我们去公园散步。".toByteArray())
        // The name ends in the first 20 hex digits of SHA-256 over voice, newline and text, so the
        // same text in another voice would name a different file.
        assertTrue(row.novelBookshelfCatalogueAudioAddress.endsWith(key.joinToString("") { "%02x".format(it) }.take(20) + ".wav"))
        assertEquals(row.novelBookshelfCatalogueUId, player.intent.getStringExtra("novelBookshelfCatalogueUId"))
        val helper = BookPlayerHelper.getInstance(player)
        TestSupport.waitUntil("playback") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueUId == row.novelBookshelfCatalogueUId }
    }
}
