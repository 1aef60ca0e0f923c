/*
 * Lets the user pick a text file or a folder on two swipeable pages, uploads the pick through the
 * presenter, and turns the server's reply into something to listen to. Each server callback starts
 * the next request: upload result URL, then a function log record, then a one-click reading
 * request. The final success writes a bookshelf row and a book row under the key "type2" into the
 * local database, hands them to BookReadService and opens ListeningBookActivity. The fragment
 * listeners fill type, fileManager and filePath, and onClick reads them. The playback fields must
 * be filled before the service binds, because onServiceConnected reads them.
 */
package com.dorrevex.audioreading.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.InsertFunctionLogBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.bean.OneClickReadingBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.TextReadContract
import com.garribex.network.presenter.TextReadPresenter
import com.leon.filemanagerlibrary.entity.FileManager
import com.leon.filemanagerlibrary.listener.OnFragmentFileSelectListener
import com.leon.filemanagerlibrary.listener.OnFragmentFolderSelectListener
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutTextReadingBinding
import com.dorrevex.audioreading.db.DBBookBean
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.filemanager.FileSelectFragment
import com.dorrevex.audioreading.filemanager.FolderSelectFragment
import com.dorrevex.audioreading.service.BookReadService
import java.io.File
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as view for the presenter, as listener for both picker fragments, and as click handler for
 * the join and read buttons.
 */
