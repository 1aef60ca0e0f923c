/*
 * Reaches the recommended software list from both the My tab and the Home tab, and checks the top
 * program and the one listed below it. It then opens the top program's detail, with its
 * introduction and picture list, and downloads the program's file from there. The second test
 * starts the detail screen directly, once with a picture extra whose quotes are escaped and once
 * with an empty extra.
 */
package com.dorrevex.audioreading

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.SoftWareActivity
import com.dorrevex.audioreading.activity.SoftWareDetailActivity
import com.dorrevex.audioreading.adapter.SoftWareDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** J17: Home and My → 软件推荐 → a program's pictures and introduction → its download through UpdateService. */
@RunWith(RobolectricTestRunner::class)
class SoftwareRecommendationTest {

    @Before
    fun fresh() = TestSupport.freshState()

    /**
     * The picture URLs that the detail adapter was given.
     */
    private fun pictures(detail: SoftWareDetailActivity) =
        (detail.findViewById<RecyclerView>(R.id.rv).adapter as SoftWareDetailAdapter).data.map { it.url }

    @Test
    fun aRecommendedProgramShowsItsPicturesAndDownloads() {
        val main = TestSupport.startLoggedIn()
        // Both entries open the list; only the second screen, the one opened from Home, is kept.
        val software = listOf(2 to R.id.tv_software, 0 to R.id.img_software).map { (tab, entry) ->
            val page = TestSupport.tab(main, tab)
            TestSupport.waitUntil("the entry on tab $tab") { page.findViewById<View>(entry).isShown }
            TestSupport.click(page, entry)
            TestSupport.next() as SoftWareActivity
        }.last()
        val top = software.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the recommendations") { top.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("图片转文字"), TestSupport.texts(top))
        assertEquals(listOf("图片修复", "修复旧照片。"), TestSupport.texts(software.findViewById(R.id.rv_bottom)))

        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = TestSupport.next() as SoftWareDetailActivity
        assertEquals("识别图片中的文字。", detail.findViewById<TextView>(R.id.tv_novelExtensionIntroduce).text.toString())
        assertEquals(listOf(TestSupport.server + "/files/img/ext-ocr-1.png"), pictures(detail))
        TestSupport.click(detail.window.decorView, R.id.download)
        // The download reports through a toast with its own view; the file must then match, byte
        // for byte, what the server gives at the same path.
        TestSupport.waitUntil("the download") { ShadowToast.getLatestToast()?.view?.let { TestSupport.texts(it) } == listOf("下载完成") }
        val apk = File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ocr.apk")
        assertTrue(apk.readBytes().contentEquals(URL(TestSupport.server + "/files/apk/ocr.apk").readBytes()))
    }

    /**
     * The pictures' extra may come escaped; it was cut by an index of the other string and parsed unescaped. An
     * empty one shows no pictures (slip: the screen crashed on open).
     */
    @Test
    fun escapedPicturesAreRead() {
        // A raw string, so the extra carries the backslashes themselves and the detail screen has
        // to read the escaped form.
        val escaped = """[{\"uid\":1,\"url\":\"http://h/a.png\",\"orgName\":\"a.png\",\"status\":\"done\"}]"""
        fun detail(images: String) = TestSupport.start(Intent(RuntimeEnvironment.getApplication(), SoftWareDetailActivity::class.java)
            .putExtra("novelExtensionDetailImage", images)) as SoftWareDetailActivity
        assertEquals(listOf("http://h/a.png"), pictures(detail(escaped)))
        // An empty extra leaves the picture list without an adapter.
        assertNull(detail("").findViewById<RecyclerView>(R.id.rv).adapter)
    }
}
