package com.dorrevex.audioreading.activity

import android.view.View
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutWebH5Binding

/**
 * Shows the web page of the "url" extra under the "title" extra. Back walks the page history
 * first and leaves the screen when there is none.
 */
class H5Activity : BaseActivity<LayoutWebH5Binding>() {

    override fun getLayoutId(): Int = R.layout.layout_web_h5

    override fun initView() {
        title = intent.getStringExtra("title") ?: ""
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // Links open inside this web view, not in a browser.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progress.progress = newProgress
                binding.progress.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
        binding.webview.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initData() {

    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }
}
