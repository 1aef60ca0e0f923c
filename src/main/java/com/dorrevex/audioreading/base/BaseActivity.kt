/*
 * Generic base screen that inflates its ViewBinding by reflection, styles the status bar and finds
 * a toolbar in the view tree, and shows a draggable floating button that opens the listening
 * screen. On resume, if the user settings allow it, a delayed handler message reads the clipboard
 * and, when the text is long enough, shows a popup offering to add or read it. Either choice calls
 * two APIs in sequence: the first returns a log id and the second uses it. The result is saved as
 * a one-entry shelf and book. For a read, the book list goes to BookReadService through a bound
 * binder and the listening screen opens.
 */
package com.dorrevex.audioreading.base

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose

import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.model.UserModel
import com.garribex.common.net.RetrofitClient
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.common.wiget.CopyReadPop
import com.garribex.common.wiget.MyToolBar
import com.garribex.network.net.RxScheduler
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.CSJSplashActivity
import com.dorrevex.audioreading.activity.Camera2Activity
import com.dorrevex.audioreading.activity.EditDistinguishImgActivity
import com.dorrevex.audioreading.activity.EditImageActivity
import com.dorrevex.audioreading.activity.ForgetPwdActivity
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.OtherLoginActivity
import com.dorrevex.audioreading.activity.RegisterActivity
import com.dorrevex.audioreading.activity.SplashActivity
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.service.BookReadService

import java.lang.reflect.ParameterizedType
import java.text.DateFormat
import java.util.Date
import java.util.Random

import kotlin.math.pow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException

