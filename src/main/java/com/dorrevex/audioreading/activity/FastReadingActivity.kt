/*
 * Turns text typed into a box into an audio book played by BookReadService, in two server steps
 * and then local storage. A tap sends insertFunctionLog. Its reply supplies novelFunctionLogUId,
 * which the oneClickReading request needs, so the two calls must run in that order. On the second
 * reply, one shelf record and one book record are written under the shelf id "type1" and read back
 * into playList, dbBookShelfBean and mDatePlayList. These go to the service through its binder,
 * either at once or from conn once binding connects. The screen then opens ListeningBookActivity.
 */
package com.dorrevex.audioreading.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.FastReadContract
import com.garribex.network.presenter.FastReadPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutFastReadingBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.service.BookReadService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Date

/**
 * Acts as the presenter's view, so replies come back through the onXxx callbacks, and as the click
 * handler for the read button.
 */
class FastReadingActivity : BaseMvpActivity<LayoutFastReadingBinding, FastReadPresenter>(), FastReadContract.View,
    View.OnClickListener {
    /**
     * Empty until onInsertFunctionSuccess fills it from the first reply; getOnclickJson sends
     * whatever it holds.
     */
    var novelFunctionLogUId: String = ""
    private var intentStart: Intent? = null
    private var mBookBind: BookReadService.BookBind? = null
    /**
     * Set true only in onServiceConnected and never cleared here. It decides whether a reply binds
     * the service or switches the book on the existing binder.
     */
    private var IsBindService = false
    /**
     * Fallback voice, used when UserModel has no saved anchor.
     */
    var voice = "siyue"

    var novelBookshelfCatalogueUId = ""
    var novelBookshelfUId = ""

    var dbController: DbController? = null

    var dbBookShelfBean: DBBookShelfBean = DBBookShelfBean()

    var mDatePlayList: List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> = ArrayList()
    private var playList: List<DBBookBean> = ArrayList()

    var conn: ServiceConnection = object : ServiceConnection {
        // Does nothing, so mBookBind and IsBindService keep their last values after a disconnect.
        override fun onServiceDisconnected(name: ComponentName) {
        }

        // Runs only after the first bindService. It hands over playList, the shelf and
        // mDatePlayList, which were loaded before bindService was called.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            IsBindService = true
            mBookBind = service as BookReadService.BookBind
            mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
            mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
            mBookBind!!.PlayBook(true)
        }
    }

    override fun initView() {
        setTitle("快速阅读")
        setRightImg(R.drawable.history_ic)
        // Attaching this activity routes the presenter's results to onInsertFunctionSuccess and
        // onOneClickReadSuccess.
        mPresenter = FastReadPresenter().apply { attachView(this@FastReadingActivity) }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only swaps the button background: the first drawable for empty text, the second
            // otherwise. onClick checks the length itself.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()){
                    binding.tvRead.setBackgroundResource(R.drawable.layout_fdd4c9_20)
                }else{
                    binding.tvRead.setBackgroundResource(R.drawable.layout_f86f4d_20)
                }
            }

        })
        binding.tvRead.setOnClickListener(this)
        dbController = DbController.getInstance(this)
        setOnRightImgClick {
            ActivityAnimationUtils.inActivity(this, ReadingHistoryActivity::class.java)
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        // intentStart is non-null only once bindService has been called, so unbindService runs
        // only after a bind. The service was also started with startService, so unbinding does not
        // stop it.
        if (intentStart != null) unbindService(conn)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fast_reading
    }

    override fun onError(errMessage: String) {

    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    /**
     * First step. Code 200 stores the log id and starts the second request. Any other code only
     * shows the server message.
     */
    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200) {
            novelFunctionLogUId = bean.data!!.novelFunctionLogUId
            mPresenter?.oneClickReading(getOnclickJson())
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            var shelfBean: DBBookShelfBean = DBBookShelfBean()
            // Every quick read uses the same fixed shelf id "type1" for the shelf record, the book
            // record and the later lookups.
            shelfBean.novelBookshelfUId = "type1"
            shelfBean.novelBookshelfTitle = binding.etContent.text.toString()
            // Builds a one-item catalogue stored as a string. For example, text "abc" and id "X"
            // give
            // [{"novelBookshelfCatalogueName":"abc","novelBookshelfCatalogueUId":"X","novelBookshelfUId":"type1"}].
            var array = JsonArray()
            var obj = JsonObject()
            obj.addProperty("novelBookshelfCatalogueName", binding.etContent.text.toString())
            obj.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            obj.addProperty("novelBookshelfUId", "type1")
            array.add(obj)
            Log.i("json--->", array.toString())

            shelfBean.novelBookshelfCatalogueList = array.toString()
            dbController?.insertOrReplaceBookShelf(shelfBean)

            //初始化当前列表
            var playBean: DBBookBean = DBBookBean()
            playBean.novelBookshelfUId = "type1"
            playBean.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            playBean.novelBookshelfCatalogueName = binding.etContent.text.toString()
            // The single entry is given index 1.
            playBean.novelBookshelfCatalogueIndex = 1

            playBean.novelFunctionUId = bean.data?.novelFunctionUId
            playBean.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            // Saves the default voice when none is saved yet, so the stored anchor matches the
            // voice sent in getOnclickJson.
            if (UserModel.getInstance().anchor.isEmpty()) UserModel.getInstance().savaAnchor(voice!!)
            playBean.anchor = UserModel.getInstance().anchor
            // Gson writes the timestamp array as JSON text. A null array becomes "null".
            playBean.timestampContentArray = Gson().toJson(bean.data?.novelFunctionLogHandleContextArray)

            playBean.playbackDate = Date()

            dbController?.insertOrReplace(playBean)

            //正在读的小说ID
            novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId.toString()
            //当前正在读的
            novelBookshelfUId = "type1"
            //获取整个列表
            if (novelBookshelfUId!!.length > 0) {
                //全部数据
                shelfBean = dbController!!.searchBookShelfByWhere(novelBookshelfUId!!)
                // Reads the shelf back from the database and parses its catalogue string with
                // fastjson into the list handed to the service.
                mDatePlayList = JSONArray.parseArray(
                    shelfBean.getNovelBookshelfCatalogueList(),
                    NovelBookShelfBean.NovelBookshelfCatalogueListBean::class.java
                )
            }
            //播放列表
            playList = dbController!!.searchBookListByWhere(novelBookshelfUId!!)
            // Kept in fields because, on first use, the service receives these values later, in
            // conn.onServiceConnected.
            dbBookShelfBean = shelfBean
            // If the bind is still pending, this path runs again and calls bindService again with
            // the same intent.
            if (!IsBindService)//判断有没有绑定服务
            {
                if (intentStart == null) {
                    // The intent is created and the service started only once. Later binds reuse
                    // the same intent.
                    intentStart = Intent(this, BookReadService::class.java)
                    startService(intentStart)
                }
                bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
            } else  //已经绑定了 直接切换小说
            {
                // Same three calls, in the same order, as onServiceConnected, made straight on the
                // existing binder.
                mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
                mBookBind!!.setDBBookShelfInfo(shelfBean, mDatePlayList)
                mBookBind!!.PlayBook(true)
            }

            var bundle: Bundle = Bundle()
            // The "url" key carries the entered text.
            bundle.putString("url", binding.etContent.text.toString())
            bundle.putString("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId ?: null)
            bundle.putString("novelBookshelfUId", "type1")
            // Opens right away, without waiting for the service to connect.
            ActivityAnimationUtils.inActivity(this, ListeningBookActivity::class.java, bundle)

        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    /**
     * Body for insertFunctionLog. novelFunctionUId comes from the launching intent's extra, the
     * source file is left empty, and the typed text is the content.
     */
    private fun getJson(): RequestBody {
        var obj = JsonObject()
        obj.addProperty("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
        obj.addProperty("novelFunctionLogSourceFile", "")
        obj.addProperty("novelFunctionLogSourceContext", binding.etContent.text.toString())
        obj.addProperty("channelName", "oppo")
        // Uses OkHttp's RequestBody.create overload that takes the media type first and a string
        // body.
        return RequestBody.create("application/json".toMediaTypeOrNull(), obj.toString())
    }

    /**
     * Needs novelFunctionLogUId from onInsertFunctionSuccess. The voice is the saved anchor, or
     * "siyue" when none is saved.
     */
    private fun getOnclickJson(): RequestBody {
        var obj = JsonObject()
        obj.addProperty("novelFunctionLogUId", novelFunctionLogUId)
        obj.addProperty("voice", UserModel.getInstance().anchor.ifEmpty { voice })
        obj.addProperty("channelName", "oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), obj.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_read -> {
                // Empty text sends no request. Taps on views with other ids are ignored.
                if (binding.etContent.text.toString().length > 0) {
                    mPresenter?.insertFunctionLog(getJson())
                }
            }
        }

    }

}
