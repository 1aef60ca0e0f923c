/*
 * Asks the ad manager for a splash ad with a 3000 ms limit and puts the ad's view into
 * splash_container once it loads. An error, the timeout and the skip button all end in next().
 * next() closes this screen and opens LoginActivity while no token is saved, and MainActivity
 * otherwise.
 */
package com.dorrevex.audioreading.activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.config.TTAdManagerHolder
import com.dorrevex.audioreading.databinding.ActivitySplashBinding

/**
 * The third-party (Pangle) splash, opened by SplashActivity when thirdSwitch is "0". A loaded ad
 * shows in splash_container until 跳过; an error or timeout goes on at once.
 */
class CSJSplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        binding.tvJump.setOnClickListener { next() }
    }

    override fun initData() {
        // The last argument, 3000, is the load limit; past it onTimeout moves on.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(
            AdSlot.Builder().setCodeId("YOUR_CODE_ID").build(), object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) = next()

                override fun onTimeout() = next()

                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // Cleared first so the ad view is the container's only child.
                    binding.splashContainer.removeAllViews()
                    binding.splashContainer.addView(ad.splashView)
                }
            }, 3000)
    }

    private fun next() {
        // A listener callback and the skip button can both land here; the finishing check keeps a
        // second call from opening the next screen twice.
        if (isFinishing) return
        finish()
        ActivityAnimationUtils.inActivity(this,
            if (UserModel.getInstance().token.isEmpty()) LoginActivity::class.java else MainActivity::class.java)
    }
}
