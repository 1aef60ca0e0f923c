/*
 * Hosts two pager pages, a ListeningBookFragment and a ListeningBookContentFragment, plus a share
 * button that opens a bottom popup. The popup sends each choice to QQ or WeChat sharing, to the
 * QR, link or email activities, or to a download that needs storage permission. Every share route
 * reads bookPath from listeningBookFragment, and the download also reads its bookName, so initView
 * must run before any popup click. The download saves a .wav file under AudioRead/Book/ on
 * external storage through UpdateUtil, shows and hides a loading dialog from its callbacks, and
 * then asks the media scanner to index the file and the folder.
 */
package com.dorrevex.audioreading.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.garribex.common.body.DownloadListener
import com.garribex.common.body.ProgressInfo
import com.garribex.common.body.UpdateUtil
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutListeningBooksBinding
import com.dorrevex.audioreading.fragment.ListeningBookContentFragment
import com.dorrevex.audioreading.fragment.ListeningBookFragment
import com.dorrevex.audioreading.utils.Util
import com.dorrevex.audioreading.wiget.BookSharePop
import java.io.File
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

class ListeningBookActivity : BaseActivity<LayoutListeningBooksBinding>() {
    private lateinit var listeningBookFragment: ListeningBookFragment
    private lateinit var listeningBookContentFragment: ListeningBookContentFragment
    /**
     * The pager keeps insertion order: index 0 is listeningBookFragment and index 1 is
     * listeningBookContentFragment, which matches the adapter's titles.
     */
    private val fragmentList = mutableListOf<Fragment>()
    override fun getLayoutId(): Int {
        return R.layout.layout_listening_books
    }

    override fun initData() {
    }

    /**
     * A new popup is built on every right-image click and kept here so the click listener can
     * dismiss it; the field is null until the first click.
     */
    var bookSharePop: BookSharePop? = null

    override fun initView() {
        setRightImg(R.drawable.share_ic)
        setTitle("听单")
        listeningBookFragment = ListeningBookFragment.getInstance("历史")
        fragmentList.add(listeningBookFragment)
        listeningBookContentFragment = ListeningBookContentFragment.getInstance("书架")
        fragmentList.add(listeningBookContentFragment)
        binding.viewPager.adapter = ListeningBookFragmentAdapter(
            supportFragmentManager,
            fragmentList
        )
        // The client is created during view setup because onClickShare dereferences it with !! and
        // would throw if this had not run.
        mTencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            this, "com.dorrevex.audioreading.fileprovider"
        )
        Tencent.setIsPermissionGranted(true)


