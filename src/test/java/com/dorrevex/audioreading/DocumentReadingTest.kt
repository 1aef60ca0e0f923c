package com.dorrevex.audioreading

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.activity.TextReadingActivity
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.filemanager.FileSelectFragment
import com.dorrevex.audioreading.fragment.BookShelfFragment
import com.dorrevex.audioreading.fragment.ListeningFragment
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.leon.filemanagerlibrary.dialog.LoadingDialog
import com.leon.filemanagerlibrary.utils.FileDbUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * J7: a document found on storage is read aloud (Home "文档朗读", which opened the system picker whose result
 * crashed: slip) and added to the bookshelf, from Home and from the shelf's "+".
 */
@RunWith(RobolectricTestRunner::class)
class DocumentReadingTest {
    private val app = RuntimeEnvironment.getApplication()
    private var storageRequest: Any? = null
    /** The storage that the scan names, /storage/emulated/0: here the host's folder of that name. */
    private val download = File("/storage/emulated/0/Download")
    private val camera = File("/storage/emulated/0/DCIM/Camera")
    private val made = listOf(download, camera).flatMap { dir -> generateSequence(dir) { it.parentFile }.takeWhile { it.path != "/" }.filter { !it.exists() } }
        .distinct().sortedByDescending { it.path.length }
    private val documents = listOf(File(download, "笔记.txt"), File(download, "日记.txt"), File(camera, "相机.txt"))

    /**
     * The user has granted storage and all-files access; the host gets the device's primary storage volume
     * (Environment.isExternalStorageManager reads it); the file list of earlier runs is gone.
     */
    @Before
    fun fresh() {
        TestSupport.playableAudio()
        TestSupport.freshState()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("primary")
        FileDbUtils.getInstance(app).dropFileTable()
    }

    @After
    fun clean() {
        documents.forEach { it.delete() }
        made.forEach { it.delete() }
    }

    /**
     * Home 文档朗读 → TextReadingActivity, whose first file scan asks for storage (granted) and then for the
     * folder Android/data in the system's folder picker (left with back).
     */
    private fun openDocuments(main: MainActivity): TextReadingActivity {
        TestSupport.homeTile(main, 2)
        val documents = TestSupport.next() as TextReadingActivity
        TestSupport.waitUntil("the storage request") { shadowOf(documents).lastRequestedPermission != null }
        val request = shadowOf(documents).lastRequestedPermission.also { storageRequest = it }
        documents.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        var picker: Intent? = null
        TestSupport.waitUntil("the folder picker") {
            picker = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
            picker != null
        }
        shadowOf(documents).receiveResult(picker, Activity.RESULT_CANCELED, null)
        shadowOf(app).clearNextStartedActivities()
        return documents
    }

    /**
     * The file is listed once (slip: every scan configured the searched folders again, listing it twice), and
     * the chip "全部" then takes it (slip: every file was refused under it). An older file in the camera folder is
     * listed once too (slip: DCIM, whose subfolder it is, listed it a second time).
     */
    @Test
    fun foundDocumentIsReadAndAddedToTheShelf() {
        download.mkdirs()
        camera.mkdirs()
        documents[0].writeText("第一章 春天\n春天来了，花都开了。小鸟在树上唱歌。\n")
        documents[1].writeText("今天下雨了。\n")
        documents[2].writeText("相机里的字。\n")
        documents[2].setLastModified(System.currentTimeMillis() - 60_000)
        val main = TestSupport.startLoggedIn()
        val documents = openDocuments(main)
        val files = documents.supportFragmentManager.fragments.first { it is FileSelectFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the scanned file") { TestSupport.texts(files).contains("笔记.txt") }
        TestSupport.waitUntil("the scan's end") { shadowOf(app).shownToasts.any { "文件刷新完成" in TestSupport.texts(it.view) } }
        assertEquals(1, TestSupport.texts(files).count { it == "笔记.txt" })
        assertEquals(3, files.adapter!!.itemCount)
        TestSupport.tapText(documents.findViewById(R.id.typeRecyclerView), "全部")
        TestSupport.tapText(files, "笔记.txt")
        TestSupport.click(documents.window.decorView, R.id.tv_read)

        val player = TestSupport.next() as ListeningBookActivity
        val row = DbController.getInstance(player).searchBookListByWhere("type2").single()
        assertEquals(row.novelBookshelfCatalogueUId, player.intent.getStringExtra("novelBookshelfCatalogueUId"))
        assertTrue(row.novelBookshelfCatalogueName.endsWith(".txt"))
        val helper = BookPlayerHelper.getInstance(player)
        TestSupport.waitUntil("playback") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueUId == row.novelBookshelfCatalogueUId }

        TestSupport.click(documents.window.decorView, R.id.tv_join)
        TestSupport.waitUntil("the upload") { documents.isFinishing }
        shadowOf(main).receiveResult(documents.intent, Activity.RESULT_OK, null)
        TestSupport.waitUntil("the 听单 tab") { main.supportFragmentManager.fragments.any { it is ListeningFragment && it.isVisible } }
        // it opens on the shelf, without the history's delete row (slip: the row stayed)
        assertFalse(main.supportFragmentManager.fragments.first { it is ListeningFragment }.requireView().findViewById<View>(R.id.layout_option).isShown)
        assertTrue(File(TestSupport.serverData, "state.json").readText().contains("\"novelBookshelfTitle\": \"笔记\""))

        // 听单 → 书架 → "+" opens the same screen without a "type" (slip: it crashed); 加入书架 puts the file on the shelf
        (main.supportFragmentManager.fragments.first { it is ListeningFragment } as ListeningFragment).switch_()
        val shelf = TestSupport.listeningPage(main, BookShelfFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitUntil("the shelf") { TestSupport.texts(shelf).contains("笔记") }
        TestSupport.tapText(shelf, "导入本地文档")
        val shelfImport = TestSupport.next() as TextReadingActivity
        val found = shelfImport.supportFragmentManager.fragments.first { it is FileSelectFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.tapText(shelfImport.findViewById(R.id.typeRecyclerView), "全部")
        TestSupport.tapText(found, "日记.txt")
        TestSupport.click(shelfImport.window.decorView, R.id.tv_join)
        TestSupport.waitUntil("the upload") { shelfImport.isFinishing }
        TestSupport.comeBack(main)
        TestSupport.waitUntil("the book on the shelf") { TestSupport.texts(shelf).contains("日记") }
    }

    /**
     * With nothing on storage the scan ends once (slip: also when the folder picker opened) and is not started
     * again (slip: it restarted for ever), and
     * the folder page stops its spinner on a folder it cannot list (slip: the spinner stayed).
     */
    @Test
    fun emptyStorageIsScannedOnceAndTheFolderPageAnswers() {
        val documents = openDocuments(TestSupport.startLoggedIn())
        TestSupport.waitUntil("the scan's end") { shadowOf(app).shownToasts.any { "文件刷新完成" in TestSupport.texts(it.view) } }
        val later = System.currentTimeMillis() + 1000
        TestSupport.waitUntil("a second more") { System.currentTimeMillis() > later }
        assertEquals(1, shadowOf(app).shownToasts.count { "文件刷新完成" in TestSupport.texts(it.view) })
        assertSame(storageRequest, shadowOf(documents).lastRequestedPermission)

        TestSupport.click(documents.window.decorView, R.id.header_folder_tv)
        val spinner = { ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>() }
        TestSupport.waitUntil("the folder page's spinner") { spinner().isNotEmpty() }
        TestSupport.waitUntil("the spinner to stop") { spinner().none { it.isShowing } }
    }
}
