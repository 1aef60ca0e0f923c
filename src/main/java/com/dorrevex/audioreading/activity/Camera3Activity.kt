/*
 * Runs a camera screen that captures photos with CameraView and hands them to EditImageActivity.
 * In "single" mode each shot is forwarded as soon as it is written; in "many" mode shots pile up
 * in selectedPhotoList. Photos picked from the EasyPhotos album go into selectedFromPhotoList, and
 * a badge shows the combined count. onClick triggers captures, and the inner Listener's
 * onPictureTaken saves the JPEG and routes it according to type. The album opens only after the
 * permission requester succeeds, and its result comes back to onActivityResult under request code
 * 101.
 */
package com.dorrevex.audioreading.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.hjq.shape.view.ShapeTextView
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.GlideEngine
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.filter.Filters
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.utils.Option
import com.dorrevex.audioreading.utils.OptionView

import java.io.File

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Implements OptionView.Callback so the option views inside the bottom-sheet control panel can
 * push camera setting changes through onValueChanged.
 */
class Camera3Activity : AppCompatActivity(), View.OnClickListener,
    OptionView.Callback {
    companion object {
        private val USE_FRAME_PROCESSOR = false
        private val DECODE_BITMAP = false
        private val LOG = CameraLogger.create("DemoApp")
    }

    /**
     * Created on the first audible shutter in shootSound, reused for later shots, and released in
     * onDestroy.
     */
    var shutterPlayer: MediaPlayer? = null
    private var captureTime: Long = 0
    /**
     * Index into allFilters, which changeCurrentFilter advances and wraps back to 0.
     */
    private var currentFilter = 0
    /**
     * Resolved on first access, so it must not be read before setContentView has inflated the
     * layout that holds the view.
     */
    private val camera by lazy {
        findViewById<CameraView>(R.id.camera)
    }
    /**
     * Its first child must be a ViewGroup whose children are all OptionView, because
     * onCameraOpened casts them that way.
     */
    private val controlPanel by lazy {
        findViewById<ViewGroup>(R.id.controls)
    }
    private val allFilters = Filters.values()
    /**
     * Either "single" or "many"; the layout toggles set it and onPictureTaken reads it to decide
     * where a new photo goes.
     */
    private var type = "single"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera3)
        //沉浸式状态栏
        ImmersionBar
            .with(this)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .titleBar(findViewById<View>(R.id.my_toolbar))
            .init()
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
        // Binding to the activity lifecycle lets CameraView open and close the camera on resume
        // and pause without explicit calls here.
        camera.setLifecycleOwner(this)
        camera.addCameraListener(Listener())
        // Library sounds are turned off because the main shutter button plays its own click
        // through shootSound.
        camera.setPlaySounds(false)
        findViewById<View>(R.id.capturePicture).setOnClickListener(this)
        findViewById<View>(R.id.capturePictureSnapshot)
            .setOnClickListener(this)
        findViewById<View>(R.id.changeFilter).setOnClickListener(this)
        // mutate() gives this view its own drawable copy, so the alpha of 125 (out of 255) does
        // not leak to other views that share the same background resource.
        findViewById<View>(R.id.layout_option).background.mutate().alpha = 125
        findViewById<View>(R.id.tv_single).background.mutate().alpha = 125
        findViewById<View>(R.id.tv_many).background.mutate().alpha = 125
        findViewById<View>(R.id.layout_many).background.mutate().alpha = 125
        findViewById<View>(R.id.layout_single).setOnClickListener(this)
        findViewById<View>(R.id.layout_many).setOnClickListener(this)
        findViewById<View>(R.id.iv_camera_close).setOnClickListener(this)
        findViewById<View>(R.id.return_back).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_choose_pic).setOnClickListener(this)
        findViewById<View>(R.id.iv_camera_flash).setOnClickListener(this)
        findViewById<View>(R.id.iv_camera_take).setOnClickListener(this)
        tvMsgNum=findViewById(R.id.tv_msg_num)
    }
    fun shootSound() {
        val mgr = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = mgr.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        // Nothing plays when the notification stream volume is 0, so a muted device stays silent.
        if (volume != 0) {
            // MediaPlayer.create returns null when the sound cannot be loaded, which is why start
            // is guarded again below.
            if (shutterPlayer == null) shutterPlayer = MediaPlayer.create(
                this,
                Uri.parse("file:///system/media/audio/ui/camera_click.ogg")
            )
            if (shutterPlayer != null) shutterPlayer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        shutterPlayer?.release()
        shutterPlayer = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.capturePicture -> capturePicture()
            R.id.capturePictureSnapshot -> capturePictureSnapshot()
            R.id.changeFilter -> changeCurrentFilter()
            // Does nothing while both lists are empty; otherwise it sends camera shots first and
            // then album picks, in one list.
            R.id.iv_camera_close -> if (selectedPhotoList.size + selectedFromPhotoList.size != 0) {
                val data: ArrayList<Photo> = ArrayList()
                data.addAll(selectedPhotoList)
                data.addAll(selectedFromPhotoList)
                val bundle = Bundle()
                // Passes the incoming novelFunctionUId extra through unchanged to the editor.
                bundle.putString("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
                bundle.putParcelableArrayList("data", data)
                ActivityAnimationUtils.inActivity(this, EditImageActivity::class.java, bundle)
            }
            R.id.layout_many -> {
                // setBackgroundResource installs a fresh drawable, so the alpha has to be set
                // again on the one that just turned black.
                findViewById<View>(R.id.layout_many).setBackgroundResource(R.drawable.layout_white_line_5)
                findViewById<View>(R.id.layout_single).setBackgroundResource(R.drawable.layout_black_line_5)
                findViewById<View>(R.id.layout_single).background.mutate().alpha = 125
                type = "many"
            }
            R.id.layout_single -> {
                findViewById<View>(R.id.layout_single).setBackgroundResource(R.drawable.layout_white_line_5)
                findViewById<View>(R.id.layout_many).setBackgroundResource(R.drawable.layout_black_line_5)
                findViewById<View>(R.id.layout_many).background.mutate().alpha = 125
                type = "single"
            }
            // Goes through the permission requester, which opens the album only once all listed
            // permissions are granted.
            R.id.iv_choose_pic -> showCamera.launch()
            // The main shutter takes a snapshot rather than a full picture, so it depends on the
            // GL_SURFACE preview check in capturePictureSnapshot.
            R.id.iv_camera_take -> {
                shootSound()
                capturePictureSnapshot()
            }
        }
    }
    /**
     * Photos taken in "many" mode; appended one at a time and never cleared here.
     */
    var selectedPhotoList: ArrayList<Photo> = ArrayList()
    /**
     * Album picks; each album result replaces the whole list.
     */
    var selectedFromPhotoList: ArrayList<Photo> = ArrayList()
    var  tvMsgNum:ShapeTextView?=null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // 101 matches the request code passed to EasyPhotos start in showCamera.
            if (requestCode == 101) {
                val resultPhotos =
                    data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)!!
                data.getBooleanExtra(
                    "keyOfEasyPhotosResultSelectedOriginal",
                    false
                )
                // Replacing rather than appending works because the album is opened with these
                // photos preselected. For example, 2 shots plus 3 picks shows a badge of 5.
                selectedFromPhotoList.clear()
                selectedFromPhotoList.addAll(resultPhotos)
                val count=selectedPhotoList.size + selectedFromPhotoList.size
                tvMsgNum?.visibility=View.VISIBLE
                tvMsgNum?.text="" + count
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show()
        }
    }

    /*
     * ************************ CAMERA PERMISSIONS **************************
     */
    private val showCamera: PermissionsRequester by lazy {
        // The trailing lambda runs only when all three permissions are granted; denial and "never
        // ask again" route to the empty handlers below.
        constructPermissionsRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain
        ) {
            // Lets the user select at most 9 photos and preselects the previous album picks so the
            // selection can be edited.
            EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority(application?.packageName + ".fileprovider")
                .setCount(9)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setOriginalMenu(true, true, null)
                .setSelectedPhotos(selectedFromPhotoList)
                .start(101)
        }
    }

    private fun onCameraDenied() {
        // 用户否定了请求。
    }

    private fun onCameraNeverAskAgain() {
        //用户选择了“不再询问”。
    }

    /**
     * Skips any rationale UI and asks for the permissions again straight away.
     */
    private fun onCameraShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Takes a full-quality picture; it is refused in VIDEO mode and ignored while another capture
     * is still running.
     */
    private fun capturePicture() {
        if (camera.mode == Mode.VIDEO) {
            message("Can't take HQ pictures while in VIDEO mode.", false)
            return
        }
        if (camera.isTakingPicture) return
        captureTime = System.currentTimeMillis()
        message("Capturing picture...", false)
        camera.takePicture()
    }

    /**
     * Snapshots come from the preview stream, so the library allows them only with the GL_SURFACE
     * preview.
     */
    private fun capturePictureSnapshot() {
        if (camera.isTakingPicture) return
        if (camera.preview != Preview.GL_SURFACE) {
            message("Picture snapshots are only allowed with the GL_SURFACE preview.", true)
            return
        }
        captureTime = System.currentTimeMillis()
        message("Capturing picture snapshot...", false)
        camera.takePictureSnapshot()
    }

    private fun changeCurrentFilter() {
        if (camera.preview != Preview.GL_SURFACE) {
            message("Filters are supported only when preview is Preview.GL_SURFACE.", true)
            return
        }
        // Cycles through the filters. With N filters, the index at N-1 wraps to 0, so repeated
        // taps loop forever.
        if (currentFilter < allFilters.size - 1) {
            currentFilter++
        } else {
            currentFilter = 0
        }
        val filter: Filters = allFilters[currentFilter]
        message(filter.toString(), false)
        // newInstance creates a fresh filter object each time rather than reusing one.
        camera.filter = filter.newInstance()
    }

    /**
     * Returning false rejects the change so the calling OptionView can keep its old value;
     * returning true means it was applied.
     */
    override fun <T : Any> onValueChanged(option: Option<T>, value: T, name: String): Boolean {
        if (option is Option.Width || option is Option.Height) {
            val preview = camera.preview
            // Width and height options carry Int layout values, so the cast is valid only for
            // those two option types.
            val wrapContent = value as Int == ViewGroup.LayoutParams.WRAP_CONTENT
            if (preview == Preview.SURFACE && !wrapContent) {
                message(
                    "The SurfaceView preview does not support width or height changes. "
                            + "The view will act as WRAP_CONTENT by default.",
                    true
                )
                return false
            }
        }
        // Applies the option to the camera and then hides the control panel bottom sheet.
        option.set(camera, (value)!!)
        var behavior = BottomSheetBehavior.from(
            controlPanel as View
        )
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        message("Changed " + option.name + " to " + name, false)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var ok = true
        // Every entry must equal PERMISSION_GRANTED; an empty grantResults array leaves ok true,
        // so the camera still opens.
        for (res in grantResults) ok = ok and (res == PackageManager.PERMISSION_GRANTED)
        if (ok && !camera.isOpened) camera.open()
    }

    private fun message(content: String, important: Boolean) {
    }

    private inner class Listener : CameraListener() {
        override fun onCameraOpened(options: CameraOptions) {
            // Hands the newly opened camera's options to each OptionView so each one can set its
            // available values from what the device supports.
            val group = controlPanel.getChildAt(0) as ViewGroup
            var i = 0
            val count = group.childCount
            while (i < count) {
                val view: OptionView<*> = group.getChildAt(i++) as OptionView<*>
                view.onCameraOpened(camera, options)
            }
        }

        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            message("Got CameraException #" + exception.reason, true)
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Pictures taken during video recording are not saved or forwarded.
            if (camera.isTakingVideo) {
                message("Captured while taking video. Size=" + result.size, false)
                return
            }

            LOG.w("onPictureTaken called! Launched activity.")
            try {
                val timestamp = System.currentTimeMillis().toString()
                // The file is named by the current time in milliseconds, in the app's external
                // pictures directory; the same timestamp is used as the Photo name.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$timestamp.jpg")
                // toFile writes the file asynchronously, and a null result means the write failed,
                // so no Photo is created.
                result.toFile(file) {
                    if (it == null) return@toFile
                    // Only the name and path carry real values; the other Photo fields are zero or
                    // empty placeholders.
                    val photo = Photo(timestamp, null, file.path, 0L, 0, 0, 0, 0L, 0L, "")
                    if (type == "single") {
                        val data: ArrayList<Photo> = ArrayList()
                        data.add(photo)
                        val bundle = Bundle()
                        bundle.putString("from", "camera")
                        bundle.putString(
                            "novelFunctionUId",
                            intent.getStringExtra("novelFunctionUId")
                        )
                        bundle.putParcelableArrayList("data", data)
                        ActivityAnimationUtils.inActivity(this@Camera3Activity, EditImageActivity::class.java, bundle)
                    } else {
                        // The list is updated inside the write callback, and only the badge update
                        // is moved onto the main thread.
                        selectedPhotoList.add(photo)
                        runOnUiThread {
                            // 只能在主线程更新
                            tvMsgNum?.visibility=View.VISIBLE
                            val count=selectedPhotoList.size + selectedFromPhotoList.size
                            tvMsgNum?.text="" + count
                        }
                    }
                }
            } catch (e: UnsupportedOperationException) {
                Toast.makeText(
                    this@Camera3Activity,
                    "Can't preview this format: " + result.format,
                    Toast.LENGTH_LONG
                ).show()
            }
            // Reset right away, even though the file write above may still be in progress.
            captureTime = 0
        }

        override fun onVideoTaken(result: VideoResult) {
            super.onVideoTaken(result)
            LOG.w("onVideoTaken called! Launching activity.")
            LOG.w("onVideoTaken called! Launched activity.")
        }

        override fun onVideoRecordingStart() {
            super.onVideoRecordingStart()
            LOG.w("onVideoRecordingStart!")
        }

        override fun onVideoRecordingEnd() {
            super.onVideoRecordingEnd()
            message("Video taken. Processing...", false)
            LOG.w("onVideoRecordingEnd!")
        }

        override fun onExposureCorrectionChanged(
            newValue: Float, bounds: FloatArray, fingers: Array<PointF>?
        ) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
            message("Exposure correction:$newValue", false)
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
            message("Zoom:$newValue", false)
        }


    }
}
