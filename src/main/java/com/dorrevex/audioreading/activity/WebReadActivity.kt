/*
 * Lets the user turn a web page address into an audio reading, then opens ReadH5Activity to play
 * it. An address comes from the text box (normalized in onClick) or from a tapped server shortcut,
 * and is sent with insertFunctionLog. A 200 reply stores novelFunctionLogUId and requests
 * oneClickReading, whose success saves a bookshelf row and a book row under the "type3" key before
 * navigating. A 500 reply swaps the address scheme and retries once through insertFunctionLog2.
 * The shared url field is read by the request builders and the save step, and the history list is
 * reloaded from the database in onResume.
 */
package com.dorrevex.audioreading.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelShortcutBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.WebReadContract
import com.garribex.network.presenter.WebReadPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.WebHistoryAdapter
import com.dorrevex.audioreading.adapter.WebReadAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutWebReadBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.wiget.IosPop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.ArrayList
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

class WebReadActivity : BaseMvpActivity<LayoutWebReadBinding, WebReadPresenter>(),
    WebReadContract.View, View.OnClickListener {
    /**
     * Kept in a field so onClickListener can dismiss the popup that onClick created.
     */
    private var iosPop: IosPop? = null
    /**
     * Changed by the text watcher, a shortcut tap, onClick normalization and the scheme swap;
     * whatever it holds when a reply arrives is what gets saved.
     */
    var url = ""
    /**
     * Filled only from a 200 insert reply, so oneClickReading must run after an insert succeeds or
     * the body carries an empty id.
     */
    var novelFunctionLogUId = ""
    /**
     * Fallback voice, sent and saved as the anchor when the user has none stored.
     */
    var voice = "siyue"
    var dbController: DbController? = null

    /**
     * History rows shown in rv; replaced in onResume and emptied by the delete confirmation.
     */
    var mDate: MutableList<DBBookBean> = ArrayList()

    /**
     * Built on first use in initData with the list held then; later lists reach it through
     * setNewInstance.
     */
    private val webHistoryAdapter by lazy { WebHistoryAdapter(mDate) }

    override fun getLayoutId() = R.layout.layout_web_read
    override fun initView() {
        setTitle("网页阅读")
        val context = this
        dbController = DbController.getInstance(context)
        // Attached here so mPresenter is already set when initData calls novelShortcut.
        var presenter = WebReadPresenter()
        presenter.attachView(this)
        mPresenter = presenter
        binding!!.tvRead.setOnClickListener(this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.tvDelete.setOnClickListener(this)

        binding!!.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Copies the raw text into url on every edit; an empty box disables the read button
            // and gives it the pale background.
            override fun afterTextChanged(s: Editable?) {
                url = s.toString()
                if (s.toString().length == 0) {
                    binding!!.tvRead.isClickable = false
                    binding!!.tvRead.setBackgroundResource(R.drawable.layout_fdd4c9_20)
                } else {
                    binding!!.tvRead.isClickable = true
                    binding!!.tvRead.setBackgroundResource(R.drawable.layout_f86f4d_20)
                }
            }
        })
    }

    override fun initData() {
        mPresenter!!.novelShortcut()
        binding!!.rv.adapter = webHistoryAdapter
    }

    override fun onResume() {
        super.onResume()
//获取存储的url标记，用于网页列表bean对象查找过滤
        mDate = dbController?.searchBookListByNovelBookshelfUId("type3")!!

        webHistoryAdapter.setNewInstance(mDate)
        webHistoryAdapter.notifyDataSetChanged()
        // The history section is shown only when at least one stored row exists.
        if (mDate!!.size == 0) {
            binding!!.layoutContent.visibility = View.GONE
        } else {
            binding!!.layoutContent.visibility = View.VISIBLE
        }
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {}

    /**
     * Body shared by both insert calls; novelFunctionUId comes from the launching intent, and the
     * source file is the current url.
     */
    private fun getJson(): RequestBody {
        val json = JsonObject()
        json.addProperty("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
        json.addProperty("novelFunctionLogSourceFile", url)
        json.addProperty("novelFunctionLogSourceContext", "")
        json.addProperty("channelName", "oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
    }

    /**
     * The voice sent is the saved anchor when it is non-empty, otherwise the default voice field.
     */
    private fun getOnClickJson(): RequestBody {
        val json = JsonObject()
        json.addProperty("novelFunctionLogUId", novelFunctionLogUId)
        val anchor = UserModel.getInstance()!!.anchor
        json.addProperty("voice", if (anchor.isEmpty()) voice else anchor)
        json.addProperty("channelName", "oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), json.toString())
    }

    /**
     * If data is null the adapter is null and the shortcut list stays empty. A tap uses the
     * shortcut address as is, without normalization, and starts the same insert flow as the read
     * button.
     */
    override fun onSuccess(bean: BaseArrayBean<NovelShortcutBean>) {
        val adapter = bean.data?.let { WebReadAdapter(it) }
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            url = item.novelShortcutWeb!!
            if (mPresenter != null)
                mPresenter!!.insertFunctionLog(getJson())
        }
        binding!!.recyclerView.adapter = adapter
    }

    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200) {
            novelFunctionLogUId = bean.data!!.novelFunctionLogUId
            if (mPresenter != null)
                mPresenter!!.oneClickReading(getOnClickJson())
        } else if (bean.code == 500) {
            //判断当前地址是否走了http、https的路径
            if (url.startsWith("https")) {
                url = url.replaceFirst("https", "http")
            } else if (url.startsWith("http")) {
                url = url.replaceFirst("http", "https")
            }
            if (mPresenter != null)
                mPresenter!!.insertFunctionLog2(getJson())
        } else ToastUtil.showMsg(this, bean.msg)
    }

    /**
     * Saves the shelf row before the book row, then opens the player with the url and the returned
     * log id.
     */
    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            var dbBookShelf = DBBookShelfBean();
            dbBookShelf.novelBookshelfUId = "type3"
            dbBookShelf.novelBookshelfTitle = url
            // The catalogue is a one-entry JSON array such as
            // [{"novelBookshelfCatalogueName":url,"novelBookshelfCatalogueUId":id,"novelBookshelfUId":"type3"}].
            val array = JsonArray()
            val json = JsonObject()
            json.addProperty("novelBookshelfCatalogueName", url)
            json.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            json.addProperty("novelBookshelfUId", "type3")
            array.add(json)
            Log.i("json--->", array.toString())
            dbBookShelf.novelBookshelfCatalogueList = array.toString()
            //存储本次的记录
            dbController?.insertOrReplaceBookShelf(dbBookShelf);

            var book = DBBookBean()
            book.novelBookshelfUId = "type3";
            book.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            book.novelBookshelfCatalogueName = url
            book.novelBookshelfCatalogueIndex = 1;
            book.novelFunctionUId = bean.data?.novelFunctionUId
            book.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            // Saving the default voice here keeps book.anchor equal to the voice getOnClickJson
            // sent when no anchor was stored.
            if (UserModel.getInstance()!!.anchor.isEmpty()) {
                UserModel.getInstance()!!.savaAnchor(voice)
            }
            book.anchor = UserModel.getInstance()!!.anchor
            // The timestamp array is stored as a Gson JSON string.
            book.timestampContentArray = Gson().toJson(bean.data?.novelFunctionLogHandleContextArray)
            // Records the moment this reading was created.
            book.playbackDate = Date()
            dbController?.insertOrReplace(book)
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            bundle.putString("novelBookshelfUId", "type3")
            ActivityAnimationUtils.inActivity(this, ReadH5Activity::class.java, bundle)
        } else ToastUtil.showMsg(this, bean.msg)
    }

    override fun onInsertFunctionSuccess2(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200) {
            novelFunctionLogUId = bean.data!!.novelFunctionLogUId
            if (mPresenter != null)
                mPresenter!!.oneClickReading(getOnClickJson())
        } else ToastUtil.showMsg(this, bean.msg)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_read -> {
                if (binding!!.etContent.text.toString().length > 0) {
                    url = binding!!.etContent.text.toString();
                    if (!url.startsWith("http") && !url.startsWith("www."))
                        url = url.let { "www.$it" }
                    if (!url.startsWith("http") && !url.startsWith("https"))
                        url = url.let { "http://$it" }
                    // Looks only past the scheme so the slashes in "://" do not count as a path.
                    if (!url.substringAfter("://").contains("/")) {
                        url = url.let { "${url}/" }
                    }
                    if (mPresenter != null) {
                        mPresenter!!.insertFunctionLog(getJson())
                    }
                }

            }
            R.id.tv_delete -> {
                // Passes onClickListener so the popup's cancel and confirm buttons are handled
                // below.
                iosPop = IosPop(this, onClickListener)
                XPopup.Builder(this)
                    .asCustom(iosPop)
                    .show()
            }
        }

    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.tv_cancel -> iosPop?.dismiss()
            R.id.tv_sure -> {
                //删除所有的item数据
                var iterator = mDate.iterator()
                while (iterator.hasNext()) {
                    var bookBean = iterator.next()
                    dbController?.deleteBook(bookBean.novelBookshelfCatalogueUId)
                    iterator.remove()
                }
                //做重新赋值处理，不然remove项位置会全部错误，导致后续出现问题
                webHistoryAdapter.setNewInstance(mDate)
                webHistoryAdapter.notifyDataSetChanged()
                iosPop?.dismiss()
                binding!!.layoutContent.visibility = View.GONE

            }
        }
    }

    //handler通知点击后显示获取的音频播放界面
    private val handler = Handler({
        if (mPresenter != null) {
            mPresenter!!.oneClickReading(getOnClickJson())
        }
        false
    })

    /**
     * 用正则校验字符串是否为网址
     */
    fun isHttpUrl(urls: String): Boolean {
        var isurl = false

        val regex: String =
            "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                .toString() + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)" //设置正则表达式
        val pat: Pattern = Pattern.compile(regex.trim { it <= ' ' })
        val mat: Matcher = pat.matcher(urls.trim { it <= ' ' })
        isurl = mat.matches()
        return isurl
    }
}
