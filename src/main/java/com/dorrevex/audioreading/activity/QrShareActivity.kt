/*
 * Turns the "url" intent extra into a QR bitmap and, once storage permission is granted, saves
 * that bitmap to the device's pictures. Saving runs inside the permission callback. On API 30 and
 * above it goes through a pending MediaStore entry; below that it writes a JPEG file and asks the
 * media scanner to index it. Save results are reported by posting message codes to mHandler, whose
 * callback shows toasts, drives the loading dialog and toggles whether the save button can be
 * clicked.
 */
package com.dorrevex.audioreading.activity

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.garribex.common.utils.LoadingDialogUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutQrCodeBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

class QrShareActivity : BaseActivity<LayoutQrCodeBinding>() {
    //保存成功
    private val SAVE_SUCCESS = 0

    //保存失败
    private val SAVE_FAILURE = 1

    //保存开始
    val SAVE_BEGIN = 2

    //加载开始
    private val DOWNBEGIN = 3

    //加载结束
    private val DOWNEND = 4

    //加载失败
    private val DOWNERRO = 5

    /**
     * Holds the QR image built in initView; both save methods receive it and post SAVE_FAILURE
     * when it is null.
     */
    var bitmap: Bitmap? = null
    /**
     * The handler is built while the activity is constructed, so it binds to the main thread's
     * looper. Messages posted from the save methods are queued and handled there after the current
     * callback returns. Returning false leaves each message unconsumed, so Handler.handleMessage
     * also sees it.
     */
    val mHandler = Handler(Handler.Callback {
        msg ->
            val what = msg.what
            if (what == SAVE_BEGIN) {
                Toast.makeText(this, "开始保存图片...", Toast.LENGTH_SHORT).show()
                // The button stays unclickable until a SAVE_SUCCESS or SAVE_FAILURE message
                // re-enables it.
                binding.tvSure.isClickable = false
            } else if (what == SAVE_SUCCESS) {
                Toast.makeText(this@QrShareActivity, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT)
                    .show()
                binding.tvSure.isClickable = true
            } else if (what == SAVE_FAILURE) {
                Toast.makeText(this@QrShareActivity, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT)
                    .show()
                binding.tvSure.isClickable = true
            } else if (what == DOWNBEGIN) {
                LoadingDialogUtils.showProgress(this, "图片加载中...")
            } else if (what == DOWNEND) {
                LoadingDialogUtils.dismiss()
            } else if (what == DOWNERRO) {
                Toast.makeText(this@QrShareActivity, "图片加载失败,请稍后再试...", Toast.LENGTH_SHORT).show()
                LoadingDialogUtils.dismiss()
            }
            false
    }
    )

    override fun getLayoutId(): Int {
        return R.layout.layout_qr_code
    }

    override fun initView() {
        setTitle("二维码导出")
        // Encodes the "url" extra into a 500 by 500 pixel QR bitmap, passing the launcher icon as
        // the logo image.
        bitmap = CodeUtils.createImage(
            intent.getStringExtra("url"),
            500,
            500,
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        )
        binding.imgQr.setImageBitmap(bitmap)
        // Each tap goes through the permission requester; the save itself runs only from its
        // granted callback.
        binding.tvSure.setOnClickListener { requestStorage.launch() }
    }

    override fun initData() {
    }

    /**
     * Lazy, so the requester is built on the first tap. The trailing lambda runs only once both
     * storage permissions are granted.
     */
    private val requestStorage: PermissionsRequester by lazy {
        constructPermissionsRequest(
            *arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            onShowRationale = ::onStorageShowRationale,
            onPermissionDenied = ::onStorageDenied,
            onNeverAskAgain = ::onStorageNeverAskAgain
        ) {
            //开始保存
            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget()
            val sysVersion = Build.VERSION.SDK_INT
            Log.i("version---", "" + sysVersion)
            // Q is API 29, so the scoped-storage path applies from API 30 up, and API 29 and below
            // write a file directly.
            if (sysVersion > Build.VERSION_CODES.Q) {
                this@QrShareActivity.saveImageToGallery2(
                    this@QrShareActivity,
                    bitmap
                )
            } else {
                this@QrShareActivity.saveImageToPhotos(
                    this@QrShareActivity,
                    bitmap
                )
            }

        }
    }

    /**
     * Continues the system permission request at once instead of showing an explanation first.
     */
    fun onStorageShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Denial posts no message, so no toast appears and the save button stays clickable.
     */
    fun onStorageDenied() {
    }

    fun onStorageNeverAskAgain() {
    }

    //适配11以上将图片保存到相册
    fun saveImageToGallery2(context: Context, image: Bitmap?) {
        if (image == null) {
            //保存失败
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        }
        // Scoped storage: insert a pending MediaStore entry, then publish it
        val timeNow = System.currentTimeMillis()
        // The pattern yyyyMMdd-HHmmss gives names of the form audioread_<date>-<time>.png, so
        // saves within the same second share a display name.
        val fmt = SimpleDateFormat("yyyyMMdd-HHmmss")
        val sDateTime: String = fmt.format(Date(timeNow))
        val displayName = String.format("audioread_%s.png", sDateTime)
        val values = ContentValues()
        values.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + "audioread",
        )
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // MediaStore date columns hold seconds, hence the division: a timeNow of 1_000_000_000_000
        // ms is stored as 1_000_000_000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeNow / 1000L)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeNow / 1000L)
        // Expiry is one day later. 24*60*60*1000 = 86_400_000 fits in an Int before it is added to
        // the Long. A pending entry that is never published can then be cleaned up by the system;
        // the success path clears this value.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (timeNow + 24 * 60 * 60 * 1000) / 1000)
        // IS_PENDING 1 keeps the row hidden from other apps while its bytes are written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            // First, write the actual data for our image
            resolver.openOutputStream(uri!!).use { stream ->
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    // A false result from compress becomes an IOException, so the catch below
                    // deletes the unfinished entry.
                    throw IOException("Failed to compress")
                }
            }
            // Everything went well above, publish it!
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
            // Clearing IS_PENDING and the expiry publishes the image and makes it permanent.
            resolver.update(uri, values, null, null)
            //保存成功
            mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget()
        } catch (e: IOException) {
            // Removes the pending row so no empty entry is left in the gallery.
            resolver.delete(uri!!, null)
            Log.i("Exception", e.toString())
            //失败
            //保存失败
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
        }
    }

    //适配小于11将图片保存到相册
    fun saveImageToPhotos(context: Context, bmp: Bitmap?) {
        if (bmp == null) {
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        }
        // 首先保存图片
        val appDir = File(Environment.getExternalStorageDirectory(), "Boohee")
        if (!appDir.exists()) {
            // Creates the folder directly under the external storage root on the first save.
            appDir.mkdir()
        }
        // A millisecond timestamp gives names such as 1000000000000.jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so it is caught here first. Both
            // branches report SAVE_FAILURE and return before the scan broadcast.
            e.printStackTrace()
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        }
        // 最后通知图库更新
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        // Broadcasting the file's Uri asks the media scanner to index it so that it shows up in
        // the gallery.
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
        //保存成功
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget()
    }
}
