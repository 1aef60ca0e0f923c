package com.dorrevex.audioreading

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.ReadH5Activity
import com.dorrevex.audioreading.activity.WebReadActivity
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.utils.BookPlayerHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J6: a typed web address is read aloud in ReadH5Activity and kept in the web history, which can be cleared.
 * The address is typed with https, which the server cannot fetch: its code 500 makes the app retry with http
 * (slip: a scheme without "www" became http://www.https://…). The page is served under a file name, which an
 * added "/" would make a 404 (slip: every address got one).
 */
@RunWith(RobolectricTestRunner::class)
class WebPageReadingTest {

    @Before
    fun fresh() = TestSupport.playableAudio().also { TestSupport.freshState() }

    @Test
    fun typedAddressIsReadListedAndCleared() {
        val main = TestSupport.startLoggedIn()
        TestSupport.homeTile(main, 3)
        val web = TestSupport.next() as WebReadActivity
        val shortcuts = web.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the shortcuts") { shortcuts.adapter?.itemCount == 2 }
        web.findViewById<EditText>(R.id.et_content).setText(TestSupport.server.replace("http:", "https:") + "/h5/news.html")
        TestSupport.click(web.window.decorView, R.id.tv_read)

        val page = TestSupport.next() as ReadH5Activity
        val address = TestSupport.server + "/h5/news.html"
        assertEquals(address, page.intent.getStringExtra("url"))
        assertEquals(address, page.webView!!.url)
        val row = DbController.getInstance(page).searchBookListByWhere("type3").single()
        assertEquals(address, row.novelBookshelfCatalogueName)
        TestSupport.click(page.window.decorView, R.id.tv_read)
        val helper = BookPlayerHelper.getInstance(page)
        TestSupport.waitUntil("playback") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueUId == row.novelBookshelfCatalogueUId }

        TestSupport.homeTile(main, 3)
        val again = TestSupport.next() as WebReadActivity
        val history = again.findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitUntil("the history") { history.findViewHolderForAdapterPosition(0) != null }
        assertTrue(TestSupport.texts(history).contains(row.novelBookshelfCatalogueAudioAddress))
        TestSupport.click(again.window.decorView, R.id.tv_delete)
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_sure)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layout_content).visibility)
        assertTrue(DbController.getInstance(again).searchBookListByWhere("type3").isEmpty())
        // the page, opened again for its cleared shelf as the player's 原文 does, still opens (slip: it crashed)
        val reopened = TestSupport.start(Intent(again, ReadH5Activity::class.java).putExtra("url", address)
            .putExtra("novelBookshelfUId", "type3")) as ReadH5Activity
        assertEquals(address, reopened.webView!!.url)
    }
}
