package com.dorrevex.audioreading

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.dorrevex.audioreading.activity.Camera3Activity
import com.dorrevex.audioreading.activity.EditDistinguishImgActivity
import com.dorrevex.audioreading.activity.EditImageActivity
import com.dorrevex.audioreading.activity.ImageReadActivity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.fragment.EditImageFragment
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.huantansheng.easyphotos.ui.EasyPhotosActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J8 and J9: the text in album pictures and camera shots is recognised by the server, shown for editing and
 * read aloud. The picture (large black letters "GOOD DAY" on white) is a test resource.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoReadingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val picture by lazy {
        File("src/test/resources/com/dorrevex/audioreading/good-day.png").copyTo(File(app.cacheDir, "good-day.png"), true)
    }

    @Before
    fun fresh() {
        TestSupport.playableAudio()
        TestSupport.freshState()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The album (EasyPhotos, over the system picker) opened by [requester]: the user picks [count] pictures. */
    private fun pickFromAlbum(requester: Activity, count: Int) {
        val album = TestSupport.next() as EasyPhotosActivity
        val clip = ClipData.newRawUri("", Uri.fromFile(picture)).apply { repeat(count - 1) { addItem(ClipData.Item(Uri.fromFile(picture))) } }
        shadowOf(album).receiveResult(shadowOf(album).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        shadowOf(app).clearNextStartedActivities()
        shadowOf(requester).receiveResult(album.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
    }

    /** "下一步" once every page shows its picture in the crop frame; returns the recognised text's screen. */
    private fun recognise(edit: EditImageActivity): ImageReadActivity {
        val pages = { edit.supportFragmentManager.fragments.filterIsInstance<EditImageFragment>() }
        TestSupport.waitUntil("the pictures in the crop frames") {
            pages().size == edit.findViewById<ViewPager>(R.id.vp).adapter!!.count &&
                pages().all { runCatching { it.binding.corpToView.clipRectImage }.isSuccess }
        }
        TestSupport.click(edit.window.decorView, R.id.bar_right)
        assertTrue(TestSupport.next() is EditDistinguishImgActivity)
        return TestSupport.next() as ImageReadActivity
    }

    private fun assertPlays(player: ListeningBookActivity) {
        val row = DbController.getInstance(player).searchBookListByWhere("type4").single()
        assertEquals(row.novelBookshelfCatalogueUId, player.intent.getStringExtra("novelBookshelfCatalogueUId"))
        val helper = BookPlayerHelper.getInstance(player)
        TestSupport.waitUntil("playback") { helper.isPlaying && helper.bookBean.novelBookshelfCatalogueUId == row.novelBookshelfCatalogueUId }
    }

    /**
     * J8: one picture, then "add" two more (slip: pages past the first two had no view, so "下一步" crashed);
     * the recognised text is edited before reading (updateFunctionLog).
     */
    @Test
    fun albumPicturesAreRecognisedEditedAndRead() {
        val main = TestSupport.startLoggedIn()
        TestSupport.homeTile(main, 4)
        pickFromAlbum(main, 1)
        val edit = TestSupport.next() as EditImageActivity
        TestSupport.click(edit.window.decorView, R.id.img_add)
        pickFromAlbum(edit, 2)

        val reading = recognise(edit)
        val text = reading.findViewById<EditText>(R.id.et_content)
        assertEquals("GOOD DAY\nGOOD DAY\nGOOD DAY", text.text.toString())
        text.setText("GOOD DAY TO YOU")
        TestSupport.click(reading.window.decorView, R.id.tv_read)
        assertPlays(TestSupport.next() as ListeningBookActivity)
        assertTrue(File(TestSupport.serverData, "state.json").readText().contains("\"novelFunctionLogSourceContext\": \"GOOD DAY TO YOU\""))
        // the finished reader, once destroyed, lets the service go (slip: its connection stayed bound)
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(reading)
        assertTrue(shadowOf(app).unboundServiceConnections.contains(reading.conn))
    }

    /**
     * J9: the My banner 拍照朗读 and the Home tile open the camera (slips: the banner's grant opened nothing, the
     * tile's shot was dropped); with no camera device under the host, the shot arrives as the camera's own
     * result; it is read as recognised (slip: the reader crashed on extras its starter never set).
     */
    @Test
    fun cameraShotIsRecognisedAndRead() {
        val main = TestSupport.startLoggedIn()
        val banner = TestSupport.tab(main, 2).findViewById<Banner<*, *>>(R.id.banner)
        fun item(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { item(g.getChildAt(it)) } }
        TestSupport.waitUntil("the My banner") { banner.isShown && item(banner) != null }
        item(banner)!!.performClick()
        assertTrue(TestSupport.next() is Camera3Activity)

        TestSupport.tab(main, 0)
        TestSupport.homeTile(main, 5)
        val camera = TestSupport.next() as Camera3Activity
        val shot = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        shot.data = picture.readBytes()
        shadowOf(app).clearNextStartedActivities()
        val view = camera.findViewById<CameraView>(R.id.camera)
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(view)
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }.invoke(callbacks, shot)

        val edit = TestSupport.next() as EditImageActivity
        assertEquals("905", edit.intent.getStringExtra("novelFunctionUId"))
        val reading = recognise(edit)
        assertEquals("GOOD DAY", reading.findViewById<EditText>(R.id.et_content).text.toString())
        TestSupport.click(reading.window.decorView, R.id.tv_read)
        assertPlays(TestSupport.next() as ListeningBookActivity)
    }
}
