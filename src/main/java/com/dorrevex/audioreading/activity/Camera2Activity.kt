/*
 * Camera screen that previews through CameraView, takes a picture when the shutter button is
 * tapped and writes each JPEG to the app's external Pictures directory on a background
 * HandlerThread. The mode picked with the single/many buttons decides what follows a save: single
 * mode sends that one photo straight to EditImageActivity, while many mode adds photos to
 * selectedPhotoList and shows their count until the close button sends the whole list. The preview
 * starts in onResume and stops in onPause, and onDestroy quits the background looper and releases
 * the shutter sound.
 */
package com.dorrevex.audioreading.activity

import android.media.MediaActionSound
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.View
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.CameraView.Callback
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.utils.ActivityAnimationUtils
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.ActivityCamera2Binding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class Camera2Activity : BaseActivity<ActivityCamera2Binding>(), View.OnClickListener {

    /**
     * Created on first use by getBackgroundHandler and cleared in onDestroy; every file write is
     * posted here, off the UI thread.
     */
    private var mBackgroundHandler: Handler? = null

    /**
     * Assigned in initView; onResume and onPause dereference it with !!, so they rely on initView
     * having run first.
     */
    private var mCameraView: CameraView? = null


    /**
     * Created lazily by playSound on the first shutter tap and released in onDestroy.
     */
    private var mSound: MediaActionSound? = null

    /**
     * Either "single" or "many". It is set on the UI thread by onClick and read on the UI thread
     * when a picture is taken.
     */
    private var type = "single"

    /**
     * Photos gathered in "many" mode. They are appended on the UI thread and passed as
     * "data" to EditImageActivity.
     */
    var selectedPhotoList = ArrayList<Photo>()

    /**
     * Registered on the CameraView in initView; the CameraView calls onPictureTaken with the JPEG
     * bytes after takePicture.
     */
    private val mCallback: Callback = object : Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            Log.d(TAG, "onCameraOpened")
        }

        override fun onCameraClosed(cameraView: CameraView) {
            Log.d(TAG, "onCameraClosed")
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            Log.d(TAG, "onPictureTaken " + data.size)
            // The mode is read once here so that switching modes before the posted write runs
            // cannot change which branch this picture takes.
            val mode = type
            getBackgroundHandler().post {
                val timestamp = System.currentTimeMillis().toString()
                // The millisecond timestamp names the file and is also the first argument to
                // Photo, so each picture gets a new file unless two land in the same millisecond.
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$timestamp.jpg")
                var os: OutputStream? = null
                try {
                    os = FileOutputStream(file)
                    os.write(data)
                    os.close()
                    Log.w(TAG, "Cannot write to " + file.length())
                    // The file path is the third argument; the remaining arguments are zero or
                    // empty.
                    val photo = Photo(timestamp, null, file.path, 0, 0, 0, 0, 0, 0, "")
                    // Single mode builds a fresh one-element list and opens the editor at once,
                    // without touching the shared selectedPhotoList.
                    if (mode.equals("single")) {
                        val selectedPhotoList = ArrayList<Photo>()
                        selectedPhotoList.add(photo);
                        val bundle = Bundle()
                        bundle.putString("from", "camera")
                        bundle.putString(
                            "novelFunctionUId",
                            intent.getStringExtra("novelFunctionUId")
                        )
                        bundle.putParcelableArrayList("data", selectedPhotoList)
                        ActivityAnimationUtils.inActivity(
                            this@Camera2Activity,
                            EditImageActivity::class.java,
                            bundle
                        )
                    } else {
                        // The shared list and the badge change only on the UI thread, the same
                        // thread onClick reads them on.
                        runOnUiThread {
                            this@Camera2Activity.selectedPhotoList.add(photo)
                            binding.tvMsgNum.visibility = View.VISIBLE
                            // Converts the count to text, so after the third photo in many mode
                            // the badge shows "3".
                            binding.tvMsgNum.text = "" + this@Camera2Activity.selectedPhotoList.size
                        }
                    }
                } catch (e: IOException) {
                    Log.w(TAG, "Cannot write to $file", e)
                } finally {
                    // Closes the stream again if the write failed before the close above.
                    if (os != null) {
                        try {
                            os.close()
                        } catch (e: IOException) {
                            // Ignore
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_camera2
    }

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(false)
            .titleBar(findViewById(R.id.my_toolbar))
            .init()
        mCameraView = findViewById(R.id.camera_preview)
        mCameraView?.addCallback(mCallback)

        // mutate() gives each view its own drawable copy, so the alpha of 125 out of 255 does not
        // spread to other views that share the same background resource.
        findViewById<View>(R.id.layout_option).background.mutate().alpha = 125
        findViewById<View>(R.id.tv_single).background.mutate().alpha = 125
        findViewById<View>(R.id.tv_many).background.mutate().alpha = 125
        findViewById<View>(R.id.layout_many).background.mutate().alpha = 125
        findViewById<View>(R.id.layout_single).setOnClickListener(this)
        findViewById<View>(R.id.layout_many).setOnClickListener(this)
        findViewById<View>(R.id.iv_camera_close).setOnClickListener(this)
        findViewById<View>(R.id.return_back).setOnClickListener {
            finish()
        }
        // The flash and shutter buttons are found through the binding, the others with
        // findViewById, but all of them send clicks to onClick.
        binding.ivCameraFlash.setOnClickListener(this)
        binding.ivCameraTake.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Opens the camera each time the screen comes to the front; onPause stops it again so the
        // camera is released while hidden.
        mCameraView!!.start()

    }

    /**
     * Starts one HandlerThread the first time it is called and reuses it, so saves run one after
     * another in the order the pictures arrive.
     */
    private fun getBackgroundHandler(): Handler {
        if (mBackgroundHandler == null) {
            val thread = HandlerThread("background")
            thread.start()
            mBackgroundHandler = Handler(thread.looper)
        }
        return mBackgroundHandler!!
    }

    override fun onPause() {
        mCameraView!!.stop()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely, available from API 18, still handles messages already due, so writes posted
        // before destruction can finish; older versions drop the queue at once.
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler!!.looper.quitSafely()
            } else {
                mBackgroundHandler!!.looper.quit()
            }
            // Cleared so that a later call to getBackgroundHandler would start a new thread
            // instead of posting to a looper that has quit.
            mBackgroundHandler = null
        }
        mSound?.release()
        mSound = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_camera_flash -> {
                // toggles the flash mode between 2 and 0
                if (mCameraView?.getFlash() == 2) {
                    mCameraView!!.setFlash(0);
                } else {
                    mCameraView!!.setFlash(2)
                }
            }

            R.id.iv_camera_take -> {
                mCameraView?.let {
                    // The picture arrives later through mCallback; the shutter sound plays right
                    // after the request, not when the image is saved.
                    it.takePicture()
                    playSound(MediaActionSound.SHUTTER_CLICK)
                }
            }

            R.id.layout_single -> {
                // setBackgroundResource loads a fresh, fully opaque drawable, so the unselected
                // button's alpha has to be set to 125 again.
                findViewById<View>(R.id.layout_single).setBackgroundResource(R.drawable.layout_white_line_5)
                findViewById<View>(R.id.layout_many).setBackgroundResource(R.drawable.layout_black_line_5)
                findViewById<View>(R.id.layout_many).background.mutate().alpha = 125
                type = "single"

            }

            R.id.layout_many -> {
                findViewById<View>(R.id.layout_many).setBackgroundResource(R.drawable.layout_white_line_5)
                findViewById<View>(R.id.layout_single).setBackgroundResource(R.drawable.layout_black_line_5)
                findViewById<View>(R.id.layout_single).background.mutate().alpha = 125
                type = "many"
            }

            R.id.iv_camera_close -> {
                // With no photos collected the close button does nothing; otherwise the whole list
                // goes to the editor and stays in place for any later captures.
                if (selectedPhotoList.size == 0) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
                bundle.putParcelableArrayList("data", selectedPhotoList)
                ActivityAnimationUtils.inActivity(
                    this@Camera2Activity,
                    EditImageActivity::class.java,
                    bundle
                )
            }
        }

    }

    private fun playSound(soundId: Int) {
        if (mSound == null) {
            mSound = MediaActionSound()
        }
        mSound!!.play(soundId)
    }


    companion object {
        private const val TAG = "Camera2Activity"
    }
}
