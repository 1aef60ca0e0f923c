/*
 * Runs the file screens of com.leon.filemanagerlibrary against a real folder on the host. Before
 * each test it creates /storage/emulated/0/Download holding one text file with a random name.
 * Afterwards it deletes that file and whichever folders on the path it had to create. FileActivity
 * is checked for its stored list, a refresh scan after the storage grant, folder browsing and the
 * result it returns. FileManagerActivity is checked for its refresh scan and TestActivity for
 * starting the system folder picker. allowStorage answers the permission request by hand and must
 * follow the action that triggers it.
 */
package com.dorrevex.audioreading

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.leon.filemanagerlibrary.activity.FileActivity
import com.leon.filemanagerlibrary.activity.FileManagerActivity
import com.leon.filemanagerlibrary.activity.TestActivity
import com.leon.filemanagerlibrary.entity.FileManager
import com.leon.filemanagerlibrary.utils.FileDbUtils
import com.leon.filemanagerlibrary.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J24: the screens of com.leon.filemanagerlibrary list the files and folders of the device storage, which the
 * library names as /storage/emulated/0 (here the host's folder of that name, holding one text file), and
 * FileActivity returns the file chosen.
 */
@RunWith(RobolectricTestRunner::class)
class FileManagerScreensTest {
    private val root = File("/storage/emulated/0")
    private val download = File(root, "Download")
    /**
     * Computed when the test instance is built, before fresh() calls mkdirs. It walks from
     * Download up toward the root and keeps only the folders missing now, child first. clean()
     * therefore deletes the deepest folder first and leaves folders that existed before the run.
     */
    private val made = generateSequence(download) { it.parentFile }.takeWhile { it.path != "/" }.filter { !it.exists() }.toList()
    /**
     * A random suffix from 1000..9999 keeps the file's name apart from files already in the host's
     * Download folder.
     */
    private val name = "j24-" + (1000..9999).random()

    @Before
    fun fresh() {
        TestSupport.freshState()
        download.mkdirs()
        File(download, "$name.txt").writeText("一个文本文件")
    }

    @After
    fun clean() {
        File(download, "$name.txt").delete()
        made.forEach { it.delete() }
    }

    private fun start(type: Class<out Activity>) = TestSupport.start(Intent(RuntimeEnvironment.getApplication(), type))

    /** The user allows storage access when the screen asks (the host answers the request). */
    private fun allowStorage(screen: Activity) {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The request code must come from the screen's own request, so the test waits for it
        // first.
        TestSupport.waitUntil("the storage request") { shadowOf(screen).lastRequestedPermission != null }
        // Both steps are needed: the shadow grant answers later permission checks, and the
        // callback delivers the result the screen is waiting for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        screen.onRequestPermissionsResult(shadowOf(screen).lastRequestedPermission.requestCode, permissions,
            IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** The user pulls the list down to refresh it. */
    private fun pull(refresh: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Needs a non-empty adapter as well as the text, since the lists fill asynchronously.
     */
    private fun shows(list: RecyclerView, text: String) =
        TestSupport.waitUntil("\"$text\" listed") { list.adapter?.itemCount ?: 0 > 0 && text in TestSupport.texts(list) }

    /** It opens on the files that the app's document picker stored (slip: the page stayed empty), and a pull scans. */
    @Test
    fun fileActivityListsFilesAndFolders() {
        val app = RuntimeEnvironment.getApplication()
        FileDbUtils.getInstance(app).dropFileTable()
        // 已存.txt is never written to disk, so its presence in the first list can only come from
        // the stored file table.
        FileDbUtils.getInstance(app).saveFile(FileManager().apply { name = "已存"; suffix = "txt"; path = File(download, "已存.txt").path })
        SPUtils.getInstance(app).setFileDb(true)
        val screen = start(FileActivity::class.java)
        val pages = screen.findViewById<ViewPager>(R.id.viewPager)
        shows(pages.getChildAt(0).findViewById(R.id.recyclerView), "已存.txt")
        // The pull starts a scan that asks for storage; only after allowStorage does the file
        // written in fresh() appear.
        pull(pages.getChildAt(0).findViewById(R.id.swipeRefreshLayout))
        allowStorage(screen)
        shows(pages.getChildAt(0).findViewById(R.id.recyclerView), "$name.txt")

        TestSupport.click(screen.window.decorView, R.id.header_folder_tv)
        val folders = pages.getChildAt(1).findViewById<RecyclerView>(R.id.recyclerView)
        shows(folders, "Download")
        // The folder page starts at the storage root, shown in its path label.
        assertEquals(root.path, pages.getChildAt(1).findViewById<TextView>(R.id.path_tv).text.toString())
        TestSupport.tapText(folders, "Download")
        shows(folders, "$name.txt")
        // the chosen file, once confirmed, goes back to the screen's caller
        TestSupport.tapText(folders, "$name.txt")
        // Choosing a file opens a confirmation dialog; the result is set only after its confirm
        // button.
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.confirm_btn_tv)
        // The result code is FILE_SELECT_CODE, not RESULT_OK, and the chosen path travels in
        // FILE_SELECT_EXTRA.
        assertEquals(FileActivity.FILE_SELECT_CODE, shadowOf(screen).resultCode)
        assertEquals(File(download, "$name.txt").path, shadowOf(screen).resultIntent.getStringExtra(FileActivity.FILE_SELECT_EXTRA))
    }

    @Test
    fun fileManagerActivityListsTheFilesOnRefreshAndTestActivityAsksForTheDataFolder() {
        val screen = start(FileManagerActivity::class.java)
        // Nothing is seeded here, so the file appears only after the pull's scan and the grant.
        pull(screen.findViewById(R.id.swipeRefreshLayout))
        allowStorage(screen)
        shows(screen.findViewById(R.id.recyclerView), "$name.txt")

        val test = start(TestActivity::class.java)
        TestSupport.click(test.window.decorView, R.id.start_btn_tv)
        // Only the started intent's action is checked; the system picker itself is not run.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(test).nextStartedActivityForResult.intent.action)
    }
}
