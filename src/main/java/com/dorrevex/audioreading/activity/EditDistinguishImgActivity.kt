/*
 * Uploads a set of page images for recognition, records the upload as a function log, and then
 * opens ImageReadActivity to read the result. initView attaches the presenter and starts a
 * scanning-line animation. initData builds one multipart request from the "data" paths, optionally
 * merged with edited "dataApply" paths, and sends it through appUploadPicture. The presenter's
 * callbacks then chain the steps: onSuccess passes the upload result to insertFunctionLog, and
 * onInsertFunctionSuccess opens the reader and passes result code 2000 back to the caller.
 * onOneClickReadSuccess first stores a bookshelf row and a book row under the fixed shelf id
 * "type4" and then opens the reader.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.EditDistinguishContract
import com.garribex.network.presenter.EditDistinguishPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutEditDistinguishImgBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditDistinguishImgActivity : BaseMvpActivity<LayoutEditDistinguishImgBinding, EditDistinguishPresenter>(), EditDistinguishContract.View {

    private var myToolbar: Toolbar? = null
    var dbController: DbController? = null
    /**
     * Default voice, used whenever UserModel holds an empty anchor.
     */
    var voice = "siyue"
    /**
     * Paths of the original pages from the "data" extra; in the partial-edit case, entries are
     * overwritten in place by edited paths.
     */
    private var fileListPath: MutableList<String> = ArrayList()
    /**
     * Edited page paths from the optional "dataApply" extra; empty when that extra is absent.
     */
    private var fileListApplyPath: MutableList<String> = ArrayList()
    private var fileListTempPath: MutableList<String> = ArrayList()

    override fun initView() {
        // initData calls appUploadPicture through mPresenter with a null-safe call, so the
        // presenter must be attached here first, or the upload is silently skipped.
        val presenter = EditDistinguishPresenter()
        presenter.attachView(this)
        mPresenter = presenter
        //沉浸式
        myToolbar = findViewById(R.id.my_toolbar)
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
            .titleBar(myToolbar)//解决状态栏和布局重叠问题
            .init()
        binding.returnBack.setOnClickListener { v: View? -> finish() }
        initAnimation()
        //初始化数据库控制类
        dbController = DbController.getInstance(this)
    }

    private fun initAnimation() {
        // The line stays fixed on X and moves from the top of its parent to 90% of the parent's
        // height; with 2000 ms, a linear interpolator and RESTART, it sweeps down once every 2
        // seconds and jumps back to the top. onError stops it.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,  //X方向开始位置（绝对值）
            0f,
            Animation.ABSOLUTE,  //X方向结束位置（绝对值）
            0f,
            Animation.RELATIVE_TO_PARENT,   //开始位置为父控件高度的0%
            0f,  //结束位置为父控件高度的90%
            Animation.RELATIVE_TO_PARENT, 0.9f
        )
        animation.duration = 2000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        animation.interpolator = LinearInterpolator()
        binding.imgLine.animation = animation
    }

    override fun initData() {
        if (intent.getStringArrayListExtra("dataApply") != null) {
            fileListApplyPath = intent.getStringArrayListExtra("dataApply")!!
        }
        //原来要的图片
        fileListPath.addAll(intent.getStringArrayListExtra("data")!!)
        val applyPartList: MutableList<MultipartBody.Part> = ArrayList()
        // There are three cases. With no edits, the originals are uploaded. If the edit count
        // equals the original count, only the edited paths are uploaded. Otherwise each edit
        // replaces its matching original, and the merged list is uploaded.
        if (fileListApplyPath.size != 0) {
            //修改后要传的图片
            if (fileListApplyPath.size == fileListPath.size) {
                // The preview always shows the first original page, even when edited files are
                // what get uploaded.
                Glide.with(this)
                    .load(File(fileListPath[0]))
                    .into(binding.img)
                for (i in fileListApplyPath.indices) {
                    // Each part uses form field "files", the absolute path as its file name and
                    // type image/png, whatever the file's real format.
                    val requestBody: RequestBody = RequestBody.create(
                        "image/png".toMediaTypeOrNull(),
                        File(fileListApplyPath[i])
                    )
                    val imgPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "files",
                        File(fileListApplyPath[i]).absolutePath,
                        requestBody
                    )
                    applyPartList.add(imgPart)
                }
            } else {
                Glide.with(this)
                    .load(File(fileListPath[0]))
                    .into(binding.img)
                for (i in fileListApplyPath.indices) {
                    // The match key runs from the first "第" up to, but not including, the last
                    // "."; e.g. ".../第3页.png" gives "第3页". Each edited path must contain "第"
                    // before its last ".", or substring throws.
                    val start = fileListApplyPath[i].indexOf("第")
                    val end = fileListApplyPath[i].lastIndexOf(".")
                    val result = fileListApplyPath[i].substring(start, end)
                    //判断要修改的图片名字在fileListPath路径中是否存在，有就修改
                    for (j in fileListPath.indices) {
                        if (fileListPath[j].contains("$result.")) {
                            // Every original path containing the key followed by "." is replaced,
                            // so one edit can overwrite several entries.
                            fileListPath[j] = fileListApplyPath[i]
                        }
                    }
                }
                // Uploads the merged list in the original page order, so untouched pages keep
                // their place between edited ones.
                for (i in fileListPath.indices) {
                    Log.i("iterator-->===", fileListPath[i])
                    val requestBody: RequestBody = RequestBody.create(
                        "image/png".toMediaTypeOrNull(),
                        File(fileListPath[i])
                    )
                    val imgPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "files",
                        File(fileListPath[i]).absolutePath,
                        requestBody
                    )
                    applyPartList.add(imgPart)
                }
            }
        } else {
            Glide.with(this)
                .load(File(fileListPath[0]))
                .into(binding.img)
            for (i in fileListPath.indices) {
                val requestBody: RequestBody = RequestBody.create(
                    "image/png".toMediaTypeOrNull(),
                    File(fileListPath[i])
                )
                val imgPart: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "files",
                    File(fileListPath[i]).absolutePath,
                    requestBody
                )
                applyPartList.add(imgPart)
            }
        }
        // All pages go in one request; the outcome arrives in onSuccess or onError.
        mPresenter?.appUploadPicture(applyPartList)
    }


    /**
     * Builds the insertFunctionLog body. url is the string form of the upload result's data. If
     * the "novelFunctionUId" extra is absent, Gson writes it as JSON null.
     */
    private fun getJson(url: String): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionUId", intent.getStringExtra("novelFunctionUId"))
        jsonObject.addProperty("novelFunctionLogSourceFile", url)
        jsonObject.addProperty("novelFunctionLogSourceContext", "")
        jsonObject.addProperty("channelName", "oppo")
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObject.toString()
        )
    }

    /**
     * Builds a request body that pairs a log id with a voice: the user's saved anchor, or voice
     * when the anchor is empty.
     */
    private fun getOnClickJson(
        novelFunctionLogUId: String
    ): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionLogUId",  novelFunctionLogUId)
        val anchor = UserModel.getInstance().anchor
        jsonObject.addProperty(
            "voice",
            if (anchor.isEmpty()) voice else anchor
        )
        jsonObject.addProperty("channelName", "oppo")
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            jsonObject.toString()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_edit_distinguish_img
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            // Second step of the chain: the uploaded file reference is recorded as a function log,
            // answered in onInsertFunctionSuccess.
            mPresenter?.insertFunctionLog(getJson(bean.data.toString()))
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onError(errMessage: String) {
        hideLoading()
        // Stops the scanning line so a failed upload no longer looks as if it is in progress.
        binding.imgLine.clearAnimation()
        ToastUtil.showMsg(this, errMessage)
    }

    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if (bean.code == 200) {
            val bundle = Bundle()
            // Code 200 opens the reader with the log data and the original "data" paths, not the
            // merged list. bean.data!! below throws if the server sends no data.
            bundle.putString("novelFunctionLogUId", bean.data?.novelFunctionLogUId)
            bundle.putString("novelFunctionLogSourceContext", bean.data?.novelFunctionLogSourceContext)
            val list = intent.getStringArrayListExtra("data")!!
            bundle.putStringArrayList("data", list)
            bundle.putString("test",bean.data!!.novelFunctionLogSourceFile)
            val intent = Intent(
                this,
                ImageReadActivity::class.java
            )
            intent.putExtras(bundle)
            startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    Log.i("onActivityResult" ,resultCode.toString())
                    // Only result 2000 from the reader closes this screen and is passed on; any
                    // other code leaves the user here.
                    if(resultCode == 2000){
                        setResult(2000)
                        finish()
                    }
                }
            })
        } else if (bean.code == 201) {
            // Code 201 skips the reader and closes with 2000, just as a finished read does.
            setResult(2000)
            finish()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            // Every one-click read overwrites the same shelf entry "type4". Its catalogue is a
            // one-element JSON array holding this log's audio address and id.
            val dbBookShelfBean = DBBookShelfBean()
            dbBookShelfBean.novelBookshelfUId = "type4"
            dbBookShelfBean.novelBookshelfTitle = bean.data?.novelFunctionLogAddress
            val readArray = JsonArray()
            val readObject = JsonObject()
            readObject.addProperty("novelBookshelfCatalogueName", bean.data?.novelFunctionLogAddress)
            readObject.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            readObject.addProperty("novelBookshelfUId", "type4")
            readArray.add(readObject)
            Log.i("json--->", readArray.toString())
            dbBookShelfBean.novelBookshelfCatalogueList = readArray.toString()
            //更新bookshelf数据库
            dbController?.insertOrReplaceBookShelf(dbBookShelfBean)

            val dbBook = DBBookBean()
            dbBook.novelBookshelfUId = "type4"
            dbBook.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            dbBook.novelBookshelfCatalogueName =  bean.data?.novelFunctionLogSourceFile
            // The book row is index 1 of the "type4" shelf and keeps the audio address, the voice
            // and the Gson-serialized timestamp array for playback.
            dbBook.novelBookshelfCatalogueIndex = 1
            dbBook.novelFunctionUId = bean.data?.novelFunctionUId
            dbBook.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            // Saves the default voice when none is set, so the stored row and later requests use
            // the same anchor.
            if (UserModel.getInstance().anchor.isEmpty()) {
                UserModel.getInstance().savaAnchor(voice)
            }
            dbBook.anchor = UserModel.getInstance().anchor
            dbBook.timestampContentArray = Gson().toJson(bean.data?.novelFunctionLogHandleContextArray)
            dbBook.playbackDate = Date()
            dbController?.insertOrReplace(dbBook)

            val bundle = Bundle()
            bundle.putString("novelBookshelfCatalogueUId", bean.data?. novelFunctionLogUId)
            bundle.putString("novelBookshelfUId","type4")
            val list = intent.getStringArrayListExtra("data")!!
            bundle.putStringArrayList("data", list)
            val intent = Intent(this, ImageReadActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    Log.i("onActivityResult" ,resultCode.toString())
                    // Unlike the insert path, any result code from the reader closes this screen
                    // with 2000.
                    setResult(2000)
                    finish()
                }
            })
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }
}