/**
 * A subclass must extend BaseActivity<SomeBinding> directly, with a binding class that has a
 * static inflate(LayoutInflater). Otherwise onCreate sets no content view and binding stays
 * uninitialized.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Filled lazily by getTitleBar. If a lookup finds no toolbar it stays null, so each later call
     * searches the view tree again.
     */
    var myToolBar: MyToolBar? = null
    private var mImmersionBar: ImmersionBar? = null
    /**
     * Maps each random request code to its caller's callback until the matching result arrives.
     */
    private val activityCallbacks: SparseArray<OnActivityCallback> by lazy { SparseArray<OnActivityCallback>(1) }
    /**
     * Assigned on the first service connection. After that, sendClipboardText calls this binder
     * directly instead of binding again.
     */
    private var mBookBind: BookReadService.BookBind? = null
    private var IsBindService: Boolean = false
    private var copyReadPop: CopyReadPop? = null
    lateinit var binding: VB
    var metric: DisplayMetrics? = null
    /**
     * These three are filled by sendClipboardText before bindService, because conn reads them only
     * when the connection arrives.
     */
    private var dbBookShelfBean: DBBookShelfBean = DBBookShelfBean()
    private var mDatePlayList: List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> =
        ArrayList()
    private var playList: List<DBBookBean> = ArrayList()
    /**
     * Created once, on the first read. onDestroy also uses it to decide whether to unbind.
     */
    private var intentStart: Intent? = null
    /**
     * On connect, pushes the playlist and shelf info and starts playback. These are the same three
     * calls the already-bound branch of sendClipboardText makes.
     */
    private var conn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            IsBindService = true
            mBookBind = service as BookReadService.BookBind
            mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
            mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
            mBookBind!!.PlayBook(true)

        }

        // Leaves IsBindService and mBookBind unchanged.
        override fun onServiceDisconnected(name: ComponentName) {}
    }
    /**
     * Clipboard text captured by the handler. It is sent to the server, used as the entry name and
     * passed on as "url".
     */
    private var novelBookshelfTitle: String? = null
    /**
     * Set from the first API response and read by getBaseOnClickJson for the second request, so it
     * must be assigned before that body is built.
     */
    private var baseNovelFunctionLogUId: String = ""
    private var baseDbController: DbController? = null
    /**
     * Fallback voice, used when the user model has no anchor saved.
     */
    private var baseVoice: String = "siyue"
    /**
     * Set by the handler: "type3" for text starting with "http", otherwise "type1". It serves as
     * the shelf id for the saved rows and for the lookups that follow.
     */
    private var baseNovelBookshelfUId: String = ""
    /**
     * Set to the second response's log id just before playback and passed to setBook as the item
     * to play.
     */
    private var novelBookshelfCatalogueUId: String = ""
    /**
     * The popup is dismissed first, which clears the clipboard through its onDismiss callback.
     * tv_join saves the entry only, while tv_read saves, plays and opens the listening screen.
     * Other ids only dismiss.
     */
    private var baseOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        copyReadPop?.dismiss()
        when (v?.id) {
            R.id.tv_join -> {
                sendClipboardText("join")
            }
            R.id.tv_read -> {
                sendClipboardText("read")
            }
        }
    }
    /**
     * Receives the delayed message posted by onResume and decides whether to offer the clipboard
     * text. Returning false means the message is not marked as consumed.
     */
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            Log.i("info--><<", ClipboardUtils.getText().toString())
            // Offered only above the threshold chosen in CopyAndReadActivity ("大于N字朗读").
            if (ClipboardUtils.getText().toString().length > (UserModel.getInstance().copyReadNumber.filter { it.isDigit() }.toIntOrNull() ?: 0)) {
                // Compares against the simple class name, so the offer never appears on the splash
                // or login screens.
                if (getRunningActivityName() != "SplashActivity" && getRunningActivityName() != "LoginActivity") {
                    novelBookshelfTitle = ClipboardUtils.getText().toString()
                    if (novelBookshelfTitle!!.startsWith("http")) {
                        baseNovelBookshelfUId = "type3"
                    } else {
                        baseNovelBookshelfUId = "type1"
                    }
                    // The link popup needs copy-URL reading enabled, and the text popup below
                    // needs copy-text reading. Because the id is exactly one of the two types, at
                    // most one popup shows per message.
                    if (baseNovelBookshelfUId == "type3" && UserModel.getInstance()
                            .getCopyUrlRead()
                    ) {
                        copyReadPop = CopyReadPop(
                            this@BaseActivity,
                            ClipboardUtils.getText().toString(), baseOnClickListener
                        )
                        // Only onDismiss does work. Clearing the clipboard there stops the same
                        // text from being offered again on the next resume.
                        XPopup.Builder(this@BaseActivity).setPopupCallback(object : XPopupCallback {
                            override fun onShow(popupView: BasePopupView?) {}

                            override fun onDismiss(popupView: BasePopupView?) {
                                ClipboardUtils.clear()
                            }

                            override fun beforeDismiss(popupView: BasePopupView?) {}

                            override fun beforeShow(popupView: BasePopupView?) {}

                            // Returning false leaves the back key to the popup's default handling.
                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                return false
                            }

                            override fun onKeyBoardStateChanged(
                                popupView: BasePopupView?,
                                height: Int
                            ) {
                            }

                            override fun onDrag(
                                popupView: BasePopupView?,
                                value: Int,
                                percent: Float,
                                upOrLeft: Boolean
                            ) {
                            }

                            override fun onClickOutside(popupView: BasePopupView?) {
                            }

                            override fun onCreated(popupView: BasePopupView?) {}

                        }).asCustom(copyReadPop).show()
                    }
                    // Mirrors the link branch for plain text. The popup and clipboard-clearing
                    // behaviour are identical.
                    if (baseNovelBookshelfUId == "type1" && UserModel.getInstance()
                            .getCopyTextRead()
                    ) {
                        copyReadPop = CopyReadPop(
                            this@BaseActivity,
                            ClipboardUtils.getText().toString(), baseOnClickListener
                        )
                        XPopup.Builder(this@BaseActivity).setPopupCallback(object : XPopupCallback {
                            override fun onShow(popupView: BasePopupView?) {}

                            override fun onDismiss(popupView: BasePopupView?) {
                                ClipboardUtils.clear()
                            }

                            override fun beforeDismiss(popupView: BasePopupView?) {}

                            override fun beforeShow(popupView: BasePopupView?) {}

                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                return false
                            }

                            override fun onKeyBoardStateChanged(
                                popupView: BasePopupView?,
                                height: Int
                            ) {
                            }

                            override fun onDrag(
                                popupView: BasePopupView?,
                                value: Int,
                                percent: Float,
                                upOrLeft: Boolean
                            ) {
                            }

                            override fun onClickOutside(popupView: BasePopupView?) {
                            }

                            override fun onCreated(popupView: BasePopupView?) {}

                        }).asCustom(copyReadPop).show()
                    }
                }
            }
            return false
        }
    })
    /**
     * Relies on the default toString form "package.ClassName@hash" and returns the text between
     * the last '.' and the '@'; for example, "com.dorrevex.audioreading.activity.LoginActivity@1a2b"
     * gives "LoginActivity". A subclass whose toString has no '@' makes substring throw.
     */
    private fun getRunningActivityName(): String? {
        val runningActivity = this.toString()
        val subString = runningActivity.substring(
            runningActivity.lastIndexOf(".") + 1,
            runningActivity.indexOf("@")
        )
        return subString
    }

    /**
     * The window's content frame, which holds the inflated binding root. It is the starting point
     * for the toolbar search.
     */
    open val contentView: ViewGroup
        get() = findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup

    /**
     * Depth-first search that returns the first MyToolBar in child order, descending into each
     * ViewGroup child before moving on to its later siblings. A null group, or a tree with no
     * toolbar, gives null.
     */
    open fun obtainTitleBar(viewGroup: ViewGroup?): MyToolBar? {
        if (viewGroup == null) {
            return null
        }
        val childCount = viewGroup.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt is MyToolBar) {
                    return childAt
                }
                if (childAt is ViewGroup) {
                    val obtainTitleBar: MyToolBar? = obtainTitleBar(childAt)
                    if (obtainTitleBar != null) {
                        return obtainTitleBar
                    }
                }
            }
        }
        return null
    }

    /**
     * Searches only while nothing is cached. Once a toolbar is found, later calls return it
     * without walking the tree.
     */
    open fun getTitleBar(): MyToolBar? {
        if (myToolBar == null) {
            myToolBar = obtainTitleBar(contentView)
        }
        return myToolBar
    }

    protected abstract fun getLayoutId(): Int
    /**
     * Called right after the binding is set as the content view, and before status bar setup and
     * initData.
     */
    protected abstract fun initView()
    @Throws(JSONException::class)
    protected abstract fun initData()


    /**
     * Returning false skips both the ImmersionBar setup and the toolbar status-bar adjustment in
     * onCreate.
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Read once, when createStatusBarConfig builds the cached config.
     */
    protected open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Picks black or white for the toolbar's middle title in setTitle.
     */
    protected open fun isBlackText(): Boolean {
        return true
    }

    /**
     * Picks the dark or light back icon in onLeftClick.
     */
    protected open fun isBlackBack(): Boolean {
        return true
    }
    protected open fun isShowIco(): Boolean {
        return true
    }

    /**
     * Fixed order: binding and content view, initView, status bar, display metrics, initData, back
     * button, then the floating button. Subclasses can therefore use binding in initView and
     * metric in initData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflate the ViewBinding class given as the generic type argument
        val genericClass =
            javaClass.genericSuperclass
        // Uses the direct superclass's type argument. For a deeper subclass this is not a
        // parameterized BaseActivity, so this block is skipped.
        if (genericClass is ParameterizedType) {
            // The generated binding class's inflate is static, so it is invoked with a null
            // receiver.
            val type = genericClass.actualTypeArguments[0] as Class<VB>
            val binding: Any? = type.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
            this.binding = binding as VB
            setContentView(this.binding.root)
        }
        initView()
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
            if (getTitleBar() != null) {
                // Lets ImmersionBar adjust the found toolbar to sit with the status bar it just
                // configured.
                ImmersionBar.setTitleBar(this, getTitleBar())
            }
        }
        // Screen metrics from the default display. The floating button's y offset uses them: for
        // example, a height of 2400 px gives 0.7 × 2400 = 1680.
        metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        initData()
        onLeftClick()
        isShowIco()

        // The floating button is shown only on the current screen, tagged with its simple class
        // name, and docked right. The filter lists screens where it is not shown. A tap opens the
        // listening screen with action "notification".
        EasyFloat.with(this)
            .setLayout(R.layout.layout_drag) {
                it.findViewById<ImageView>(R.id.img_drag).setOnClickListener {
                    val intent = Intent(this, ListeningBookActivity::class.java)
                    intent.action = "notification"
                    startActivity(intent)
                    ActivityAnimationUtils.inActivity(this)
                }
            }
            .setTag(getRunningActivityName())
            .setDragEnable(true)
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setGravity(Gravity.RIGHT, 0, (metric?.heightPixels?.times(0.7))?.toInt()!!)
            .setFilter(
                LoginActivity::class.java,
                RegisterActivity::class.java,
                OtherLoginActivity::class.java,
                H5Activity::class.java,
                OtherLoginActivity::class.java,
                ForgetPwdActivity::class.java,
                ListeningBookActivity::class.java,
                SplashActivity::class.java,
                Camera2Activity::class.java,
                EditImageActivity::class.java,
                EditDistinguishImgActivity::class.java,
                CSJSplashActivity::class.java,
            )
            .show()

    }

    /**
     * Returns early unless the protocol flag equals "123". Otherwise, if either copy-reading
     * option is on, the clipboard check runs one second later through handler.
     */
    override fun onResume() {
        super.onResume()
        Log.i("onresume>>", getRunningActivityName().toString())
        if (UserModel.getInstance().getShowProtocol() != "123") return
        if (UserModel.getInstance()
                .getCopyUrlRead() || UserModel.getInstance().getCopyTextRead()
        ) {
            handler.sendEmptyMessageDelayed(0, 1000)
        }

    }

    /**
     * Runs two chained requests under a loading dialog. Every outcome path dismisses the dialog: a
     * non-200 code shows the server message, while a stream error closes the dialog silently.
     */
    private fun sendClipboardText(type: String) {
        LoadingDialogUtils.showProgress(this)
        // AutoDispose disposes at the lifecycle event matching the current state. A request
        // started while resumed is dropped on pause. The offered text is sent: closing the
        // offer has already cleared the clipboard.
        RetrofitClient.getInstance().getApi()
            .insertFunctionLog(getBaseJson(novelBookshelfTitle!!)).compose(
                RxScheduler.Flo_io_main()
            ).autoDispose(
                AndroidLifecycleScopeProvider.from(
                    this
                )
            ).subscribe({
                if (it.code == 200) {
                    // Stored here so that getBaseOnClickJson, called on the next line, sends this
                    // id.
                    baseNovelFunctionLogUId = it.data!!.novelFunctionLogUId
                    RetrofitClient.getInstance().getApi().oneClickReading(getBaseOnClickJson())
                        .compose(
                            RxScheduler.Flo_io_main()
                        ).autoDispose(
                            AndroidLifecycleScopeProvider.from(
                                this
                            )
                        ).subscribe({
                            if (it.code == 200) {
                                // Builds a shelf row with a one-item catalogue, such as
                                // [{"novelBookshelfCatalogueName": text,
                                // "novelBookshelfCatalogueUId": logId, "novelBookshelfUId":
                                // "type1"}]. The log id comes from the second response.
                                baseDbController = DbController.getInstance(this)
                                var baseBookShelf: DBBookShelfBean =
                                    DBBookShelfBean()
                                baseBookShelf.novelBookshelfUId = baseNovelBookshelfUId
                                baseBookShelf.novelBookshelfTitle = novelBookshelfTitle
                                var jsonArray = JsonArray()
                                var jsonObject = JsonObject()
                                jsonObject.addProperty("novelBookshelfCatalogueName",novelBookshelfTitle)
                                jsonObject.addProperty("novelBookshelfCatalogueUId",it.data?.novelFunctionLogUId)
                                jsonObject.addProperty("novelBookshelfUId",baseNovelBookshelfUId)
                                jsonArray.add(jsonObject)
                                Log.i("json--->",jsonArray.toString())
                                baseBookShelf.novelBookshelfCatalogueList = jsonArray.toString()
                                baseDbController?.insertOrReplaceBookShelf(baseBookShelf)
                                // The matching book row, at catalogue index 1. It carries the
                                // audio address, the function id and the timestamped content
                                // serialized with Gson.
                                var dbBook =
                                    DBBookBean()
                                dbBook.setNovelBookshelfUId(baseNovelBookshelfUId)
                                dbBook.setNovelBookshelfCatalogueUId(it.data?.novelFunctionLogUId)
                                dbBook.setNovelBookshelfCatalogueName(novelBookshelfTitle)
                                dbBook.setNovelBookshelfCatalogueIndex(1)
                                dbBook.setNovelFunctionUId(it.data?.novelFunctionUId)
                                dbBook.setNovelBookshelfCatalogueAudioAddress(it.data?.novelFunctionLogAddress)
                                // With no anchor saved, the default voice is stored, so the book
                                // row and later requests use the same value.
                                if (UserModel.getInstance().getAnchor().isEmpty()) {
                                    UserModel.getInstance()
                                        .savaAnchor(baseVoice)
                                }
                                dbBook.setAnchor(UserModel.getInstance().getAnchor())
                                dbBook.setTimestampContentArray(
                                    Gson().toJson(it.data?.novelFunctionLogHandleContextArray)
                                )
                                DateFormat.getDateTimeInstance(
                                    DateFormat.MEDIUM,
                                    DateFormat.MEDIUM
                                )
                                // Stamped with the current time as the playback date.
                                dbBook.setPlaybackDate(Date())
                                baseDbController?.insertOrReplace(dbBook)
                                // "join" stops here, once both rows are saved.
                                if (type == "join") {
                                    LoadingDialogUtils.dismiss()
                                    return@subscribe
                                }
                                novelBookshelfCatalogueUId =
                                    it.data!!.novelFunctionLogUId.toString()
                                // Reloads the shelf just written and parses its catalogue JSON
                                // into beans for the player.
                                if (baseNovelBookshelfUId.isNotEmpty()) {
                                    baseBookShelf =
                                        baseDbController!!.searchBookShelfByWhere(
                                            baseNovelBookshelfUId
                                        )
                                    mDatePlayList = JSONArray.parseArray(
                                        baseBookShelf.novelBookshelfCatalogueList,
                                        NovelBookShelfBean.NovelBookshelfCatalogueListBean::class.java
                                    )
                                }
                                // Every saved book whose shelf id matches. This becomes the
                                // playlist passed to the service.
                                playList =
                                    baseDbController!!.searchBookListByWhere(baseNovelBookshelfUId)
                                dbBookShelfBean = baseBookShelf

                                // On the first read, the service is started once so it keeps
                                // running independently of the binding, and then bound. conn
                                // starts playback when the connection arrives. Later reads reuse
                                // the existing binder.
                                if (!IsBindService) {
                                    if (intentStart == null) {
                                        intentStart = Intent(
                                            this,
                                            BookReadService::class.java
                                        )
                                        startService(intentStart)
                                    }
                                    bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
                                } else {
                                    mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
                                    mBookBind!!.setDBBookShelfInfo(baseBookShelf, mDatePlayList)
                                    mBookBind!!.PlayBook(true)
                                }
                                // Extras for the listening screen: the clipboard text as "url",
                                // the catalogue entry id and the shelf id.
                                var bundle = Bundle()
                                bundle.putString("url", novelBookshelfTitle)
                                bundle.putString(
                                    "novelBookshelfCatalogueUId",
                                    it.data?.novelFunctionLogUId
                                )
                                bundle.putString("novelBookshelfUId", baseNovelBookshelfUId)
                                ActivityAnimationUtils.inActivity(
                                    this,
                                    ListeningBookActivity::class.java,
                                    bundle
                                )
                                LoadingDialogUtils.dismiss()
                            } else {
                                ToastUtil.showMsg(this, it.msg)
                                LoadingDialogUtils.dismiss()
                            }
                        }, {
                            LoadingDialogUtils.dismiss()
                        })
                } else {
                    ToastUtil.showMsg(this, it.msg)
                    LoadingDialogUtils.dismiss()
                }
            }, {
                LoadingDialogUtils.dismiss()
            })
    }

    /**
     * Body for the reading request: the log id from the first call, the saved anchor or the
     * default voice, and a fixed channel name, all sent as JSON.
     */
    private fun getBaseOnClickJson(): RequestBody {
        var baseOnClickObj = JsonObject()
        baseOnClickObj.addProperty("novelFunctionLogUId", baseNovelFunctionLogUId)
        baseOnClickObj.addProperty(
            "voice",
            if (UserModel.getInstance().getAnchor().isEmpty()) baseVoice else UserModel.getInstance()
                .getAnchor()
        )
        baseOnClickObj.addProperty("channelName", "oppo")
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            baseOnClickObj.toString(),
        )
    }

    /**
     * A link fills the source-file field and a plain text fills the source-context field, with the
     * other left empty. The function id comes from the matching URL or text setting.
     */
    private fun getBaseJson(content: String): RequestBody {
        val baseObj = JsonObject()
        if (content.startsWith("http")) {
            baseObj.addProperty(
                "novelFunctionUId",
                UserModel.getInstance().getUrlNovelFunctionUId(),
            )
            baseObj.addProperty("novelFunctionLogSourceFile", content)
            baseObj.addProperty("novelFunctionLogSourceContext", "")
        } else {
            baseObj.addProperty(
                "novelFunctionUId",
                UserModel.getInstance().getTextNovelFunctionUId(),
            )
            baseObj.addProperty("novelFunctionLogSourceFile", "")
            baseObj.addProperty("novelFunctionLogSourceContext", content)
        }
        baseObj.addProperty("channelName", "oppo")
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            baseObj.toString(),
        )
    }

    /**
     * Unbinds only if this screen has created the service intent, meaning a read was started here.
     * This happens before super.onDestroy.
     */
    override fun onDestroy() {
        if (intentStart != null) unbindService(conn)
        super.onDestroy()
    }

    /**
     * Builds the ImmersionBar config used by statusBarConfig: dark font per the hook, a white
     * navigation bar and automatic dark-mode switching.
     */
    open protected fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f) // 自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
    }

    /**
     * Built on first access, then reused for the life of the activity.
     */
    open val statusBarConfig: ImmersionBar
        get() {
            if (mImmersionBar == null) {
                mImmersionBar = createStatusBarConfig()
            }
            return mImmersionBar!!
        }

    /**
     * Sets the toolbar's left icon to call onBackPressed. It does nothing when no toolbar is
     * found.
     */
    open fun onLeftClick() {
        if (getTitleBar() != null) {
            getTitleBar()!!.setLeftImg(if (isBlackBack()) R.drawable.black_back_ic else R.drawable.back) {
                onBackPressed()
            }
        }
    }

    /**
     * This and the toolbar setters below silently do nothing when there is no toolbar.
     */
    open fun setRightText(txt: String) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setRightTitle(txt)
        }
    }

    open fun setRightImg(img: Int) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setRightImg(img)
        }
    }

    open fun setOnRightImgClick(onClickListener: View.OnClickListener) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setRightImgClick(onClickListener)
        }
    }

    open fun setOnRightTextClick(onClickListener: View.OnClickListener) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setOnRightTitleClick(onClickListener)
        }
    }

    open fun setToolBarBackground(color: Int) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setBackgroundResource(color)
        }
    }

    /**
     * Does not call super, so only the toolbar shows the title. With no toolbar the call has no
     * effect.
     */
    override fun setTitle(title: CharSequence?) {
        if (getTitleBar() != null) {
            getTitleBar()!!.setMainTitle(title.toString())
            if (getTitleBar() != null)
                getTitleBar()!!.setMinddleTitleColor(if (isBlackText()) R.color.black else R.color.white)
        }
    }

    /**
     * Applies the exit animation pair after finishing.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_in_from_left, R.anim.activity_out_to_left)
    }

    /**
     * Both convenience overloads register the callback through the three-argument form and then
     * play the enter animation.
     */
    open fun startActivityForResult(
        clazz: Class<out Activity?>,
        callback: OnActivityCallback?
    ) {
        startActivityForResult(Intent(this, clazz), null, callback)
        ActivityAnimationUtils.inActivity(this)
    }

    open fun startActivityForResult(intent: Intent, callback: OnActivityCallback?) {
        startActivityForResult(intent, null, callback)
        ActivityAnimationUtils.inActivity(this)
    }

    open fun startActivityForResult(
        intent: Intent,
        options: Bundle?,
        callback: OnActivityCallback?
    ) {
        // The code is random in [0, 65535], which keeps it within the 16 bits that androidx
        // activities allow. A code that is already pending replaces the earlier callback.
        val requestCode = Random().nextInt(2.0.pow(16).toInt())
        activityCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode, options)
    }

    /**
     * Calls the registered callback and removes it, so each code is handled once. Codes with no
     * callback go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = activityCallbacks[requestCode]
        if (callback != null) {
            callback.onActivityResult(resultCode, data)
            activityCallbacks.remove(requestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Receives the result code and data for a request started through startActivityForResult with
     * a callback.
     */
    interface OnActivityCallback {
        /**
         * 结果回调
         */
        fun onActivityResult(resultCode: Int, data: Intent?)
    }
}
