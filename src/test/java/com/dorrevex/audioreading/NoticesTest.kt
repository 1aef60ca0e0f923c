/*
 * Tests the notice centre: the Home badge, NoticeActivity's three rows with previews and unread
 * dots, and the system and member notice lists behind them. Small helpers share the waiting. rows
 * waits for an adapter count, row scrolls until a position is bound, and dot reads a row's unread
 * marker. read opens a row's detail, hands its result back and waits for that row's dot to clear.
 * Deletions are checked by waiting for the count to drop. The member test first creates two paid
 * orders so that member notices exist.
 */
package com.dorrevex.audioreading

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.HelpAndFeedBackActivity
import com.dorrevex.audioreading.activity.MemberNoticeActivity
import com.dorrevex.audioreading.activity.NoticeActivity
import com.dorrevex.audioreading.activity.NoticeDetailActivity
import com.dorrevex.audioreading.activity.SystemNoticeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * J16: the Home badge and bell → NoticeActivity (previews, unread dots) → system and member notices (open, mark
 * read, delete) and feedback. Its list rows open their own screens, and reading a notice clears its own dot.
 * Loading more reaches the list's end (slip: the layout had no footer, so the list could not be pulled).
 */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    @Before
    fun fresh() = TestSupport.freshState()

    /**
     * Waits until the adapter reports exactly count items; while no adapter is set, the ?. keeps
     * the condition false.
     */
    private fun rows(screen: Activity, count: Int): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("$count notices") { list.adapter?.itemCount == count }
        return list
    }

    private fun row(list: RecyclerView, i: Int): View {
        // Scrolling first is needed because RecyclerView binds holders only near the visible
        // range, and findViewHolderForAdapterPosition returns null for other positions.
        list.scrollToPosition(i)
        TestSupport.waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * isShown is false if the dot or any of its ancestors is not visible.
     */
    private fun dot(list: RecyclerView, i: Int) = row(list, i).findViewById<View>(R.id.img_dot).isShown

    /** Opens row i of the notice list; the detail screen shows its text and, on return, the row is read. */
    private fun read(screen: Activity, list: RecyclerView, i: Int): String {
        row(list, i).performClick()
        val detail = TestSupport.next() as NoticeDetailActivity
        // The detail's result is delivered back to the list screen, after which the row's dot must
        // clear.
        shadowOf(screen).receiveResult(detail.intent, Activity.RESULT_CANCELED, null)
        TestSupport.waitUntil("row $i read") { !dot(list, i) }
        // The content is read from the detail activity after returning, since its views are still
        // held.
        return detail.findViewById<TextView>(R.id.tv_content).text.toString()
    }

    private fun bell(main: MainActivity): NoticeActivity {
        TestSupport.click(TestSupport.tab(main, 0), R.id.layout_news)
        return TestSupport.next() as NoticeActivity
    }

    @Test
    fun systemNoticesOpenGetReadAndDeletedAndTheBadgeFollows() {
        val main = TestSupport.startLoggedIn()
        val badge = TestSupport.tab(main, 0).findViewById<TextView>(R.id.tv_count)
        // The count of 2 matches the two system notices below, and both are unread at the start.
        TestSupport.waitUntil("the badge") { badge.isShown && badge.text == "2" }
        val notice = bell(main)
        TestSupport.waitUntil("the preview") { notice.findViewById<TextView>(R.id.tv_content).text == "书架支持上传 txt、doc、docx 文档。" }
        // Only the system dot shows, because the member dot stays hidden while no order has been
        // paid.
        assertTrue(notice.findViewById<View>(R.id.tv_dot).isShown)
        assertFalse(notice.findViewById<View>(R.id.tv_dot_member).isShown)

        row(rows(notice, 3), 0).performClick()
        val system = TestSupport.next() as SystemNoticeActivity
        val list = rows(system, 2)
        // autoLoadMore asks for another page after the two rows, and the end-of-data toast shows
        // there are no more.
        system.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoLoadMore()
        TestSupport.waitUntil("the end of the list") { ShadowToast.getTextOfLatestToast() == "数据全部加载完毕" }
        // Reading row 1 must clear only its own dot, so row 0 stays unread.
        assertEquals("文字、文档、网页和图片都可以一键朗读。", read(system, list, 1))
        assertTrue(dot(list, 0))
        row(list, 0).performClick()
        // Row 0 opens a web page rather than the detail screen.
        assertEquals(TestSupport.server + "/h5/notice.html", (TestSupport.next() as H5Activity).intent.getStringExtra("url"))
        TestSupport.click(row(list, 0), R.id.layout_operation)
        // Deleting through row 0's operation menu must leave one notice.
        TestSupport.click(system.window.decorView, R.id.tv_delete)
        rows(system, 1)

        TestSupport.comeBack(notice)
        // With row 1 read and row 0 deleted, no system notice is unread, so the preview's dot must
        // be gone on return.
        TestSupport.waitUntil("no unread notice") { !notice.findViewById<View>(R.id.tv_dot).isShown }
        row(rows(notice, 3), 2).performClick()
        assertTrue(TestSupport.next() is HelpAndFeedBackActivity)
        TestSupport.comeBack(main)
        TestSupport.waitUntil("no badge") { !badge.isShown }
    }

    @Test
    fun memberNoticesOfPaidOrdersGetReadOneByOne() {
        val main = TestSupport.startLoggedIn()
        // Two paid orders exist before the bell is opened, so the member list has two notices.
        TestSupport.paidOrder(3)
        TestSupport.paidOrder(2)
        val notice = bell(main)
        TestSupport.waitUntil("the member preview") { notice.findViewById<TextView>(R.id.tv_content_member).text.startsWith("您已成功开通年度会员") }
        assertTrue(notice.findViewById<View>(R.id.tv_dot_member).isShown)

        row(rows(notice, 3), 1).performClick()
        val member = TestSupport.next() as MemberNoticeActivity
        val list = rows(member, 2)
        assertTrue(read(member, list, 1).startsWith("您已成功开通季度会员"))
        assertTrue(dot(list, 0))
        TestSupport.click(row(list, 0), R.id.layout_operation)
        // Marking a notice read from the operation menu clears its dot without opening the detail.
        TestSupport.click(member.window.decorView, R.id.tv_read)
        TestSupport.waitUntil("row 0 read") { !dot(list, 0) }
        TestSupport.click(row(list, 0), R.id.layout_operation)
        TestSupport.click(member.window.decorView, R.id.tv_delete)
        rows(member, 1)
    }
}
