/*
 * Shows one extension's detail page from the extras sent by SoftWareActivity and downloads its APK
 * through UpdateService. initData turns the detail-image extra into image beans for the vertical
 * RecyclerView. initView fills the name, introduction and icon. The first download tap starts
 * UpdateService, binds to it and sets IsBindService; when the connection comes up, the binder is
 * asked to download with updateListener, and later taps call the binder directly. The URL reaches
 * the service through the static UpdateService.LoadApkUrl, which is set on every tap before either
 * path runs.
 */
package com.dorrevex.audioreading.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.body.ProgressInfo
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.SoftWareDetailAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutSoftWareDetailBinding
import com.dorrevex.audioreading.service.UpdateService
import org.json.JSONArray

class SoftWareDetailActivity : BaseActivity<LayoutSoftWareDetailBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.layout_soft_ware_detail
    }

    /**
     * Starts empty and is replaced by the parsed list; it stays empty when the extra is absent or
     * cannot be parsed.
     */
    var imgList: MutableList<ExtensionBean.NovelExtensionDetailImageBean> = ArrayList()
    override fun initData() {
        val novelExtensionDetailImage = intent.getStringExtra("novelExtensionDetailImage")
        if (novelExtensionDetailImage != null){
            // Backslashes are stripped so that escaped quotes become plain JSON before the
            // brackets are located.
            val imgStr = novelExtensionDetailImage.replace("\\","")
            // An extra without a bracketed, valid JSON array shows no pictures.
            try {
                // Keeps the text from the first '[' through the last ']'. If '[' is missing, the
                // start is -1 and substring throws. If only ']' is missing, the end becomes 0, and
                // either substring or the JSON parse throws. Both cases fall into the catch.
                val jsonArrayStr = imgStr.substring(imgStr.indexOf("["),imgStr.lastIndexOf("]")+1)
                // Built only to validate; a malformed array throws here before fastjson parses the
                // same text.
                JSONArray(jsonArrayStr)
                imgList = com.alibaba.fastjson.JSONArray.parseArray(jsonArrayStr,ExtensionBean.NovelExtensionDetailImageBean::class.java)
                binding.rv.adapter = SoftWareDetailAdapter(imgList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Set once bindService has been called, so later taps reuse the binder and onDestroy unbinds
     * only a connection this activity made.
     */
    private var IsBindService = false
    /**
     * Non-null from onServiceConnected until onServiceDisconnected; a repeat tap before the
     * connection arrives finds it null and does nothing.
     */
    private var updateBinder: UpdateService.UpdateBinder? = null
    private var intentStart: Intent? = null
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The download starts as soon as the binding connects, so the first tap needs no
            // second call.
            updateBinder = service as UpdateService.UpdateBinder
            updateBinder?.downLoad(updateListener)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            updateBinder = null
        }
    }
    private var myToolbar: Toolbar? = null

    override fun initView() {
        Glide.with(this).asBitmap().load(R.drawable.software_detail_ic).apply(RequestOptions().placeholder(R.drawable.software_detail_ic))
                .into(binding.mIv)
        myToolbar = findViewById<Toolbar>(R.id.my_toolbar);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true) //导航栏图标是深色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .titleBar(myToolbar) //解决状态栏和布局重叠问题
                .init();

        // Both the title bar and the name field show the "name" extra.
        binding.title.text = intent.getStringExtra("name")
        binding.tvName.text = intent.getStringExtra("name")
        binding.tvNovelExtensionIntroduce.text = intent.getStringExtra("novelExtensionIntroduce")
        Glide.with(this).load(intent.getStringExtra("novelExtensionIcon")).into(binding.imgLogo)
        
        binding.rv.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.download.setOnClickListener {
            // LoadApkUrl is static, so the service reads the URL from it rather than from an
            // intent; it is refreshed on each tap.
            UpdateService.LoadApkUrl = intent.getStringExtra("url")
            Log.i("LoadApkUrl-->", UpdateService.LoadApkUrl)
            ToastUtils.showShort("开始下载")
            if (!IsBindService) {
                // intentStart ?: let runs the block only while intentStart is null, so
                // startService is called once per activity instance.
                intentStart  ?: let {
                    intentStart =
                            Intent(this@SoftWareDetailActivity, UpdateService::class.java)
                    startService(
                            intentStart
                    )
                }
                // 绑定Service
                val bindIntent =
                        Intent(this, UpdateService::class.java)
                bindService(
                        bindIntent,
                        conn,
                        BIND_AUTO_CREATE
                )
                IsBindService = true
            } else {
                updateBinder?.downLoad(updateListener)
            }
        }
        binding.returnBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Unbinds only when bindService was called, because unbindService throws
        // IllegalArgumentException for a connection that was never registered.
        if (IsBindService) unbindService(conn)
        super.onDestroy()
    }


    /**
     * onStart and onSuccess wrap their toasts in runOnUiThread, so the toasts appear on the UI
     * thread whichever thread the service calls them from.
     */
    private val updateListener: UpdateService.UpdateListener = object : UpdateService.UpdateListener{
        override fun onProgress(progressInfo: ProgressInfo?) {

        }

        override fun onStart() {
            runOnUiThread { ToastUtils.showShort("开始下载") }
        }

        override fun onSuccess() {
            runOnUiThread { ToastUtils.showShort("下载完成") }
        }

        override fun onFailure(msg: String?) {

        }

        override fun onAbort() {

        }

    }
}
