/*
 * Plays a two-chapter book from the logged-in user's shelf through the player screen, using each
 * control in turn, then reopens the player from another screen. Both tests rely on the
 * BookPlayerHelper and BookBgMusicPlayerHelper singletons, which the @Before step resets so that
 * each test builds new players. The player fragment and the text fragment are checked at the same
 * row index, so their lists must keep one order. The second test gives both helpers a source whose
 * loading throws and checks that neither plays. popup returns the decor view of a shown dialog
 * that holds a given view.
 */
package com.dorrevex.audioreading

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dorrevex.audioreading.activity.CopyShareActivity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.fragment.ListeningBookContentFragment
import com.dorrevex.audioreading.fragment.ListeningBookFragment
import com.dorrevex.audioreading.utils.BookBgMusicPlayerHelper
import com.dorrevex.audioreading.utils.BookPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException

/** J11: a shelf book in the player, controlled as a listener does, and reopened where it was left. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {

    /**
     * playableAudio runs before freshState, so the media shadows are set and the helper singletons
     * cleared before the services are bound.
     */
    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    @Test
    fun listenerControlsPlaybackAndResumes() {
        var loads = 0
        // Replaces the provider set by playableAudio with one that gives every source the same 10
        // 000 ms length and 100 ms preparation delay, and also counts each load; the count later
        // shows that the notification's next loaded only one new chapter.
        ShadowMediaPlayer.setMediaInfoProvider { loads++; ShadowMediaPlayer.MediaInfo(10_000, 100) }
        val main = TestSupport.startLoggedIn()
        // The checks below treat row 0 as the chapter heading, row 1 as its first sentence and row
        // 2 as its last.
        TestSupport.uploadBook("两章.txt", "第一章 开始\n今天天气很好。我们去公园。\n第二章 回家\n晚上回家吃饭。然后睡觉。\n")
        val player = TestSupport.openShelfBook(main)
        val app = RuntimeEnvironment.getApplication()
        val frg = player.supportFragmentManager.fragments.first { it is ListeningBookFragment } as ListeningBookFragment
        val content = player.supportFragmentManager.fragments.first { it is ListeningBookContentFragment } as ListeningBookContentFragment
        val view = frg.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.recyclerView)
        // This helper instance outlives the player activity, which is how the last check reads the
        // position after the player is reopened.
        val helper = BookPlayerHelper.getInstance(player)

        // play: the sentence heard is highlighted, also on the text page after the player was in the background
        TestSupport.click(view, R.id.img_play)
        // Both lists must mark row 2 while it plays; after the lifecycle round below, the text
        // page's mark is checked again at the tapped sentence.
        TestSupport.waitUntil("the last sentence highlighted") { helper.isPlaying && frg.mDate[2].isChoose && content.mDate[2].isChoose }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Runs pause, stop, restart, start and resume on the player in the order a trip to the
        // background takes, so the next highlight check covers a player that has come back from
        // it.
        for (step in listOf(instrumentation::callActivityOnPause, instrumentation::callActivityOnStop, instrumentation::callActivityOnRestart,
                instrumentation::callActivityOnStart, instrumentation::callActivityOnResume)) step(player)
        // a tapped sentence is seeked to; pause
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The position must fall inside row 1's span, with its begin_time and end_time turned into
        // whole numbers for the range.
        assertTrue(helper.player.currentPosition in frg.mDate[1].begin_time.toInt()..frg.mDate[1].end_time.toInt())
        TestSupport.waitUntil("the tapped sentence highlighted") { frg.mDate[1].isChoose && content.mDate[1].isChoose }
        // The play button toggles, so pressing it while playing pauses.
        TestSupport.click(view, R.id.img_play)
        assertFalse(helper.isPlaying)

        // speed, font size
        TestSupport.click(view, R.id.tv_speed)
        // The speed choices sit in a popup list; choosing 1.5倍数 must change the label to 语速X1.5.
        TestSupport.tapText(popup(R.id.recyclerView), "1.5倍数")
        assertEquals("语速X1.5", view.findViewById<TextView>(R.id.tv_speed).text)
        TestSupport.click(view, R.id.tv_font)
        // textSize reports pixels, so the expected 18 sp is converted with the screen's display
        // metrics; the check repeats until the first row shows it.
        TestSupport.waitUntil("bigger text") {
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_content).textSize ==
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, player.resources.displayMetrics)
        }

        // sleep timer: when its minute is up, playback pauses
        TestSupport.click(view, R.id.tv_time_off)
        TestSupport.tapText(popup(R.id.recyclerView), "1分钟后")
        // Reads the alarm the timer scheduled; its trigger must be about 60 000 ms ahead, with 5
        // 000 ms allowed for the time the test takes to get here.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(60_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        TestSupport.click(view, R.id.img_play)
        TestSupport.waitUntil("playing") { helper.isPlaying }
        // Sends the alarm's PendingIntent at once instead of waiting the minute; playback has to
        // stop in response.
        alarm.operation!!.send()
        TestSupport.waitUntil("paused by the timer") { !helper.isPlaying }

        // background music, at the volume its slider shows
        TestSupport.click(view, R.id.tv_bg_music)
        val music = popup(R.id.seekbar)
        // The slider starts at 50; after 低音 the player's left volume must read 0.5, that is 50 out
        // of 100.
        assertEquals(50, music.findViewById<SeekBar>(R.id.seekbar).progress)
        TestSupport.tapText(music, "低音")
        // The music helper keeps its MediaPlayer in a private field named player, read here by
        // reflection so that its shadow can report the volume.
        val bg = BookBgMusicPlayerHelper::class.java.getDeclaredField("player").apply { isAccessible = true }
            .get(BookBgMusicPlayerHelper.getInstance(app)) as MediaPlayer
        TestSupport.waitUntil("music") { bg.isPlaying }
        assertEquals(0.5f, Shadow.extract<ShadowMediaPlayer>(bg).leftVolume, 0.001f)

        // another voice: the chapter is spoken again with it
        val firstVoice = frg.bookPath
        TestSupport.click(view, R.id.tv_anchor)
        TestSupport.tapText(player.window.decorView, "晨风")
        TestSupport.waitUntil("speech in the new voice") { frg.bookPath != firstVoice }
        assertEquals("晨风在读", view.findViewById<TextView>(R.id.tv_name).text)
        // The voice picker is closed through its cancel button, found under the window's decor
        // view.
        TestSupport.click(player.window.decorView, R.id.tv_cancel)

        // the notification's next: the second chapter is made and started once
        TestSupport.click(view, R.id.img_play)
        TestSupport.waitUntil("playing") { helper.isPlaying }
        // While playing there is exactly one notification; the broadcasts below use the action
        // names next, play and close.
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, notices.allNotifications.size)
        // A snapshot of the load count; after next it must have grown by exactly 1.
        val loaded = loads
        app.sendBroadcast(Intent("next"))
        TestSupport.waitUntil("the second chapter") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueName == "第二章 回家" }
        assertEquals("第二章 回家", frg.mDate[0].text)
        assertEquals(loaded + 1, loads)
        // the play list shows list loop: after the last chapter the first one plays
        TestSupport.click(view, R.id.tv_play_list)
        val list = popup(R.id.tv_order)
        // The list holds both chapters and plays in list-loop order; once the list is closed,
        // playback runs past the end of chapter two and must come back to chapter one and move
        // more than 2 000 ms into it.
        assertEquals("2篇", list.findViewById<TextView>(R.id.tv_count).text)
        assertEquals("列表循环", list.findViewById<TextView>(R.id.tv_order).text)
        TestSupport.click(list, R.id.tv_cancel)
        TestSupport.waitUntil("the first chapter again") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueName == "第一章 开始" && helper.player.currentPosition > 2_000 }
        // the notification's pause and close
        app.sendBroadcast(Intent("play"))
        // Like the button, the play action toggles, so sending it during playback pauses.
        TestSupport.waitUntil("paused from the notification") { !helper.isPlaying }
        app.sendBroadcast(Intent("close"))
        TestSupport.waitUntil("no notification") { notices.allNotifications.isEmpty() }

        // on another screen the float icon reopens the player where the book was left
        val left = helper.bookBean.playbackProgress
        assertTrue(left > 0)
        // The share popup's link entry opens CopyShareActivity, a screen other than the player;
        // the player is then finished, so only the float icon on that screen can bring it back.
        TestSupport.click(player.window.decorView, R.id.right_img)
        TestSupport.click(popup(R.id.tv_share_link), R.id.tv_share_link)
        val copy = TestSupport.next() as CopyShareActivity
        player.finish()
        TestSupport.click(copy.window.decorView, R.id.img_drag)
        // The reopened player is a new activity; its first row must be chapter one's heading, and
        // play must continue from at least the saved progress on the shared helper.
        val again = TestSupport.next() as ListeningBookActivity
        val frg2 = again.supportFragmentManager.fragments.first { it is ListeningBookFragment } as ListeningBookFragment
        TestSupport.waitUntil("the chapter") { frg2.mDate.isNotEmpty() && frg2.mDate[0].text == "第一章 开始" }
        TestSupport.click(frg2.requireView(), R.id.img_play)
        TestSupport.waitUntil("playing on from there") { helper.isPlaying && helper.player.currentPosition >= left }
    }

    /** A chapter or music address that cannot be loaded is not played (slip: it was prepared with no source and threw). */
    @Test
    fun unreadableAudioIsNotPlayed() {
        val app = RuntimeEnvironment.getApplication()
        val gone = File(app.filesDir, "gone.wav").path
        // Setting this data source on any shadow player now throws the IOException, so each
        // helper's load of the path fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), IOException("gone"))
        BookPlayerHelper.getInstance(app).playBySongModel(DBBookBean().apply { novelBookshelfCatalogueAudioAddress = gone }, true)
        BookBgMusicPlayerHelper.getInstance(app).playBySongModel(gone, true)
        // Runs any work the two calls posted before checking that neither helper is playing.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BookPlayerHelper.getInstance(app).isPlaying || BookBgMusicPlayerHelper.getInstance(app).isPlaying)
    }

    /** The shown popup that holds the view. */
    private fun popup(id: Int): View {
        // Several dialogs may be showing at once; the wait ends when one of them holds the view,
        // and the last such dialog is taken as the newest.
        TestSupport.waitUntil("a popup") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.window!!.decorView
    }
}
