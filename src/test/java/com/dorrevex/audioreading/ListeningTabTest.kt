/*
 * Covers the 听单 tab end to end. The first test uploads eleven books and checks the shelf page:
 * paging, reloading from page 1 after the player, title search, and opening a found book so two
 * chapters exist. It then checks the history order before and after a refresh, and deleting one
 * history row. The second test seeds book.db with a chapter left at 4000. It checks that playing
 * that chapter from history starts at or past that point.
 */
package com.dorrevex.audioreading

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.activity.TextReadingActivity
import com.dorrevex.audioreading.adapter.BookShelfAdapter
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.fragment.BookShelfFragment
import com.dorrevex.audioreading.fragment.ListeningFragment
import com.dorrevex.audioreading.fragment.ListeningListFragment
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J12: the 听单 tab: the user's bookshelf (search, paging, open, add) and the listening history (play, refresh, delete). */
@RunWith(RobolectricTestRunner::class)
class ListeningTabTest {

    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    @Test
    fun bookshelfAndListeningHistory() {
        val main = TestSupport.startLoggedIn()
        TestSupport.uploadBook("两章.txt", "第一章 开始\n今天天气很好。\n第二章 回家\n晚上回家吃饭。\n")
        // Ten short books plus 两章 make eleven, one more than a page of ten.
        for (i in 1..10) TestSupport.uploadBook("短篇$i.txt", "第${i}篇的故事。\n")

        // the shelf: a page of ten after the "+" tile, the next page on loading more, a title search
        val listening = TestSupport.tab(main, 1)
        (main.supportFragmentManager.fragments.first { it is ListeningFragment } as ListeningFragment).switch_()
        val shelfView = TestSupport.listeningPage(main, BookShelfFragment::class.java).requireView()
        val shelf = shelfView.findViewById<RecyclerView>(R.id.recyclerView)
        // 11 = the import tile plus the first ten books.
        TestSupport.waitUntil("the first page") { shelf.adapter!!.itemCount == 11 }
        shelfView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoLoadMore()
        // 12 = the tile plus all eleven books, once page 2 is appended.
        TestSupport.waitUntil("the second page") { shelf.adapter!!.itemCount == 12 }
        // a book of page 2 opened and left: the shelf asks from page 1 again, each book shown once (slip: page 2 twice)
        val second = (shelf.adapter as BookShelfAdapter).data.indexOfFirst { it.novelBookshelfTitle == "两章" }
        // Scroll first: findViewHolderForAdapterPosition gives null for rows that are not laid
        // out.
        shelf.scrollToPosition(second)
        TestSupport.waitUntil("the book on page 2") { shelf.findViewHolderForAdapterPosition(second) != null }
        shelf.findViewHolderForAdapterPosition(second)!!.itemView.performClick()
        (TestSupport.next() as ListeningBookActivity).finish()
        TestSupport.comeBack(main)
        // Coming back reloads from page 1, so the count falls back to 11.
        TestSupport.waitUntil("page 1 again") { shelf.adapter!!.itemCount == 11 }
        // As many distinct shelf ids as rows, so no book is listed twice.
        assertEquals(11, (shelf.adapter as BookShelfAdapter).data.map { it.novelBookshelfUId }.distinct().size)
        shelfView.findViewById<EditText>(R.id.tv_content).setText("两章")
        TestSupport.click(shelfView, R.id.tv_query)
        TestSupport.waitUntil("the book found") { TestSupport.texts(shelf) == listOf("导入本地文档", "两章") }
        // Position 0 is still the import tile; the check reads the started intent for
        // TextReadingActivity.
        shelf.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(TextReadingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // the found book opens in the player; its next chapter is made too
        val player = TestSupport.openShelfBook(main)
        // Moving to the next chapter creates the second row in book.db.
        TestSupport.click(player.window.decorView, R.id.img_next)
        val db = DbController.getInstance(player)
        TestSupport.waitUntil("both chapters in book.db") { db.searchBookByTime().size == 2 }
        player.finish()
        TestSupport.comeBack(main)

        // the history lists them by time; one plays; after a refresh the row tapped is the one played
        (main.supportFragmentManager.fragments.first { it is ListeningFragment } as ListeningFragment).requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 0
        val historyView = TestSupport.listeningPage(main, ListeningListFragment::class.java).requireView()
        val history = historyView.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row gives two texts and the even indexes are the titles; newest first puts 第二章 on
        // top.
        TestSupport.waitUntil("the history") { TestSupport.texts(history).filterIndexed { i, _ -> i % 2 == 0 } == listOf("第二章 回家", "第一章 开始") }
        val helper = BookPlayerHelper.getInstance(main)
        // Position 1 is 第一章 in the current order.
        playRow(history, 1)
        assertEquals("第一章 开始", helper.bookBean.novelBookshelfCatalogueName)
        TestSupport.waitUntil("playing") { helper.isPlaying }
        historyView.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()
        // Playing moved 第一章 to the top, so after the refresh it leads the list.
        TestSupport.waitUntil("the history by time") { TestSupport.texts(history).filterIndexed { i, _ -> i % 2 == 0 } == listOf("第一章 开始", "第二章 回家") }
        // The same position now holds 第二章, so the row played follows the refreshed list.
        playRow(history, 1)
        assertEquals("第二章 回家", helper.bookBean.novelBookshelfCatalogueName)

        // select one and delete it
        TestSupport.click(listening, R.id.img_delete)
        // Row 0 is 第一章 after the refresh, so it is the one deleted.
        history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.img_choose_state).performClick()
        TestSupport.click(historyView, R.id.tv_sure_del)
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_sure)
        // One row left means two texts.
        TestSupport.waitUntil("one row left") { TestSupport.texts(history).size == 2 }
        assertEquals(listOf("第二章 回家"), db.searchBookByTime().map(DBBookBean::getNovelBookshelfCatalogueName))
    }

    /** A chapter left at 4 s in an earlier session, played from the history after a fresh start, goes on from there. */
    @Test
    fun historyPlayResumesWhereTheChapterWasLeft() {
        val db = DbController.getInstance(RuntimeEnvironment.getApplication())
        db.insertOrReplaceBookShelf(DBBookShelfBean().apply { novelBookshelfUId = "s1"; novelBookshelfTitle = "书"; novelBookshelfCatalogueList = "[]" })
        db.insertOrReplace(DBBookBean().apply {
            novelBookshelfCatalogueUId = "c1"; novelBookshelfUId = "s1"; novelBookshelfCatalogueName = "第一章"; anchor = ""
            // Audio served by the test server, so the player has a real stream to seek in.
            novelBookshelfCatalogueAudioAddress = TestSupport.server + "/files/music/low.wav"
            // A single timestamp segment from 0 to 9000, spanning the 4000 resume point.
            timestampContentArray = """[{"begin_time":"0","end_time":"9000","text":"第一章"}]"""
            playbackProgress = 4_000; totalProgress = "40"; playbackDate = java.util.Date()
        })
        val main = TestSupport.startLoggedIn()
        TestSupport.tab(main, 1)
        val history = TestSupport.listeningPage(main, ListeningListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        playRow(history, 0)
        val helper = BookPlayerHelper.getInstance(main)
        TestSupport.waitUntil("playing") { helper.isPlaying }
        // At least, not equal: playback has already moved past the saved point when it is checked.
        assertTrue(helper.player.currentPosition >= 4_000)
    }

    /**
     * Waits until the row is laid out, then taps its play icon rather than the row itself.
     */
    private fun playRow(history: RecyclerView, position: Int) {
        TestSupport.waitUntil("row $position") { history.findViewHolderForAdapterPosition(position) != null }
        history.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.img_state).performClick()
    }
}