        setOnRightImgClick {
            //底部分享对话框
            bookSharePop = BookSharePop(this, onClickListener)
            // The popup receives onClickListener, so any of its buttons lands in the when block
            // below.
            XPopup.Builder(this)
                .asCustom(bookSharePop)
                .show()

        }
    }

    /**
     * Dismisses the popup first on every click, then switches on the clicked view's id; an id not
     * listed here only dismisses the popup.
     */
    private val onClickListener = View.OnClickListener { view ->
        bookSharePop?.dismiss()
        when (view.id) {
            R.id.tv_qq_share -> {
                //qq分享
                onClickShare()
            }
            R.id.tv_wx_share -> {
                //微信聊天
                mTargetScene = SendMessageToWX.Req.WXSceneSession
                // wxShare reads mTargetScene, so the scene must be set before this call.
                wxShare()
            }
            R.id.tv_share_code -> {
                //二维码
                val bundle = Bundle()
                // The QR, link and email routes all pass bookPath to the started activity under
                // the same "url" key.
                bundle.putString("url", listeningBookFragment.bookPath)
                ActivityAnimationUtils.inActivity(
                    this,
                    QrShareActivity::class.java, bundle
                )
            }
            R.id.tv_share_link -> {
                //复制链接
                val bundle = Bundle()
                bundle.putString("url",  listeningBookFragment.bookPath)
                ActivityAnimationUtils.inActivity(
                    this,
                    CopyShareActivity::class.java, bundle
                )

            }
            R.id.tv_share_download -> {
                //下载
                Log.i("url--->",  listeningBookFragment.bookPath)
                // Only starts the permission flow; downloadFile runs later from the requester's
                // granted callback, not from here.
                requestStorage.launch()

            }
            R.id.tv_share_email -> {
                //邮件
                val bundle = Bundle()
                bundle.putString("url",  listeningBookFragment.bookPath)
                ActivityAnimationUtils.inActivity(
                    this,
                    EmailShareActivity::class.java, bundle
                )
            }
        }

    }
    /**
     * Built lazily on the first download click; both storage permissions must be granted before
     * downloadFile runs.
     */
    private val requestStorage : PermissionsRequester by lazy {
        constructPermissionsRequest(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            onShowRationale = ::onStorageShowRationale,
            onPermissionDenied = ::onStorageDenied,
            onNeverAskAgain = ::onStorageNeverAskAgain
        ) {
            downloadFile()
        }
    }
    private fun getAppDir(): String {
        // Returns a path string only; no folder exists until mkdirs is called on it.
        return Environment.getExternalStorageDirectory().toString() + "/AudioRead/"
    }

    private fun getMusicDir(): String {
        // Creates the folder if it is absent on each call, so callers get the path of
        // AudioRead/Book/ under external storage.
        return mkdirs(getAppDir() + "Book/")
    }
    /**
     * Returns the input unchanged whether or not creation succeeded, because the boolean from
     * mkdirs is not checked.
     */
    private fun mkdirs(dir: String): String {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return dir
    }
    /**
     * Broadcasts a scan for the single file, then calls the one-argument overload so the whole
     * Book folder is scanned too.
     */
    private fun scanFileAsync(ctx: Context, filePath: String) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(File(filePath))
        ctx.sendBroadcast(scanIntent)
        scanFileAsync(ctx)
    }

    private fun scanFileAsync(ctx: Context) {
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(File(getMusicDir()))
        ctx.sendBroadcast(scanIntent)
        // Also scans the folder path through MediaScannerConnection with no MIME types and an
        // empty completion callback.
        MediaScannerConnection.scanFile(
            this, arrayOf(
                getMusicDir()
            ), null
        ) { _, _ ->
        }
    }
    internal fun downloadFile() {
        // A bookName that starts with "http" is replaced by the current millisecond timestamp; any
        // other name is used as it is. bookName must be non-null here, or the !! throws.
        val name = if(listeningBookFragment.bookName!!.startsWith("http"))
            System.currentTimeMillis().toString()
        else
            listeningBookFragment.bookName
        // Downloads bookPath into the Book folder as "<name>.wav". Dialog calls are posted through
        // runOnUiThread so they run on the main thread, whichever thread delivers the callback.
        UpdateUtil.newInstance().loadApk(
            listeningBookFragment.bookPath,
            getMusicDir(),
            "$name.wav",
            object : DownloadListener {
                override fun onStart() {
                    runOnUiThread { LoadingDialogUtils.showProgress(this@ListeningBookActivity) }
                    ToastUtil.showMsg(this@ListeningBookActivity, "开始下载");

                }

                override fun onProgress(progressInfo: ProgressInfo) {
                }

                override fun onSuccess(file: File) {
                    runOnUiThread { LoadingDialogUtils.dismiss() }
                    ToastUtil.showMsg(this@ListeningBookActivity, "下载完成");

                    // Hands the file and its folder to the media scanner so the new audio is
                    // indexed.
                    scanFileAsync(this@ListeningBookActivity, file.path)
                }

                // Abort and failure only close the dialog and show no message.
                override fun onAbort() {
                    runOnUiThread { LoadingDialogUtils.dismiss() }
                }

                override fun onFailure(msg: String) {
                    runOnUiThread { LoadingDialogUtils.dismiss() }
                }

            })

    }

    /**
     * Continues the request at once, so no custom rationale is shown before the system prompt.
     */
    internal fun onStorageShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    internal fun onStorageDenied() {

    }

    internal fun onStorageNeverAskAgain() {

    }

    /**
     * Stays null until initView sets it; onClickShare relies on that order.
     */
    var mTencent: Tencent? = null
    /**
     * Shares bookPath as a default-type QQ link with a fixed title, summary, image URL and app
     * name; the result comes back through qqShareListener.
     */
    private fun onClickShare() {
        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "有声阅读")
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "有声阅读")
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,  listeningBookFragment.bookPath)
        params.putString(
            QQShare.SHARE_TO_QQ_IMAGE_URL,
            "https://images.example/share/logo.png"
        )

        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "测试应用222222")

        mTencent!!.shareToQQ(this@ListeningBookActivity, params, qqShareListener)

    }

    /**
     * Shows each QQ share outcome as a short toast; of the warning codes, only -19 shows a message
     * and all others are silent.
     */
    var qqShareListener: IUiListener = object : DefaultUiListener() {
        override fun onCancel() {
            ToastUtils.showShort("onCancel")
        }

        override fun onError(e: UiError) {
            ToastUtils.showShort("onError: " + e.errorMessage, "e")
        }

        override fun onComplete(response: Any) {
            ToastUtils.showShort("onComplete: $response")
        }

        override fun onWarning(code: Int) {
            // -19: QQ has no read access to the shared file
            if (code == -19) {
                ToastUtils.showShort("onWarning: 请授权手Q访问分享的文件的读取权限!")
            }
        }
    }
    private fun wxShare() {
        // Creates a new WeChat API on each share and sends bookPath as a webpage message, with a
        // thumbnail decoded from the logo drawable.
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        val webpage = WXWebpageObject()
        webpage.webpageUrl =  listeningBookFragment.bookPath
        val msg = WXMediaMessage(webpage)
        msg.title = "有声阅读 "
        msg.description = "有声阅读就是好"
        val thumb = BitmapFactory.decodeResource(resources, R.drawable.welcome_top_logo_ic)
        msg.thumbData = Util.bmpToByteArray(thumb, true)
        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = mTargetScene
        wxapi.sendReq(req)
    }
    /**
     * Defaults to the chat-session scene; the WeChat click branch sets the same value again before
     * each send.
     */
    private var mTargetScene = SendMessageToWX.Req.WXSceneSession

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the newest intent
        // instead of the launch intent.
        setIntent(intent)
    }
}
