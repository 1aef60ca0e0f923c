/*
 * Shows a centered popup holding either a swipeable carousel of the adverts in `novelAdvertsBean`
 * or a single express banner ad loaded through the ad SDK. `onCreate` finds both containers and
 * starts the SDK load. It then uses `thirdSwitch` to decide which container is visible, and sets
 * up the carousel in either case. When the load succeeds, the first ad is kept, its interaction,
 * dislike and download listeners are bound, and it is rendered. Its view goes into the express
 * container only once rendering succeeds. A dislike choice clears that container, and `onDestroy`
 * releases the held ad.
 */
package com.dorrevex.audioreading.wiget

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.utils.ToastUtil
import com.lxj.xpopup.core.CenterPopupView
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.HomeAdvBannerAdapter
import com.dorrevex.audioreading.config.DislikeDialog
import com.dorrevex.audioreading.config.TTAdManagerHolder
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

/**
 * `listener` receives item clicks from the carousel. `novelAdvertsBean` supplies both the carousel
 * items and the switch that picks which container is shown.
 */
class HomeAdvPop(
    context: Context,
    var novelAdvertsBean: NovelAdvertsBean,
    var listener: OnBannerListener<Any>
) : CenterPopupView(context) {

    var homeAdvInterface: HomeAdvInterface? = null
    /**
     * Holds the first ad from the most recent successful load. It stays null until then, which
     * `onClickShowBanner` checks before rendering.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private var mExpressContainer: FrameLayout? = null
    var layoutBanner: FrameLayout? = null
    /**
     * Set when an ad arrives, so the render callbacks can log how many milliseconds passed between
     * load and render outcome.
     */
    private var startTime = 0L
    private var mTTAdNative: TTAdNative? = null
    /**
     * Becomes true on the first `onDownloadActive` callback, and nothing in this class resets it.
     */
    private var mHasShowDownloadActive = false
    private var mTTAdDislike: TTAdDislike? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_home_advertisement_pop
    }

    override fun onCreate() {
        super.onCreate()
        mExpressContainer = findViewById(R.id.banner_container)
        layoutBanner = findViewById(R.id.layout_banner)
        val homeAdvClose = findViewById<ImageView>(R.id.home_adv_close)
        homeAdvClose.setOnClickListener {
            dismiss()
        }
        // This runs after `mExpressContainer` is looked up, because the load and render callbacks
        // clear and fill that container through safe calls. Any earlier, those calls would
        // silently do nothing.
        initTTSDKConfig()
        val banner = findViewById<Banner<Any, HomeAdvBannerAdapter>>(R.id.banner_adv)
        banner.addBannerLifecycleObserver(this)
        // Only the exact string "0" shows the SDK ad container; any other value, null included,
        // shows the carousel. The SDK ad is requested either way, and only visibility differs.
        if (novelAdvertsBean.thirdSwitch=="0"){
            layoutBanner?.visibility=View.GONE
            mExpressContainer?.visibility=View.VISIBLE

        }else {
            layoutBanner?.visibility=View.VISIBLE
            mExpressContainer?.visibility=View.GONE

        }
        // The adapter receives a mutable copy of the bean's advert list, not the list itself.
        banner.setAdapter(HomeAdvBannerAdapter(novelAdvertsBean.novelAdverts.toMutableList(),context))
        banner.setIndicator(CircleIndicator(context))
        banner.setIndicatorSelectedColorRes(R.color.white)
        banner.setIndicatorNormalColorRes(R.color.head_color)
        banner.start()
        banner.setOnBannerListener(listener)
    }

    fun setHomeAdv(homeAdvInterface: HomeAdvInterface?) {
        this.homeAdvInterface = homeAdvInterface
    }

    private fun initTTSDKConfig() {
        // `loadExpressAd` reaches the SDK only through `mTTAdNative?.`, so this must be created
        // first or no request is made.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context)
        val manager = TTAdManagerHolder.get()
        manager.requestPermissionIfNecessary(context)
        loadExpressAd("YOUR_AD_CODE_ID",300, 250)
    }
    private fun loadExpressAd(codeId: String, expressViewWidth:Int,expressViewHeight:Int) {
        // Clears any previous ad view so that a reload starts from an empty container.
        mExpressContainer?.removeAllViews()
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            //模板广告需要设置期望个性化模板广告的大小,单位dp,代表宽度为300dp,高度为250dp
            .setExpressViewAcceptedSize(
                expressViewWidth.toFloat(),
                expressViewHeight.toFloat()
            )
            .build()
        // The result arrives asynchronously. On error the container is simply cleared, and nothing
        // else is retried or reported.
        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                mExpressContainer?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result keeps whatever `mTTAd` held before and renders nothing new.
                if (ads.size == 0) {
                    return
                }
                mTTAd = ads[0]
                // 30 * 1000 gives a rotation interval of 30000 ms for the banner ad.
                mTTAd?.setSlideIntervalTime(30 * 1000)
                // `mTTAd` was assigned a list element on the line above, so the non-null assertion
                // holds at this point.
                bindAdListener(mTTAd!!)
                startTime = System.currentTimeMillis()
                // Rendering is asynchronous. The view reaches the screen only through
                // `onRenderSuccess` below.
                onClickShowBanner()
            }

        })
    }
    /**
     * Renders the currently held ad. If no load has succeeded yet, it shows a toast asking the
     * user to load an ad first.
     */
    fun onClickShowBanner() {
        if (mTTAd != null) {
            mTTAd?.render()
        } else {
            ToastUtil.showMsg(context, "请先加载广告..")
        }
    }
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:${System.currentTimeMillis() - startTime}")
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("ExpressView", "render suc:${System.currentTimeMillis() - startTime}")
                //返回view的宽高 单位 dp

                mExpressContainer?.removeAllViews()
                mExpressContainer?.addView(view)
            }

        })
        //dislike设置
        bindDislike(ad, false)
        // The download listener is attached only for ads whose interaction type is a download.
        // Every other type returns here.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {

            }

            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long, fileName: String,
                appName: String
            ) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true

                }
            }

            override fun onDownloadPaused(
                totalBytes: Long, currBytes: Long, fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long, fileName: String,
                appName: String
            ) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }
        })
    }

    private fun bindDislike(
        ad: TTNativeExpressAd,
        customStyle: Boolean
    ) {
        if (customStyle) {
            //使用自定义样式
            val dislikeInfo = ad.dislikeInfo
            // Without any filter words, the custom dialog is not installed and the ad keeps no
            // dislike handler from this branch.
            if (dislikeInfo==null||dislikeInfo.filterWords == null || dislikeInfo.filterWords.isEmpty()) {
                return
            }
            val dislikeDialog = DislikeDialog(context, dislikeInfo)
            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer?.removeAllViews()
                }
            })
            dislikeDialog.setOnPersonalizationPromptClick(object :
                DislikeDialog.OnPersonalizationPromptClick {
                override fun onClick(personalizationPrompt: PersonalizationPrompt?) {

                }

            })
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        //使用默认个性化模板中的Dislike弹出样式
        ad.setDislikeCallback(context as Activity?, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {

            }

            // Any selected reason clears the ad view. When `enforce` is true, the whole popup
            // closes as well.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mExpressContainer?.removeAllViews()
                if (enforce) {
                    dismiss()
                }
            }

            override fun onCancel() {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK ad after the popup's own teardown. If no ad ever loaded, this does
        // nothing.
        mTTAd?.destroy()
    }

    interface HomeAdvInterface {
        fun getHomeAdvPosition(position: Int?)
    }

    /**
     * A plain holder pairing a size name, width, height and code id.
     */
    class AdSizeModel(var adSizeName: String, var width: Int, var height: Int, var codeId: String)




}
