/*
 * Shows text recognised from images, passed in through the intent, in an editable field above a
 * list of the image paths, and sends that text off to be read aloud. On tap, unchanged text goes
 * straight to a one-click reading request, while edited text is first saved with updateFunctionLog
 * and the reading request follows through the handler. A successful reading is written to the
 * local DB as one bookshelf record and one play-list record under shelf id "type4", reloaded into
 * playList and handed to BookReadService through its binder. ListeningBookActivity is then opened
 * and this screen finishes. The service is started and bound early in initData, so the binder is
 * usually ready when the result arrives.
 */
package com.dorrevex.audioreading.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.bean.NovelSyntheticSpeechBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.ImageReadContract
import com.garribex.network.presenter.ImageReadPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.ImageReadAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutImageReadingBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.service.BookReadService

import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 描述: 快捷阅读界面
 */
class ImageReadActivity : BaseMvpActivity<LayoutImageReadingBinding, ImageReadPresenter>(),
    View.OnClickListener, ImageReadContract.View {

    /**
     * Fallback voice, used in getOnClickJson and saved as the anchor in onOneClickReadSuccess when
     * UserModel has no anchor yet.
     */
    var voice: String = "siyue"//音色
    /**
     * Starts from the intent extra and is replaced by the returned novelFunctionLogUId; setBook
     * receives it as the chapter to play.
     */
    var novelBookshelfCatalogueUId: String = "" //章节ID
    /**
     * Key for searchBookListByWhere; set to "type4" after a success so the query finds the record
     * just inserted.
     */
    var novelBookshelfUId: String = ""// 在书架中的ID
    var dbBookShelfBean: DBBookShelfBean = DBBookShelfBean() //请求返回DB BookShelf的数据

     /**
      * Parsed from dbBookShelfBean.novelBookshelfCatalogueList, so after a success it holds the
      * single catalogue entry built there.
      */
     var mDatePlayList: MutableList<NovelBookShelfBean.NovelBookshelfCatalogueListBean> = mutableListOf() //        请求返回DB 播放列表数据

    /**
     * Null until onServiceConnected runs; the !! calls on it sit behind IsBindService being true.
     */
    private  var mBookBind: BookReadService.BookBind? = null //服务对象
    /**
     * Filled only by getSpeechContent.
     */
    var mDate: MutableList<NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean> =
        mutableListOf() //语音列表数据

    /**
     * Created once and reused, so the same intent starts and binds the service; non-null also
     * tells onDestroy that a bind was made.
     */
    private var intentStart: Intent? = null //启动服务的意图

    /*是否绑定服务的标识*/
    private var IsBindService = false

    /**
     * Empty until a reading succeeds and getPlayList fills it, which onServiceConnected checks
     * before pushing a book.
     */
    private var playList: MutableList<DBBookBean> = mutableListOf() //播放列表
    private var dbController: DbController? = null
    /**
     * Replaced in initData by the "data" string-list extra.
     */
    private var fileListPath = mutableListOf<String>()
    private val imageReadAdapter by lazy {
        ImageReadAdapter(fileListPath)
    }

    /**
     * 绑定服务连接
     */
    var conn: ServiceConnection = object : ServiceConnection {
        // Can fire from the early bind in initData or from the bind in onOneClickReadSuccess, so
        // it must cope with having no book yet.
        override fun onServiceConnected(
            name: ComponentName,
            service: IBinder
        ) { //在启动绑定服务于主Activity之间的通信连接
            IsBindService = true
            mBookBind = service as BookReadService.BookBind
            // Bound on open, before this screen has a book: the book playing now is left alone.
            if (playList.isEmpty()) return
            // Same order as the already-bound branch below: play list and chapter first, then
            // shelf info, then PlayBook(true).
            mBookBind!!.setBook(
                playList, novelBookshelfCatalogueUId
            )               //请求返回的播放列表数据               //章节ID
            mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList) //请求返回的播放列表数据
            mBookBind!!.PlayBook(true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            //绑定服务意外断开时会调用此方法，空实现
        }
    }

    /**
     * On code 200, builds shelf and play-list records from the response, stores them, gives them
     * to the service and moves to ListeningBookActivity; any other code only shows the message.
     */
    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            dbBookShelfBean = DBBookShelfBean()
            // "type4" is the fixed shelf id shared by the shelf record, its catalogue entry, the
            // play-list record and the bundle; getPlayList queries by it.
            dbBookShelfBean.novelBookshelfUId = "type4"
            dbBookShelfBean.novelBookshelfTitle = bean.data?.novelFunctionLogAddress
            // Catalogue is a one-element JSON array string, e.g.
            // [{"novelBookshelfCatalogueName":address,"novelBookshelfCatalogueUId":logUId,"novelBookshelfUId":"type4"}],
            // parsed back into mDatePlayList below.
            val jsonArray = JsonArray()
            val jsonObject = JsonObject()
            jsonObject.addProperty(
                "novelBookshelfCatalogueName",
                bean.data?.novelFunctionLogAddress
            )
            jsonObject.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            jsonObject.addProperty("novelBookshelfUId", "type4")
            jsonArray.add(jsonObject)
            Log.i("json--->", jsonArray.toString())
            dbBookShelfBean.novelBookshelfCatalogueList = jsonArray.toString()
            dbController?.deleteDBBookShelf(bean.data?.novelFunctionLogAddress.toString()) //    删除书架
            dbController?.insertOrReplaceBookShelf(dbBookShelfBean)  //        把数据添加到 书架

            //添加到 播放列表
            val dbBookBean = DBBookBean()
            dbBookBean.novelBookshelfUId = "type4"
            dbBookBean.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            dbBookBean.novelBookshelfCatalogueName = bean.data?.novelFunctionLogSourceFile
            // Index 1, since this record is the only chapter.
            dbBookBean.novelBookshelfCatalogueIndex = 1
            dbBookBean.novelFunctionUId = bean.data?.novelFunctionUId
            dbBookBean.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            // Saving the default voice first means the anchor read back on the next line is not
            // empty.
            val anchor: String = UserModel.getInstance().anchor
            if (anchor.isEmpty()) UserModel.getInstance().savaAnchor(
                voice
            )
            dbBookBean.anchor = UserModel.getInstance().anchor
            val gson = Gson()
            dbBookBean.timestampContentArray =
                gson.toJson(bean.data?.novelFunctionLogHandleContextArray) //这个数据应该是 语音列表数据
            dbBookBean.playbackDate = Date()

//            删除对应播放列表
            dbController?.deleteBook(bean.data?.novelFunctionLogUId.toString())
            //插入 对应播放列表
            dbController?.insertOrReplace(dbBookBean)
            // A null UId becomes the text "null" through toString.
            this.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId.toString()
            this.novelBookshelfUId = "type4"
            this.mDatePlayList = JSONArray.parseArray(
                dbBookShelfBean.novelBookshelfCatalogueList,
                NovelBookShelfBean.NovelBookshelfCatalogueListBean::class.java
            )
            // Must run after the insert, so the "type4" query returns the new record.
            getPlayList()
            // When not yet bound, the book reaches the service in onServiceConnected, because
            // playList is no longer empty by then.
            if (!IsBindService) { // 如果没有绑定 服务，就绑定服务并播放
                if (intentStart == null) {
                    intentStart = Intent(this, BookReadService::class.java)
                    startService(intentStart)
                }
                bindService(
                    intentStart, conn, BIND_AUTO_CREATE
                )  //   启动服务 并绑定 服务
            } else {
                mBookBind!!.setBook(
                    playList, novelBookshelfCatalogueUId
                )             //请求返回的播放列表数据               //章节ID
                mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)//请求返回的播放列表数据
                mBookBind!!.PlayBook(true)
            }
            val bundle = Bundle()
            bundle.putString("novelBookshelfCatalogueUId", this.novelBookshelfCatalogueUId)
            bundle.putString("novelBookshelfUId", "type4")
            ActivityAnimationUtils.inActivity(
                this,
                ListeningBookActivity::class.java,
                bundle
            )
            // Result 2000 is also set on back press and in onDestroy, so the caller sees it on
            // every exit.
            setResult(2000)
            finish()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    /**
     * Edited text is saved on the server; the reading request then goes out through the handler
     * after 10 ms, not directly.
     */
    override fun onUpdateFunctionSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            handler.sendEmptyMessageDelayed(0, 10)
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    /**
     * The message content is ignored: any message sends oneClickReading for the intent's log UId.
     */
    private val handler = Handler { message ->
        mPresenter?.oneClickReading(getOnClickJson(intent.getStringExtra("novelFunctionLogUId").toString()))
        return@Handler false
    }

    override fun initView() {
        setTitle("快速阅读")
        dbController = DbController.getInstance(this)
        // orEmpty keeps these fields non-null when the extras are missing.
        novelBookshelfCatalogueUId = intent.getStringExtra("novelBookshelfCatalogueUId").orEmpty()
        novelBookshelfUId = intent.getStringExtra("novelBookshelfUId").orEmpty()
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the button background follows whether the field is empty; onClick does not
            // check for empty text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.tvRead.setBackgroundResource(R.drawable.layout_fdd4c9_20)
                } else {
                    binding.tvRead.setBackgroundResource(R.drawable.layout_f86f4d_20)
                }
            }

        })
        binding.tvRead.setOnClickListener(this)
        binding.imgYuanTu.setOnClickListener(this)
        // mutate keeps the alpha change from reaching other views that share this drawable.
        binding.imgYuanTu.background.mutate().alpha = 125
    }

    override fun initData() {
        val novelFunctionLogSourceContext = intent.getStringExtra("novelFunctionLogSourceContext")
        binding.etContent.setText(novelFunctionLogSourceContext)
        // !! throws if the "data" extra is missing.
        fileListPath = intent.getStringArrayListExtra("data")!!
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = ImageReadAdapter(fileListPath)
        mPresenter = ImageReadPresenter()
        mPresenter?.attachView(this)
        // Binding on open lets the binder be ready when a reading result arrives.
        if (!IsBindService) { // 如果没有绑定 服务，就绑定服务并播放
            if (intentStart == null) {
                intentStart = Intent(this, BookReadService::class.java)
                startService(intentStart)
            }
            bindService(
                intentStart,
                conn,
                BIND_AUTO_CREATE
            )  //   启动服务 并绑定 服务
        }

    }

    /**
     * Reads the first play-list record for novelBookshelfUId, parses its timestampContentArray
     * into mDate and puts all segment texts, joined, into the field; does nothing when no record
     * matches.
     */
    private fun getSpeechContent() {
        val text = mutableListOf<Any>()
        val dbBookBean = DBBookBean()
        val searchBookListByWhere =
            dbController?.searchBookListByWhere(novelBookshelfUId)!! //按书架ID查询播放列表
        if (searchBookListByWhere.size != 0) {
            mDate = JSONArray.parseArray(
                searchBookListByWhere[0].timestampContentArray,
                NovelSyntheticSpeechBean.BookVoBean.TimestampContentBean::class.java
            )  //   把后端转化成的 章节数据
            var contentText = ""
            var i = 0
            // Joins in list order, e.g. segments "Hello " and "world" give "Hello world".
            while (i <= mDate.size - 1) {
                contentText += mDate[i].text
                i++
            }
            binding.etContent.setText(contentText)
        }
    }

    private fun getPlayList(): MutableList<DBBookBean> {
        // !! throws if dbController is null, which it is before initView runs.
        playList = dbController?.searchBookListByWhere(novelBookshelfUId)!!
        return playList
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_read -> {
                // A missing extra becomes "null" through toString, so it only matches if the field
                // holds that exact text.
                if (intent.getStringExtra("novelFunctionLogSourceContext")
                        .toString() == binding.etContent.text.toString()
                ) {
                    mPresenter?.oneClickReading(getOnClickJson(intent.getStringExtra("novelFunctionLogUId").toString()))
                } else {
                    mPresenter?.updateFunctionLog(updateFunctionLog(intent.getStringExtra("novelFunctionLogUId").toString()))
                }
            }
            R.id.img_yuan_tu -> {
               // Tapping the image control shows or hides the image-path list.
               if (binding.recyclerView.visibility == View.VISIBLE){
                   binding.recyclerView.visibility = View.GONE
               }else{
                   binding.recyclerView.visibility = View.VISIBLE
               }
                val imageView = ImageView(this)
            }
        }
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun getLayoutId(): Int = R.layout.layout_image_reading

    override fun onError(errMessage: String) {
    }

    /**
     * Builds {"novelFunctionLogUId":…, "voice":anchor or the default voice, "channelName":fixed
     * value} as a JSON request body.
     */
    private fun getOnClickJson(novelFunctionLogUId: String): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionLogUId", novelFunctionLogUId)
        jsonObject.addProperty(
            "voice", UserModel.getInstance().anchor
                .toString().ifEmpty { voice }
        )
        jsonObject.addProperty("channelName", "oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    /**
     * Sends the field's current text as the new source context for this log UId.
     */
    private fun updateFunctionLog(novelFunctionLogUId: String): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionLogUId", novelFunctionLogUId)
        jsonObject.addProperty("novelFunctionLogSourceContext", binding.etContent.text.toString())
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    override fun onBackPressed() {
        setResult(2000)
        super.onBackPressed()
    }

    override fun onDestroy() {
        setResult(2000)
        // Unbinds only when a bind was made; the service was also started with startService, so it
        // keeps running after unbinding.
        if (intentStart != null) unbindService(conn)
        super.onDestroy()
    }
}
