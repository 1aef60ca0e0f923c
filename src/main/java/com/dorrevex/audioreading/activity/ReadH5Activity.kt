/*
 * Shows a web page or an HTML fragment passed in the intent and lets the user have that page read
 * aloud. initView loads the page through initSettings and wires the read button; initData loads
 * any bookshelf and chapter records named by the intent from the local database. tempUrl follows
 * the page on screen and url holds the page whose audio was last prepared. Pressing read on url
 * resumes playback through the bound BookReadService, while pressing it on any other page runs a
 * presenter chain that stores the returned audio as book records and then plays it through the
 * service.
 */
package com.dorrevex.audioreading.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelBookShelfBean.NovelBookshelfCatalogueListBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.ReadH5Contract
import com.garribex.network.presenter.ReadH5Presenter
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutWebReadH5Binding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.service.BookReadService
import com.dorrevex.audioreading.utils.BookPlayerHelper
import com.dorrevex.audioreading.utils.CommonTools
import com.dorrevex.audioreading.wiget.X5WebView

import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class ReadH5Activity : BaseMvpActivity<LayoutWebReadH5Binding, ReadH5Presenter>(), ReadH5Contract.View {
    /**
     * Used only as the Referer header value in the payment-host branch of initSettings.
     */
    private val referer = "http://203.0.113.10:8080/"

    var webView: X5WebView? = null
    var myToolbar: Toolbar? = null
    private var tv_title: TextView? = null
    private var tvRead: TextView? = null
    private var url: String? = null
    var dbController: DbController? = null
    var novelBookshelfCatalogueUId: String? = ""
    var novelBookshelfUId: String? = ""
    var voice = "siyue"
    var novelFunctionLogUId = ""
    var dbBookShelfBean: DBBookShelfBean? = DBBookShelfBean()
    /**
     * Catalogue entries parsed from the shelf record's stored JSON; handed to the service together
     * with the shelf record.
     */
    var mDatePlayList //文集列表
            : List<NovelBookshelfCatalogueListBean> = ArrayList()
    /**
     * Chapter records read from the database for novelBookshelfUId; the service receives this list
     * as the book to play.
     */
    private var playList: List<DBBookBean> = ArrayList() //本地音频
    private var mBookBind: BookReadService.BookBind? = null

    private var intentStart: Intent? = null

    /**
     * Set only in onServiceConnected, so it stays false from the bind request until the connection
     * callback arrives.
     */
    private var IsBindService = false

    private var helper: BookPlayerHelper? = null
    override fun initView() {
        webView = binding!!.webview
        myToolbar = findViewById(R.id.my_toolbar)
        tv_title = findViewById(R.id.tv_title)
        url = intent.getStringExtra("url")
        tv_title.let {
            if (it != null) {
                it.text = url
            }
        }
        // Both start equal, so a first press on the opening page takes the local-read branch
        // rather than the request chain.
        tempUrl = url
        helper = BookPlayerHelper.getInstance(this)
        // The presenter is attached before any click handler can reach insertFunctionLog.
        mPresenter = ReadH5Presenter().apply { attachView(this@ReadH5Activity) }
        initSettings()
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .titleBar(myToolbar)
                .init()
        dbController = DbController.getInstance(this)

        novelBookshelfCatalogueUId = intent.getStringExtra("novelBookshelfCatalogueUId")
        novelBookshelfUId = intent.getStringExtra("novelBookshelfUId")

        binding!!.imgCopy.setOnClickListener {
            ClipboardUtils.copyText(tempUrl)
            ToastUtil.showMsg(this, "复制成功")
        }

        tvRead = findViewById(R.id.tv_read)
        if (tvRead != null)
            tvRead!!.setOnClickListener {
                // The button's label doubles as the play state: the pause label means audio is
                // playing, so this press pauses it.
                if (tvRead?.text.toString() == "暂停阅读") {
                    // A bound service owns playback once connected; before that, the shared
                    // BookPlayerHelper is the player to pause.
                    if (mBookBind != null)
                        mBookBind!!.pausePlaying()
                    else helper?.pause()
                    if (tvRead != null)
                        tvRead!!.text = "开始阅读"

                } else {
                    //阅读
                    if (url.equals(tempUrl, false)) {
                        // The first press starts the service once, so it can outlive the binding,
                        // then binds; playback then begins in onServiceConnected. Later presses
                        // resume through the binder with false, whereas the connection callback
                        // passes true.
                        if (!IsBindService) {
                            if (intentStart == null) {
                                intentStart = Intent(this, BookReadService::class.java)
                                startService(intentStart)
                            }
                            bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
                        } else {
                            mBookBind!!.PlayBook(false)
                        }

                        if (tvRead != null)
                            tvRead!!.text = "暂停阅读"
                    } else {
                        // Playback is paused before the chain insertFunctionLog,
                        // onInsertFunctionSuccess, oneClickReading, onOneClickReadSuccess replaces
                        // the audio with the new page's.
                        helper!!.pause()
                        mPresenter?.insertFunctionLog(getJson())
                    }


                }
            }
        findViewById<View>(R.id.return_back).setOnClickListener { finish() }

        // If the shared helper is already playing when this screen opens, the button shows the
        // pause label to match.
        if (helper!!.isPlaying) {
            if (tvRead != null)
                tvRead!!.text = "暂停阅读"
        }
    }

    /**
     * Builds the JSON body for insertFunctionLog: the user's function UId, the current page
     * address as the source file, an empty source context and a fixed channel name.
     */
    private fun getJson(): RequestBody {

        val json = JsonObject().apply {
            addProperty("novelFunctionUId", UserModel.getInstance().urlNovelFunctionUId)
            addProperty("novelFunctionLogSourceFile", tempUrl)
            addProperty("novelFunctionLogSourceContext", "")
            addProperty("channelName", "oppo")
        }
        val mediaType = "application/json".toMediaTypeOrNull()
        return RequestBody.create(mediaType, json.toString())
    }

    /**
     * Builds the JSON body for oneClickReading from the log UId saved in onInsertFunctionSuccess
     * and the chosen voice.
     */
    private fun getOnClickJson(): RequestBody {

        val json = JsonObject().apply {
            addProperty("novelFunctionLogUId", novelFunctionLogUId)
            // An empty anchor on the user model falls back to the default voice; for example, with
            // no anchor saved the body carries "siyue".
            addProperty("voice", UserModel.getInstance().anchor.let {
                if (it.isEmpty()) voice else it
            })
            addProperty("channelName", "oppo")
        }
        val mediaType = "application/json".toMediaTypeOrNull()
        return RequestBody.create(mediaType, json.toString())
    }

    /**
     * The shelf record and its catalogue list are read only when a shelf UId was passed; the
     * chapter list is queried either way.
     */
    override fun initData() {
        if (novelBookshelfUId!!.isNotEmpty()) {
            dbBookShelfBean = dbController!!.searchBookShelfByWhere(novelBookshelfUId)
            if (dbBookShelfBean != null) {
                mDatePlayList = JSONArray.parseArray(dbBookShelfBean!!.getNovelBookshelfCatalogueList(),
                        NovelBookshelfCatalogueListBean::class.java)
            }
        }
        playList = dbController!!.searchBookListByWhere(novelBookshelfUId)
        // getOrNull keeps an empty list from throwing; the log then shows the text "null".
        Log.i("playList-->", playList.getOrNull(0)?.novelBookshelfCatalogueAudioAddress.toString())
    }


    /**
     * WebView设置及页面加载
     */
    private fun initSettings() {
        // Caching is turned off for page loads, file access is denied, and JavaScript and DOM
        // storage are enabled for the pages.
        webView!!.settings.apply {
            //缓存
            cacheMode = WebSettings.LOAD_NO_CACHE

            allowFileAccess = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局

            //设置自适应屏幕，两者合用
            useWideViewPort = true //将图片调整到适合webView的大小
            setSupportMultipleWindows(false) //多窗口

            setAppCacheEnabled(true) //H5（APPCache）缓存
            databaseEnabled = true  //数据库缓存
            domStorageEnabled = true //DOM 缓存
            javaScriptEnabled = true //JS支持

            //定位
            setGeolocationEnabled(true)
            //最大缓存
            setAppCacheMaxSize(java.lang.Long.MAX_VALUE)

            // The cache, database and geolocation stores sit in private app directories created by
            // getDir.
            setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).path)
            databasePath = getDir("databases", Context.MODE_PRIVATE).path
            setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).path)
            pluginState = WebSettings.PluginState.ON_DEMAND

            // The sync manager is created here before any load; onDestroy calls stopSync on this
            // same instance.
            CookieSyncManager.createInstance(this@ReadH5Activity)
            CookieSyncManager.getInstance().sync()

            webView!!.requestFocus()



            this.loadWithOverviewMode = true // 缩放至屏幕大小
            webView!!.settings.blockNetworkImage = false //是否显示网络图像
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView!!.settings.mixedContentMode = 0
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            }
        }
        // Every navigation the page makes passes through this client, which keeps tempUrl pointed
        // at the page on screen.
        webView!!.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(webView: WebView, s: String, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)

            }

            override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean { //是否使用当前打开网页的方式打开网页
                Log.i("url----", webResourceRequest.url.toString() + "--" + tempUrl)
                // A navigation makes the shown page differ from url, so the label resets to start
                // and the next press requests new audio.
                tvRead!!.text = "开始阅读"
                tempUrl = webResourceRequest.url.toString()

                // For the two app schemes, when CommonTools.isWeixinAvilible reports true the
                // address goes to an external app through ACTION_VIEW and returning true stops the
                // WebView loading it; otherwise a toast appears and default handling continues.
                if (webResourceRequest.url.toString().startsWith("weixin://") ||
                        webResourceRequest.url.toString().startsWith("alipays://")
                ) {
                    if (CommonTools.isWeixinAvilible(this@ReadH5Activity)) {
                        val intent = Intent(Intent.ACTION_VIEW, webResourceRequest.url)
                        this@ReadH5Activity.startActivityForResult(intent, 2002)
                        return true
                    } else {
                        ToastUtil.showMsg(this@ReadH5Activity, "请先安装微信")

                        return super.shouldOverrideUrlLoading(view, webResourceRequest)
                    }

                }

                return super.shouldOverrideUrlLoading(view, webResourceRequest)
            }

            // The string overload always returns false, so the WebView loads such addresses
            // itself.
            override fun shouldOverrideUrlLoading(webView: WebView, s: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Taking the final address here also covers redirects, which finish on a different
                // URL than the one requested.
                tempUrl = url
            }

            override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                Log.i("ErrorCode>>", webResourceError.errorCode.toString() + "---" + webResourceError.description)
            }

            override fun onReceivedHttpError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceResponse: WebResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
            }
        })
        // Alerts and confirms go to the default handling; custom-view show and hide are empty, so
        // no custom view is ever displayed.
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                // The view passed up is null, not the one received.
                return super.onJsAlert(null, url, message, result)
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
                Log.i("title--", s)
            }

            override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback) {
            }

            override fun onHideCustomView() {
            }
        }


        when {
            // The first matching branch wins: text containing HTML tags, escaped markup or a form
            // posting to the payment gateway is wrapped by getHtmlData and loaded as data with no
            // base URL, while anything else is loaded as an address. For example, "<p>Hi</p>"
            // matches the fourth branch and loads as
            // "<html><head>…</head><body><p>Hi</p></body></html>".
            url!!.contains("<h3") -> {
                webView!!.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
            }
            url!!.contains("<img") -> {
                webView!!.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
            }
            url!!.contains("&lt") -> {
                webView!!.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
            }
            url!!.contains("<p") -> {
                webView!!.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
            }
            url!!.contains("action='https://openapi.alipay.com/gateway.do?charset=UTF-8'") -> {
                webView!!.loadDataWithBaseURL(null, getHtmlData(url), "text/html", "utf-8", null)
            }
            url!!.startsWith("https://wx.tenpay.com") -> {
                // This payment host receives the class's referer address as Referer. A plain loadUrl would
                // send no such header.
                val header: MutableMap<String, String> = HashMap()
                header["Referer"] = referer
                webView!!.loadUrl(url, header)
            }
            else -> {
                webView!!.loadUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The service is unbound, loading stops and the client is detached before destroy, so no
        // callbacks reach a closing activity. The finally block makes sure super.onDestroy runs
        // even if teardown throws.
        try {
            // intentStart is assigned only on the two paths that immediately call bindService, so
            // a non-null value marks that conn was bound.
            if (intentStart != null) unbindService(conn)
            webView?.stopLoading()
            webView?.apply {
                removeAllViewsInLayout()
                removeAllViews()

                webViewClient = null
                CookieSyncManager.getInstance().stopSync()
                destroy()
            }
            webView = null
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }



    /**
     * The presenter calls this pair around its requests to show and dismiss the progress dialog.
     */
    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {
    }

    /**
     * A 200 code stores the new log UId, which getOnClickJson reads, before the second request is
     * sent; any other code shows the server message.
     */
    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200) {

            novelFunctionLogUId = bean.data!!.novelFunctionLogUId
            mPresenter?.oneClickReading(getOnClickJson())
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    /**
     * Saves the returned audio as a one-chapter book under the fixed shelf UId "type3", titled by
     * the page address, then plays it.
     */
    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            // This local shadows the field until the final assignment to this.dbBookShelfBean
            // after the database reload.
            var dbBookShelfBean = DBBookShelfBean()

            dbBookShelfBean.novelBookshelfUId = "type3"
            dbBookShelfBean.novelBookshelfTitle = tempUrl
            var jsonArray = JsonArray()
            var jsonObj = JsonObject()
            // The catalogue list is stored as a JSON array with a single entry whose catalogue UId
            // is the returned log UId.
            jsonObj.addProperty("novelBookshelfCatalogueName", tempUrl)
            jsonObj.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            jsonObj.addProperty("novelBookshelfUId", "type3")
            jsonArray.add(jsonObj)

            Log.i("json--->", jsonArray.toString())
            dbBookShelfBean.novelBookshelfCatalogueList = jsonArray.toString()
            dbController?.insertOrReplaceBookShelf(dbBookShelfBean)

            val dbBookBean = DBBookBean()
            dbBookBean.novelBookshelfUId = "type3"
            dbBookBean.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            dbBookBean.novelBookshelfCatalogueName = tempUrl
            // Index 1 marks this single chapter; its audio address and the serialized timestamp
            // array come from the response.
            dbBookBean.novelBookshelfCatalogueIndex = 1
            dbBookBean.novelFunctionUId = bean.data?.novelFunctionUId
            dbBookBean.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress

            // Saving the default voice when none is set keeps the record's anchor and later
            // request bodies consistent.
            if (UserModel.getInstance().anchor.isEmpty()) {
                UserModel.getInstance().savaAnchor(voice)
            }

            dbBookBean.anchor = UserModel.getInstance().anchor

            dbBookBean.timestampContentArray = Gson().toJson(bean.data?.novelFunctionLogHandleContextArray)

            dbBookBean.playbackDate = Date()

            dbController?.insertOrReplace(dbBookBean)

            novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId.toString()
            novelBookshelfUId = "type3"

            if (novelBookshelfUId!!.length > 0) {
                //刷新文集列表
                dbBookShelfBean = dbController!!.searchBookShelfByWhere(novelBookshelfUId)
                mDatePlayList = JSONArray.parseArray(dbBookShelfBean.getNovelBookshelfCatalogueList(),
                        NovelBookshelfCatalogueListBean::class.java)
            }
            //刷新章节列表
            playList = dbController!!.searchBookListByWhere(novelBookshelfUId)
            this.dbBookShelfBean = dbBookShelfBean
            // If already bound, the new book and shelf are pushed through the binder and played at
            // once; otherwise onServiceConnected does the same once binding completes.
            if (!IsBindService) {
                if (intentStart == null) {
                    intentStart = Intent(this, BookReadService::class.java)
                    startService(intentStart)
                }
                bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
            } else {
                mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
                mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
                mBookBind!!.PlayBook(true)
            }
            // Making url equal to the shown page sends the next press on this page to the resume
            // branch instead of a new request.
            url = tempUrl
            if (tvRead != null)
                tvRead!!.text = "暂停阅读"

            if (tv_title != null) {
                tv_title!!.text = url
            }
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    private var tempUrl: String? = ""
    /**
     * Back steps through the WebView history first; only on the first page does it close the
     * screen with the exit animation.
     */
    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            finish()
            ActivityAnimationUtils.outActivity(this)

        }
    }

    /**
     * Wraps a fragment in a page with a device-width viewport and an image rule that scales images
     * down to the screen width.
     */
    private fun getHtmlData(bodyHTML: String?): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + bodyHTML + "</body></html>"
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_web_read_h5
    }

    /**
     * Binding is asynchronous, so playList, the catalogue UId and the shelf data must be filled
     * before bindService; here they are handed over, playback starts with true and the label
     * switches to pause.
     */
    var conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            IsBindService = true
            mBookBind = service as BookReadService.BookBind
            mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
            mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
            mBookBind!!.PlayBook(true)
            tvRead!!.text = "暂停阅读"
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

}
