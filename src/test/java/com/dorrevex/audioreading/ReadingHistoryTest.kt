package com.dorrevex.audioreading

import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.FastReadingActivity
import com.dorrevex.audioreading.activity.ReadingHistoryActivity
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DbController
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J21: 快速阅读 → 阅读历史 lists the categories of book.db's rows (web pages, bookshelf books) and deleting
 * them removes their rows (slip: only the list on screen changed).
 */
@RunWith(RobolectricTestRunner::class)
class ReadingHistoryTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun webAndBookHistoryIsListedAndDeleted() {
        val main = TestSupport.startLoggedIn()
        val db = DbController.getInstance(main)
        // Rows as reading left them: a web page, a chapter of bookshelf book 27, a typed text.
        for ((shelf, chapter) in listOf("type3" to "11", "27" to "28", "type1" to "12"))
            db.insertOrReplace(DBBookBean().apply { novelBookshelfUId = shelf; novelBookshelfCatalogueUId = chapter })
        TestSupport.homeTile(main, 1)
        val fast = TestSupport.next() as FastReadingActivity
        TestSupport.click(fast.window.decorView, R.id.right_img)
        val history = TestSupport.next() as ReadingHistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the categories") { TestSupport.texts(list) == listOf("网页", "小说") }

        TestSupport.click(history.window.decorView, R.id.img_delete)
        TestSupport.click(history.window.decorView, R.id.cb_del)
        TestSupport.click(history.window.decorView, R.id.tv_sure_del)
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_sure)
        TestSupport.waitUntil("the list emptied") { TestSupport.texts(list).isEmpty() }
        assertEquals(listOf("type1"), db.searchAll().map { it.novelBookshelfUId })
    }
}