class TextReadingActivity : BaseMvpActivity<LayoutTextReadingBinding, TextReadPresenter>(), OnFragmentFileSelectListener, OnFragmentFolderSelectListener,
    TextReadContract.View , View.OnClickListener {

    /**
     * Index 0 is the file page and index 1 the folder page; changeTitle and the header taps rely
     * on this order.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()
    private var fileFragment: FileSelectFragment? = null
    private var folderFragment: FolderSelectFragment? = null
    /**
     * The folder listener sets filePath and the file listener sets fileManager; type records which
     * of the two was picked last and stays null until the user picks something.
     */
    var filePath: String? = null
    var type: String? = null
    var fileManager: FileManager? = null
    private var fileType: String? = null
    private var myToolbar: Toolbar? = null

    /**
     * Default voice, used whenever the user's stored anchor is empty.
     */
    var voice: String = "siyue"

    override fun getLayoutId() = R.layout.layout_text_reading

    /**
     * The presenter and dbController are created here, so presenter callbacks and the database
     * writes in onOneClickReadSuccess depend on initView having run.
     */
    override fun initView() {
        myToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        ImmersionBar.with(this).navigationBarDarkIcon(true).statusBarDarkFont(true).titleBar(myToolbar).init()
        mPresenter = TextReadPresenter()
        mPresenter?.attachView(this)
        dbController = DbController.getInstance(this)
        Log.i("type-->",intent.getStringExtra("type").orEmpty())
        // The read button is shown only when the launching intent passes "type2"; the same extra
        // later picks the upload call in onClick.
        if (intent.getStringExtra("type") == "type2"){
            binding.tvRead.visibility = View.VISIBLE
        }else{
            binding.tvRead.visibility = View.GONE
        }
    }

    /**
     * The fixed "TXT" type is passed to the adapter together with both fragments.
     */
    override fun initData() {
        fileType = "TXT"

        fileFragment = FileSelectFragment()
        fileFragment!!.setOnFragmentFileSelectListener(this)
        fragmentList.add(fileFragment!!)
        folderFragment = FolderSelectFragment()
        folderFragment!!.setOnFragmentFolderSelectListener(this)
        fragmentList.add(folderFragment!!)
        binding.viewPager.adapter =
            TextReadingAdapter(supportFragmentManager, fragmentList, fileType!!)
        // Header taps only change currentItem, so this listener is what recolours the headers,
        // both after a swipe and after a tap.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                changeTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.headerFileTv.setOnClickListener(View.OnClickListener {
            binding.viewPager.currentItem = 0
        })
        binding.headerFolderTv.setOnClickListener(View.OnClickListener {
            binding.viewPager.currentItem = 1
        })
        binding.headerBackIv.setOnClickListener(View.OnClickListener {
            finish()
        })

        binding.tvJoin.setOnClickListener(this)
        binding.tvRead.setOnClickListener(this)
    }

    /**
     * Clears both headers to orange text with no background, then highlights one; a position other
     * than 0 or 1 leaves neither highlighted.
     */
    private fun changeTitle(position: Int){
        binding.headerFileTv.background = null
        binding.headerFileTv.setTextColor(Color.parseColor("#f86f4d"))
        binding.headerFolderTv.background = null
        binding.headerFolderTv.setTextColor(Color.parseColor("#f86f4d"))
        when(position) {
            0-> {
                binding.headerFileTv.background = resources.getDrawable(R.drawable.shape_header_title_selected)
                binding.headerFileTv.setTextColor(resources.getColor(R.color.white))
            }
            1-> {
                binding.headerFolderTv.background = resources.getDrawable(R.drawable.shape_header_title_selected)
                binding.headerFolderTv.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    override fun onDestroy() {
        // intentStart is set only just before the first bindService, so a non-null value means a
        // bind was made; unbindService throws for a connection that was never bound.
        if (intentStart != null) unbindService(conn)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to both fragments, since either may have started the request; the !!
        // relies on initData having created them.
        fileFragment!!.onActivityResult(requestCode, resultCode, data, this)
        folderFragment!!.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards permission results to both fragments in the same way.
        fileFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        folderFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i("permissions---","Permissions--success")
    }

    /**
     * The last pick wins: choosing a folder after a file switches type, so the upload then uses
     * filePath.
     */
    override fun onFileSelected(fileManager: FileManager?) {
        this.type = "FileSelected"
        this.fileManager = fileManager
        Log.i("type---","onFileSelected")
    }

    override fun onFolderSelected(path: String?) {
        this.type = "FolderSelected"
        this.filePath = path
        Log.i("type---","onFolderSelected")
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
     * Code 200 returns RESULT_OK to the caller and closes the screen; any other code shows the
     * server message and keeps the screen open.
     */
    override fun onSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200){
            setResult(Activity.RESULT_OK)
            finish()
        }else{
            ToastUtil.showMsg(this,bean.msg)
        }
    }

    /**
     * First step of the chain: the returned data is stored as text in url and sent on to
     * insertFunctionLog.
     */
    override fun onUploadSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            url = bean.data.toString()
            mPresenter?.insertFunctionLog(getJson(url!!))
        } else {
            ToastUtil.showMsg(this,bean.msg)
        }
    }

    /**
     * Builds the insert-log body from the intent's "novelFunctionUId" extra, the uploaded file
     * URL, an empty context and the fixed channel "oppo".
     */
    private fun getJson(url: String): RequestBody{
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionUId",intent.getStringExtra("novelFunctionUId"))
        jsonObject.addProperty("novelFunctionLogSourceFile",url)
        jsonObject.addProperty("novelFunctionLogSourceContext","")
        jsonObject.addProperty("channelName","oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    var url: String? = null

    /**
     * Sends insertFunctionLog again with the stored url; url!! throws unless onUploadSuccess has
     * already set it. The callback returns false.
     */
    private val handler = Handler{
        mPresenter?.insertFunctionLog(getJson(url!!))
        return@Handler false
    }

    /**
     * Second step: the UId of the new log record becomes the key of the one-click reading request.
     */
    override fun onInsertFunctionSuccess(bean: BaseObjectBean<InsertFunctionLogBean>) {
        if(bean.code == 200) {
            mPresenter?.oneClickReading(getOnClickJson(bean.data!!.novelFunctionLogUId))
        }else{
            ToastUtil.showMsg(this,bean.msg)
        }
    }

    /**
     * Example: an empty stored anchor sends voice "siyue", while a stored anchor such as "x" is
     * sent as is.
     */
    private fun getOnClickJson(novelFunctionLogUId: String): RequestBody{
        val jsonObject = JsonObject()
        jsonObject.addProperty("novelFunctionLogUId",novelFunctionLogUId)
        val anchor = UserModel.getInstance().anchor
        jsonObject.addProperty("voice",if (anchor.isEmpty()) voice else anchor)
        jsonObject.addProperty("channelName","oppo")
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    var dbBookShelfBean: DBBookShelfBean = DBBookShelfBean();
    var mDatePlayList: List<NovelBookShelfBean.NovelBookshelfCatalogueListBean> = ArrayList()
    var dbController: DbController? = null
    private var playList: List<DBBookBean> = ArrayList()
    private var novelBookshelfCatalogueUId: String = ""

    /**
     * Third step: it saves a one-chapter book under the shelf key "type2", starts playback in the
     * service and opens the listening screen.
     */
    override fun onOneClickReadSuccess(bean: BaseObjectBean<OneClickReadingBean>) {
        if (bean.code == 200) {
            dbBookShelfBean = DBBookShelfBean()
            dbBookShelfBean.novelBookshelfUId = "type2"
            dbBookShelfBean.novelBookshelfTitle = bean.data?.novelFunctionLogAddress
            // The catalogue holds one entry: its name is the audio address and its UId is the
            // function log UId. It is stored as a JSON string and parsed back into typed beans
            // further down.
            val dataArray = JsonArray()
            val dataObject = JsonObject()
            dataObject.addProperty("novelBookshelfCatalogueName", bean.data?.novelFunctionLogAddress)
            dataObject.addProperty("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            dataObject.addProperty("novelBookshelfUId","type2")
            dataArray.add(dataObject)
            Log.i("json--->",dataArray.toString())
                dbBookShelfBean.novelBookshelfCatalogueList = dataArray.toString()
            dbController?.insertOrReplaceBookShelf(dbBookShelfBean)

            val dbBookBean = DBBookBean()
            dbBookBean.novelBookshelfUId = "type2"
            dbBookBean.novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId
            dbBookBean.novelBookshelfCatalogueName = bean.data?.novelFunctionLogSourceFile
            // The single chapter always gets index 1.
            dbBookBean.novelBookshelfCatalogueIndex = 1
            dbBookBean.novelFunctionUId = bean.data?.novelFunctionUId
            dbBookBean.novelBookshelfCatalogueAudioAddress = bean.data?.novelFunctionLogAddress
            val anchor = UserModel.getInstance().anchor
            // Saves the default voice as the anchor, so the anchor read on the next line is never
            // empty.
            if (anchor.isEmpty()) {
                UserModel.getInstance().savaAnchor(voice)
            }
            dbBookBean.anchor = UserModel.getInstance().anchor
            val gson: Gson  = Gson()
            // Gson turns the timestamp array into a JSON string; a null documentVo gives the text
            // "null".
            dbBookBean.timestampContentArray = gson.toJson(bean.data?.documentVo?.timestampContentArray)
            dbBookBean.playbackDate = Date()
            dbController?.insertOrReplace(dbBookBean)

            mDatePlayList = JSONArray.parseArray(dbBookShelfBean.novelBookshelfCatalogueList, NovelBookShelfBean.NovelBookshelfCatalogueListBean::class.java)
            // The play list is read back from the database for "type2" after the insert, so it
            // includes the row just written.
            playList = dbController!!.searchBookListByWhere("type2");
            novelBookshelfCatalogueUId = bean.data?.novelFunctionLogUId.toString()
            // On the first play the service is started and bound, and playback then begins in
            // onServiceConnected using the fields set above. Once bound, the binder is called
            // directly. Either way the three binder calls keep the same order: book list, shelf
            // info, play.
            if (!IsBindService) {
                if (intentStart == null) {
                    intentStart = Intent(this, BookReadService::class.java)
                    startService(intentStart)
                }
                //绑定服务
                bindService(intentStart, conn, Context.BIND_AUTO_CREATE)
            } else {
                //调用服务中的播放方法
                if (mBookBind != null) {
                    mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
                }
                if (mBookBind != null) {
                    mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
                }
                if (mBookBind != null) {
                    mBookBind!!.PlayBook(true)
                }
            }
            // The listening screen opens at once, without waiting for the service connection to
            // finish.
            var bundle = Bundle()
            bundle.putString("novelBookshelfCatalogueUId", bean.data?.novelFunctionLogUId)
            bundle.putString("novelBookshelfUId", "type2")
            ActivityAnimationUtils.inActivity(this, ListeningBookActivity::class.java, bundle)
        } else {
            ToastUtil.showMsg(this,bean.msg)
        }
    }

    private var intentStart: Intent? = null
    /**
     * Set to true only in onServiceConnected; onServiceDisconnected does not change it or
     * mBookBind.
     */
    private var IsBindService = false
    private var mBookBind: BookReadService.BookBind? = null

    var conn: ServiceConnection  = object : ServiceConnection {
        // Casting the IBinder assumes the service returns a BookReadService.BookBind from onBind.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            IsBindService = true
            mBookBind = service as BookReadService.BookBind
            mBookBind!!.setBook(playList, novelBookshelfCatalogueUId)
            mBookBind!!.setDBBookShelfInfo(dbBookShelfBean, mDatePlayList)
            mBookBind!!.PlayBook(true)
        }
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * Both buttons refuse to act until a file or folder has been picked. On Android 11 and later
     * they also need all-files access before they read the file.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_join -> {
                if (type == null) {
                    ToastUtil.showMsg(this,"请先选择文件")
                    return;
                }
                // Without all-files access, the system settings page for this package opens with
                // request code 123, and this branch does not start an upload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()){
                        // Uses the picked file's path or the picked folder's path, depending on
                        // which listener fired last.
                        val file  = if (type == "FileSelected"){
                            File(fileManager?.path)
                        }else{
                            File(filePath)
                        }

                        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        // Sends the file as the multipart field "file", with the file's bare name
                        // as the part's file name.
                        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                        mPresenter?.uploadBook(body)
                    }else{
                        val intent =  Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:"+getPackageName()));
                        startActivityForResult(intent, 123);
                    }
                } else {
                    val file  = if (type == "FileSelected"){
                        File(fileManager?.path)
                    }else{
                        File(filePath)
                    }
                    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                    // Below Android 11 the part's file name is the full absolute path, not the
                    // bare name used in the branch above.
                    val body = MultipartBody.Part.createFormData("file", file.absolutePath, requestFile)
                    mPresenter?.uploadBook(body)
                }
            }
            // Same selection and permission checks as join; only the upload call can differ.
            R.id.tv_read -> {
                if (type == null) {
                    ToastUtil.showMsg(this,"请先选择文件")
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()){
                        val file  = if (type == "FileSelected"){
                            File(fileManager?.path)
                        }else{
                            File(filePath)
                        }

                        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
                        // When the launching intent passes "type2", the part goes to appUploadWord
                        // as a one-item list; otherwise it goes to uploadBook, as the join button
                        // does.
                        if (intent.getStringExtra("type") == "type2") {
                            val list: MutableList<MultipartBody.Part> = ArrayList()
                            list.add(body)
                            mPresenter?.appUploadWord(list)
                        }else{
                            mPresenter?.uploadBook(body)
                        }
                    }else{
                        val intent =  Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:"+getPackageName()));
                        startActivityForResult(intent, 123);
                    }
                }else{
                    val file  = if (type == "FileSelected"){
                        File(fileManager?.path)
                    }else{
                        File(filePath)
                    }

                    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                    // As in join below Android 11, the absolute path is used as the part's file
                    // name.
                    val body = MultipartBody.Part.createFormData("file", file.absolutePath, requestFile)
                    Log.i("type--->",intent.getStringExtra("type").orEmpty())
                    // The same "type2" choice between appUploadWord and uploadBook as in the
                    // Android 11 branch.
                    if (intent.getStringExtra("type") == "type2") {
                        val list: MutableList<MultipartBody.Part> = ArrayList()
                        list.add(body)
                        mPresenter?.appUploadWord(list)
                    }else{
                        mPresenter?.uploadBook(body)
                    }
                }

            }
        }
    }
}
