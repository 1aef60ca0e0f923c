/*
 * Builds the "My" tab: the user's profile and membership card, a menu of screens, share actions, a
 * server-driven banner, a draggable floating advert and an ad-SDK banner. initView attaches a
 * MyPresenter and fires the advert requests, and onResume refreshes user info and extension data.
 * The MyContract.View callbacks then fill the binding and cache novelShareBean and extensionBean,
 * which later clicks read. Advert taps go through clickJump, which opens a web page, navigates, or
 * starts a permission request whose picker result returns in onActivityResult with the
 * novelFunctionUId chosen before. The floating advert is tagged "myFragment" and follows the
 * fragment's hidden state.
 */
package com.dorrevex.audioreading.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.base.BaseMvpFragment
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertOneBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelShareBean
import com.garribex.common.bean.UserInfoBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils.inActivity
import com.garribex.common.utils.ActivityAnimationUtils.outActivity
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.MyContract
import com.garribex.network.presenter.MyPresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.AboutUsActivity
import com.dorrevex.audioreading.activity.ConsumptionRecordActivity
import com.dorrevex.audioreading.activity.CopyAndReadActivity
import com.dorrevex.audioreading.activity.CopyShareActivity
import com.dorrevex.audioreading.activity.EditImageActivity
import com.dorrevex.audioreading.activity.FastReadingActivity
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.MemberActivity
import com.dorrevex.audioreading.activity.QrShareActivity
import com.dorrevex.audioreading.activity.RegisterActivity
import com.dorrevex.audioreading.activity.SetActivity
import com.dorrevex.audioreading.activity.SoftWareActivity
import com.dorrevex.audioreading.activity.SoftWareDetailActivity
import com.dorrevex.audioreading.adapter.CommBannerAdapter
import com.dorrevex.audioreading.config.DislikeDialog
import com.dorrevex.audioreading.config.TTAdManagerHolder
import com.dorrevex.audioreading.databinding.LayoutMyBinding
import com.dorrevex.audioreading.utils.Util.bmpToByteArray
import com.dorrevex.audioreading.wiget.PermissionCameraPopup
import com.dorrevex.audioreading.wiget.SharePop
import com.youth.banner.indicator.CircleIndicator

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Acts as its own click listener for the menu rows and as the presenter's view; every presenter
 * callback here first checks bean.code against 200 before touching the UI.
 */
class MyFragment : BaseMvpFragment<LayoutMyBinding, MyPresenter>(), View.OnClickListener,
    MyContract.View {

    /**
     * Filled in onCreate from the host activity's default display; onAdvertMinSuccess reads
     * heightPixels from it to place the floating advert, so it must be set before that callback
     * runs.
     */
    var metric: DisplayMetrics? = null
    /**
     * Cached by onShareSuccess and read by both share paths and the link and QR-code entries; any
     * field stays null when the response carried no data.
     */
    var novelShareBean: NovelShareBean? = null
    /**
     * Set from the selectExtension response in onResume; getExtensionData searches its three site
     * lists, and does nothing while this is still null.
     */
    var extensionBean: ExtensionBean? = null
    /**
     * Passed to every QQ share; all four callbacks are empty, so the outcome of a share is
     * ignored.
     */
    var qqShareListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
        }

        override fun onError(e: UiError?) {
        }

        override fun onCancel() {
        }

        override fun onWarning(code: Int) {
        }
    }
    /**
     * Rebuilt on each successful share response, so it always wraps the latest onClickListener and
     * the current novelShareBean.
     */
    var sharePop: SharePop? = null
    /**
     * Holds the explanatory popup shown next to a system permission dialog, so the denial and
     * never-ask-again callbacks can dismiss it and drop the reference.
     */
    var permissionCameraPopup: PermissionCameraPopup? = null
    var mTencent: Tencent? = null
    private var mTitle: String? = null
    /**
     * Reused list that receives the photos picked in onActivityResult; it is cleared before each
     * fill, so it only holds the latest pick.
     */
    val selectedPhotoList: ArrayList<Photo> = ArrayList()
    /**
     * Set by clickJump just before a picker-type permission request starts; onActivityResult
     * forwards this value to EditImageActivity, so the order of those two steps matters.
     */
    var novelFunctionUId: String = ""
    var type: String = ""
    /**
     * Becomes true once the user taps the float's close button; onHiddenChanged then stops
     * requesting the floating advert again, and nothing in this class sets it back to false.
     */
    private var isUserClose = false

    private var mTTAdNative: TTAdNative? = null
    private var mExpressContainer: FrameLayout? = null
    /**
     * Flipped to true on the first download-progress callback of a download-type ad and never read
     * back in this class.
     */
    private var mHasShowDownloadActive = false

    /**
     * The one ad-SDK banner kept at a time; a new load destroys the previous one first, and
     * onDestroy releases it.
     */
    private var mTTAd: TTNativeExpressAd? = null

    /**
     * Timestamp taken when an ad loads, so the render callbacks can log the elapsed milliseconds.
     */
    private var startTime: Long = 0

    private var mTTAdDislike: TTAdDislike? = null

    /**
     * Scene passed to the WeChat request; the WeChat share entry sets it to the session scene
     * before each call to wxShare.
     */
    private var mTargetScene: Int = SendMessageToWX.Req.WXSceneSession


    companion object {
        /**
         * Puts the title only in mTitle; the arguments Bundle is attached but stays empty.
         */
        fun getInstance(title: String): MyFragment {
            val sf = MyFragment()
            sf.arguments = Bundle()
            sf.mTitle = title
            return sf
        }
    }

    /**
     * Starts the ad-SDK setup before anything else, so the banner ad load begins as soon as the
     * fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTTSDKConfig()
        metric = DisplayMetrics()
        // The getMetrics call fills the DisplayMetrics object in place; if there is no host
        // activity yet, the safe calls skip it and the metrics keep their zero defaults.
        lifecycleActivity?.windowManager?.defaultDisplay?.getMetrics(metric)


    }

    /**
     * Wires the view after the binding exists: creates and attaches the presenter, routes all menu
     * rows to onClick, and keeps bannerContainer as the container for the ad-SDK banner.
     */
    override fun initView(view: View) {
        mPresenter = MyPresenter()
        mPresenter?.attachView(this)
        // Ties the banner's auto-play to this fragment's lifecycle, so it can pause and resume
        // along with it.
        binding.banner.addBannerLifecycleObserver(this)
        binding.tvAboutUs.setOnClickListener(this)
        binding.tvHelp.setOnClickListener(this)
        binding.tvSet.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.layoutMember.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        binding.tvConsumption.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.tvSoftware.setOnClickListener(this)

        mExpressContainer = binding.bannerContainer

        // Asks for banner advert data with 4 and for the floating advert with 8; the request with
        // 8 is the same one onHiddenChanged repeats when the tab becomes visible again.
        mPresenter?.novelAdvertOne(4)
        mPresenter?.novelAdvertMin(8)
        // The Tencent instance is built with the app's file provider authority and kept in
        // mTencent, which onClickShare dereferences with !!, so QQ sharing needs initView to have
        // run.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", lifecycleActivity, "com.dorrevex.audioreading.fileprovider")
        Tencent.setIsPermissionGranted(true)


        // Shows the cached user name at once; onSuccess later replaces it with the phone number
        // from the server.
        if (UserModel.getInstance().userName.isNotEmpty()) {
            binding.tvUserName.text = UserModel.getInstance().userName
        }
    }

    /**
     * Runs on every return to this screen, so membership state and the extension list are fetched
     * again after purchases or other changes elsewhere.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getUserInfo()
        mPresenter?.selectExtension(1)
    }

    /**
     * Maps each menu row id to a screen; the share row only asks the presenter for share data, and
     * the popup opens later in onShareSuccess.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_about_us -> {
                inActivity(lifecycleActivity, AboutUsActivity::class.java)
            }
            R.id.tv_help -> {
                FeedbackAPI.openFeedbackActivity()
            }
            R.id.tv_set -> {
                inActivity(lifecycleActivity, SetActivity::class.java)
            }
            R.id.tv_share -> {
                mPresenter?.novelShare()
            }
            R.id.layout_member -> {
                inActivity(lifecycleActivity, MemberActivity::class.java)
            }
            R.id.tv_copy -> {
                inActivity(lifecycleActivity, CopyAndReadActivity::class.java)
            }
            R.id.tv_consumption -> {
                inActivity(lifecycleActivity, ConsumptionRecordActivity::class.java)
            }
            // Logout clears the stored user first, then opens LoginActivity with
            // FLAG_ACTIVITY_CLEAR_TOP, plays the exit animation and finishes the host activity, so
            // the back button cannot return to the logged-in tab.
            R.id.tv_logout -> {
                UserModel.getInstance().loginOut()

                val intent = Intent(lifecycleActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                outActivity(lifecycleActivity)
                lifecycleActivity?.finish()
            }
            // The "type" value 1 is the same one clickJump sends for the "nb_qbtj" advert, so both
            // routes open the same list.
            R.id.tv_software -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                inActivity(lifecycleActivity, SoftWareActivity::class.java, bundle)
            }
        }
    }

    /**
     * Builds a default QQ share from novelShareBean's title, content, web link and image URL; each
     * value is null if the share response had no data.
     */
    private fun onClickShare() {
        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        params.putString(QQShare.SHARE_TO_QQ_TITLE, novelShareBean?.novelShareTitle)
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, novelShareBean?.novelShareContent)
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, novelShareBean?.novelShareWeb)
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, novelShareBean?.novelShareImage)
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "测试应用222222")

        // The !! throws if initView has not created mTencent yet.
        mTencent!!.shareToQQ(lifecycleActivity, params, qqShareListener)
    }

    /**
     * Creates a fresh WeChat API object on each call and sends a web page message to whatever
     * scene mTargetScene holds.
     */
    private fun wxShare() {
        val api = WXAPIFactory.createWXAPI(lifecycleActivity, "YOUR_WX_APP_ID")
        val webpage = WXWebpageObject()
        webpage.webpageUrl = novelShareBean?.novelShareWeb
        val msg = WXMediaMessage(webpage)
        msg.title = novelShareBean?.novelShareTitle
        msg.description = novelShareBean?.novelShareContent
        // The thumbnail is always the app's logo drawable rather than the shared image, and
        // bmpToByteArray turns it into the bytes the message needs.
        var thumb: Bitmap =
            BitmapFactory.decodeResource(resources, R.drawable.welcome_top_logo_ic)
        msg.thumbData = bmpToByteArray(thumb, true)

        val req = SendMessageToWX.Req()
        req.message = msg
        req.scene = mTargetScene
        api.sendReq(req)
    }

    /**
     * Handles taps inside SharePop and dismisses the popup before acting, so the chosen share
     * screen or SDK dialog is not shown under it; the link and QR-code entries both pass the same
     * share URL under the key "url".
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        sharePop?.dismiss()
        when (v.id) {
            R.id.tv_qq_share -> {
                onClickShare()
            }
            R.id.tv_wx_share -> {
                mTargetScene = SendMessageToWX.Req.WXSceneSession
                wxShare()
            }
            R.id.tv_share_link -> {
                val bundle = Bundle()
                bundle.putString("url", novelShareBean?.novelShareWeb)
                inActivity(lifecycleActivity, CopyShareActivity::class.java, bundle)
            }
            R.id.tv_share_code -> {
                val bundle = Bundle()
                bundle.putString("url", novelShareBean?.novelShareWeb)
                inActivity(lifecycleActivity, QrShareActivity::class.java, bundle)
            }
        }
    }


    override fun showLoading() {
        LoadingDialogUtils.showProgress(lifecycleActivity)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {

    }

    /**
     * Fills the profile card from user info. A non-200 code leaves the card unchanged, and
     * bean.data is then read with !!, so a 200 response is expected to carry data.
     */
    override fun onSuccess(bean: BaseObjectBean<UserInfoBean>) {
        if (bean.code != 200) {
            return
        }
        // The avatar is loaded only when the server sends one, so the layout's default image stays
        // otherwise.
        if (bean.data?.novelUserHeadPortrait != null) {
            Glide.with(this)
                .load(bean.data?.novelUserHeadPortrait).into(binding.imgHeader)
        }
        if (bean.data?.novelUserPhone != null) {
            UserModel.getInstance().userName = bean.data?.novelUserPhone!!
            binding.tvUserName.text = UserModel.getInstance().userName
        }
        // Both the user-name update above and this line read the same data object, so a 200
        // response without data fails here.
        binding.tvNovelUserUId.text = "ID:" + bean.data!!.novelUserUId
        // A null member type means no membership: the card shows the "open membership" state,
        // hides the member details and shows the tips row instead.
        if (bean.data!!.novelUserMemberType == null) {
            binding.imgMember.setImageResource(R.drawable.unmember_ic)
            binding.tvState.setBackgroundResource(R.drawable.my_open_member_ic)
            binding.tvState.text = "开通会员"
            binding.layoutHadMember.visibility = View.GONE
            binding.tvTips.visibility = View.VISIBLE
        } else {
            binding.imgMember.setImageResource(R.drawable.member_ic)
            binding.tvState.setBackgroundResource(R.drawable.my_had_open_member_ic)
            binding.tvState.text = "已开通"
            binding.layoutHadMember.visibility = View.VISIBLE
            binding.tvTips.visibility = View.GONE
            // The member type is compared as the text "true". Any other non-null value, for
            // example "false", counts as a timed membership and shows novelUserExpireTime followed
            // by the expiry word.
            if (bean.data!!.novelUserMemberType=="true") {
                binding.tvNovelUserExpireTime.text =
                    "有效期：永久会员"
            } else {
                binding.tvNovelUserExpireTime.text =
                    "有效期：" + bean.data!!.novelUserExpireTime + " 到期"
            }
            // Used words are total minus surplus, computed in the string template; for example, a
            // total of 10 and a surplus of 4 show 10 with the "万字" unit and "已使用6字".
            binding.tvInfo.text = "共计" + bean.data!!.novelUserTotalWords+ "万字," +
                    "已使用${(bean.data!!.novelUserTotalWords - bean.data!!.novelUserSurplusWords)}字"
        }
    }

    /**
     * Picks which banner to show from two server switches, then fills the banner. The adapter is
     * always set, even when the banner is hidden, so a later visibility change has content ready.
     */
    override fun onAdvertSuccess(bean: BaseObjectBean<NovelAdvertsBean>) {
        if (bean.code == 200) {
            // A thirdSwitch of "0" shows the ad-SDK container and hides the server banner. Any
            // other value, including null, because Kotlin's nullable equals returns false for
            // null, shows the server banner only when novelAdverts has items. For example,
            // thirdSwitch "1" with 3 adverts shows the banner.
            if(bean.data?.thirdSwitch.equals("0")){
                binding.banner.visibility = View.GONE
                mExpressContainer?.visibility = View.VISIBLE
            }else{
                if (bean.data?.novelAdverts == null) {
                    binding.banner.visibility = View.GONE
                } else if (bean.data?.novelAdverts?.size == 0) {
                    binding.banner.visibility = View.GONE
                } else {
                    binding.banner.visibility = View.VISIBLE
                }
                mExpressContainer?.visibility = View.GONE
            }

            // Runs after the choice above and overrides it: with thirdSwitch "1" and mySwitch "1",
            // both banners end up hidden whatever the advert list holds.
            if(bean.data?.thirdSwitch.equals("1")&&bean.data?.mySwitch.equals("1")){
                binding.banner.visibility = View.GONE
                mExpressContainer?.visibility = View.GONE
            }

            // With a null advert list or no host activity, the adapter passed is null; a copy of
            // the list is used so the banner does not share the response's list.
            binding.banner.setAdapter(
                bean.data!!.novelAdverts?.let { adverts ->
                    lifecycleActivity?.let { CommBannerAdapter(adverts.toMutableList(), it) }
                }
            )
                .setIndicator(CircleIndicator(lifecycleActivity))
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.head_color)
                .start()
            // The tap handler reads the advert at the banner position from the same response and
            // sends it through clickJump, so banner and floating advert taps follow one routing
            // path.
            binding.banner.setOnBannerListener { data, position ->
                val advert = bean.data!!.novelAdverts!![position]
                clickJump(advert)
            }
        }
    }

    /**
     * Share data is cached before the popup is built, because the popup's click handler reads
     * novelShareBean only after the user picks an option.
     */
    override fun onShareSuccess(bean: BaseObjectBean<NovelShareBean>) {
        if (bean.code == 200) {
            novelShareBean = bean.data

            // With no host activity, sharePop becomes null and asCustom receives null.
            sharePop = lifecycleActivity?.let { SharePop(it, onClickListener) }
            XPopup.Builder(lifecycleActivity)
                .asCustom(sharePop)
                .show()
        } else {
            ToastUtil.showMsg(lifecycleActivity, bean.msg)
        }
    }

    /**
     * The software row is shown only after a 200 response; any other code hides it again, so the
     * row tracks the latest onResume request.
     */
    override fun onSoftWareSuccess(bean: BaseObjectBean<ExtensionBean>) {
        if (bean.code == 200) {
            extensionBean = bean.data
            binding.tvSoftware.visibility = View.VISIBLE
        } else {
            binding.tvSoftware.visibility = View.GONE
        }
    }

    /**
     * Hiding the tab hides and dismisses the float tagged "myFragment". Showing the tab asks
     * EasyFloat to show it and, unless the user closed it, fetches the floating advert again so
     * onAdvertMinSuccess can rebuild it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            EasyFloat.hide("myFragment")
            EasyFloat.dismiss("myFragment")
        } else {
            EasyFloat.show("myFragment")
            if (!isUserClose) {

                mPresenter?.novelAdvertMin(8)


            }
        }
    }

    /**
     * Builds the draggable floating advert from the first item of the response, and only when the
     * list is non-null and non-empty.
     */
    override fun onAdvertMinSuccess(bean: BaseObjectBean<NovelAdvertsBean>) {
        if (bean.code == 200) {
            if (bean.data?.novelAdverts != null) {
                // Only index 0 is used; any further adverts in the list are ignored.
                if (bean.data!!.novelAdverts!!.size != 0) {
                    // The float is shown only over the current activity, can be dragged, and is
                    // excluded from LoginActivity and RegisterActivity. It sits on the right edge
                    // at 58% of the screen height; with heightPixels 2340 the offset is (0.58 *
                    // 2340).toInt() = 1357.
                    EasyFloat.with(requireContext())
                        .setLayout(R.layout.layout_adv_drag, OnInvokeView {
                            Glide.with(this).load(bean.data!!.novelAdverts!![0].novelAdvertImage)
                                .into(it.findViewById<ImageView>(R.id.img_drag))
                            it.findViewById<TextView>(R.id.tv_title).text =
                                bean.data!!.novelAdverts!![0].novelAdvertTitle
                            // Closing dismisses the float by its tag and sets isUserClose, so
                            // showing the tab again no longer re-requests it.
                            it.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                                EasyFloat.dismiss("myFragment")
                                isUserClose = true
                            }
                            it.findViewById<ImageView>(R.id.img_drag).setOnClickListener {
                                val advert = bean.data!!.novelAdverts!![0]
                                clickJump(advert)

                            }
                        })
                        .setTag("myFragment")
                        .setDragEnable(true)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setGravity(Gravity.RIGHT, 0, (0.58 * metric!!.heightPixels).toInt())
                        .setFilter(LoginActivity::class.java, RegisterActivity::class.java)
                        .show()
                }
            }
        }
    }

    /**
     * Routes a tapped advert. Adverts that are not jumpable are ignored, non-styled ones open
     * their link in H5Activity, and styled ones are matched on novelAdvertWeb as a function code.
     */
    fun clickJump(advert: NovelAdvertOneBean) {
        // Returning here makes a non-jumpable advert a plain image with no action.
        if (!advert.isNovelAdvertIsJump) {
            return
        }
        // A false style flag means novelAdvertWeb holds a URL, which is passed to H5Activity with
        // the advert title; a true flag means it holds a function code handled by the when below.
        if (!advert.isNovelAdvertStyle) {
            val bundle = Bundle()
            bundle.putString("url", advert.novelAdvertWeb)
            bundle.putString("title", advert.novelAdvertTitle)
            inActivity(context as Activity?, H5Activity::class.java, bundle)

        } else {
            // Codes must match the whole string; the "app_xz,…" keys include the comma and the
            // part after it, and each one opens a software detail page by a fixed extension name.
            // An unknown code does nothing.
            when (advert.novelAdvertWeb) {
                "nb_tpyd" -> {//图片阅读
                    type = "ImageReading"
                    novelFunctionUId = UserModel.getInstance().photoNovelFunctionUId
                    // The permission request is launched first, and the explanatory popup is then
                    // shown over the system dialog while a permission is missing. The first branch
                    // needs all three missing. The second needs only the camera missing. The third
                    // needs both storage permissions missing. With the camera granted, WRITE
                    // missing and READ granted, no branch matches, so no popup appears, though the
                    // request still runs.
                    showCameraFile.launch()
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionCameraPopup = PermissionCameraPopup(
                            requireContext(),
                            "相机权限、文件读写权限",
                            "用于图片阅读"
                        )

                        XPopup.Builder(context).isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(70)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .asCustom(permissionCameraPopup)
                            .show()
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionCameraPopup = PermissionCameraPopup(
                            requireContext(),
                            "相机权限",
                            "用于图片阅读"
                        )

                        XPopup.Builder(context).isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(70)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .asCustom(permissionCameraPopup)
                            .show()
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionCameraPopup = PermissionCameraPopup(
                            requireContext(),
                            "文件读写权限",
                            "用于图片阅读"
                        )

                        XPopup.Builder(context).isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(70)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .asCustom(permissionCameraPopup)
                            .show()
                    }
                }
                "nb_pzyd" -> {//拍照阅读
                    type = "takePhotoReading"
                    novelFunctionUId = UserModel.getInstance().takePhotoNovelFunctionUId
                    // For photo reading, only the camera permission is requested, and the popup
                    // shows only when that permission is not yet granted.
                    showCamera.launch()
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionCameraPopup = PermissionCameraPopup(
                            requireContext(),
                            "相机权限",
                            "用于拍照阅读"
                        )

                        XPopup.Builder(context).isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(70)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .asCustom(permissionCameraPopup)
                            .show()
                    }
                }
                "nb_wbyd" -> {//文本阅读
                    // Text reading needs no permission; it passes the text function id straight to
                    // FastReadingActivity.
                    val bundle = Bundle()
                    bundle.putString("novelFunctionUId", UserModel.getInstance().textNovelFunctionUId)
                    inActivity(lifecycleActivity, FastReadingActivity::class.java, bundle)
                }
                "nb_wdyd" -> {//文档阅读
                    type = "TextReading"
                    novelFunctionUId = UserModel.getInstance().fileNovelFunctionUId
                    showFile.launch()
                    // The popup shows only when both storage permissions are missing; if one of
                    // them is granted, the request runs without the popup.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionCameraPopup = PermissionCameraPopup(
                            requireContext(),
                            "文件读写权限",
                            "用于文档阅读"
                        )

                        XPopup.Builder(context).isDestroyOnDismiss(true)
                            .isCenterHorizontal(true)
                            .offsetY(70)
                            .hasShadowBg(false)
                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                            .asCustom(permissionCameraPopup)
                            .show()
                    }
                }
                "nb_qbtj" -> {//全部推荐
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    inActivity(lifecycleActivity, SoftWareActivity::class.java, bundle)

                }
                "nb_cz" -> {//充值会员
                    inActivity(lifecycleActivity, MemberActivity::class.java)
                }
                "nb_fx" -> {//分享
                    mPresenter?.novelShare()
                }
                "app_xz,app_tpfg" -> {//图片分割
                    // Each of these codes maps to a fixed Chinese extension name that
                    // getExtensionData looks up in the cached extension lists.
                    getExtensionData("图片分割")
                }
                "app_xz,app_tpzwz" -> {//图片转文字
                    getExtensionData("图片转文字")
                }
                "app_xz,app_tpxf" -> {//图片修复
                    getExtensionData("图片修复")
                }
                "app_xz,app_spzm" -> {//视频字幕
                    getExtensionData("视频字幕")
                }
                "app_xz,app_tsfy" -> {//同声翻译
                    getExtensionData("同声翻译")
                }
            }
        }
    }

    /**
     * Looks up an extension by exact name in siteOne, then siteTwo, then siteThree, and opens
     * SoftWareDetailActivity with its detail image, name, icon, APK URL under "url" and
     * introduction. A null extensionBean or an unknown name does nothing.
     */
    fun getExtensionData(str: String) {
        if (extensionBean != null) {
            if (extensionBean!!.siteOne != null && extensionBean!!.siteOne.size != 0) {
                // The range 0..size - 1 covers every index; the size check above keeps it from
                // running on an empty list.
                for (i in 0..extensionBean!!.siteOne.size - 1) {
                    if (extensionBean!!.siteOne[i].novelExtensionName.equals(str)) {
                        val bundle = Bundle()
                        bundle.putString(
                            "novelExtensionDetailImage",
                            extensionBean!!.siteOne[i].novelExtensionDetailImage
                        )
                        bundle.putString("name", extensionBean!!.siteOne[i].novelExtensionName)
                        bundle.putString(
                            "novelExtensionIcon",
                            extensionBean!!.siteOne[i].novelExtensionIcon
                        )
                        bundle.putString("url", extensionBean!!.siteOne[i].novelExtensionFileApk)
                        bundle.putString(
                            "novelExtensionIntroduce",
                            extensionBean!!.siteOne[i].novelExtensionIntroduce
                        )
                        inActivity(
                            lifecycleActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                        // The break only ends the search of this list. The next lists are still
                        // searched, so a name present in siteOne and siteThree starts
                        // SoftWareDetailActivity twice.
                        break
                    }
                }
            }
            if (extensionBean?.siteTwo != null && extensionBean!!.siteTwo.size != 0) {
                for (i in 0..extensionBean!!.siteTwo.size - 1) {
                    if (extensionBean!!.siteTwo[i].novelExtensionName.equals(str)) {
                        val bundle = Bundle()
                        bundle.putString(
                            "novelExtensionDetailImage",
                            extensionBean!!.siteTwo[i].novelExtensionDetailImage
                        )
                        bundle.putString("name", extensionBean!!.siteTwo[i].novelExtensionName)
                        bundle.putString(
                            "novelExtensionIcon",
                            extensionBean!!.siteTwo[i].novelExtensionIcon
                        )
                        bundle.putString("url", extensionBean!!.siteTwo[i].novelExtensionFileApk)
                        bundle.putString(
                            "novelExtensionIntroduce",
                            extensionBean!!.siteTwo[i].novelExtensionIntroduce
                        )
                        inActivity(
                            lifecycleActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                        break
                    }
                }
            }
            if (extensionBean?.siteThree != null && extensionBean!!.siteThree.size != 0) {
                for (i in 0..extensionBean!!.siteThree.size - 1) {
                    if (extensionBean!!.siteThree[i].novelExtensionName.equals(str)) {
                        val bundle = Bundle()
                        bundle.putString(
                            "novelExtensionDetailImage",
                            extensionBean!!.siteThree[i].novelExtensionDetailImage
                        )
                        bundle.putString("name", extensionBean!!.siteThree[i].novelExtensionName)
                        bundle.putString(
                            "novelExtensionIcon",
                            extensionBean!!.siteThree[i].novelExtensionIcon
                        )
                        bundle.putString("url", extensionBean!!.siteThree[i].novelExtensionFileApk)
                        bundle.putString(
                            "novelExtensionIntroduce",
                            extensionBean!!.siteThree[i].novelExtensionIntroduce
                        )
                        inActivity(
                            lifecycleActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                        break
                    }
                }
            }

        }
    }

    /**
     * Handles results from screens started for a result. Request 101 carries picked photos,
     * request 102 switches MainActivity to tab 1, and any cancel shows a short toast whatever the
     * request was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 表示选择图片返回
        if (Activity.RESULT_OK == resultCode) {
            // Both the data intent and its photo list are dereferenced with !!, so a 101 result
            // must carry EasyPhotos.RESULT_PHOTOS.
            if (requestCode == 101) {
                val resultPhotos =
                    data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)!!
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false)
                // Clearing before adding makes the list hold exactly the new pick, even when the
                // same fragment gets several results in a row.
                selectedPhotoList.run {
                    this.clear()
                    this.addAll(resultPhotos)
                }

                // Forwards the picked photos with the function id that clickJump stored before
                // launching the request, and marks the source as "home".
                val bundle = Bundle()
                bundle.putString("novelFunctionUId", novelFunctionUId)
                bundle.putString("from", "home")
                bundle.putParcelableArrayList("data", selectedPhotoList)
                inActivity(lifecycleActivity, EditImageActivity::class.java, bundle)
            } else if (requestCode == 102) {
                (lifecycleActivity as MainActivity?)?.switch(1)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(lifecycleActivity, "取消", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Built on first use. All three requests share the same callbacks; a grant opens the screen
     * of the current type.
     */
    private val showCamera by lazy {
        // Built lazily, so the request is only created on the first launch() from clickJump. All
        // three requests share the same rationale, denial and never-ask-again handlers and differ
        // only in the permissions asked for and the launcher run when they are granted.
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            //在需要权限申请时（第一次申请或权限被拒后再次申请给用户解释时）执行，参数为接着执行的 Request
            onShowRationale = ::onCameraShowRationale,
            //在权限被拒绝时执行
            onPermissionDenied = ::onCameraDenied,
            //在权限被永久拒绝时执行
            onNeverAskAgain = ::onCameraNeverAskAgain,
            //在权限被允许时执行
            requiresPermission = CameraActionLauncher(this)
        )
    }

    /**
     * Asks for both storage permissions together; FileActionLauncher runs only when the whole set
     * is granted.
     */
    private val showFile by lazy {
        constructPermissionsRequest(
            *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain,
            requiresPermission = FileActionLauncher(this)
        )
    }

    /**
     * Asks for the camera and both storage permissions as one request, so the image-reading
     * launcher needs all three granted.
     */
    private val showCameraFile by lazy {
        constructPermissionsRequest(
            *arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain,
            requiresPermission = CameraFileActionLauncher(this)
        )
    }

    //在权限被拒绝时执行
     fun onCameraDenied() {
        // Removes the explanatory popup shown by clickJump; clearing the field keeps a later
        // callback from dismissing it twice.
        permissionCameraPopup?.dismiss()
        permissionCameraPopup = null

    }

    //在需要权限申请时（第一次申请或权限被拒后再次申请给用户解释时）执行，参数为接着执行的 Request
    fun onCameraShowRationale(request: PermissionRequest) {
        // Proceeds at once, so no extra rationale screen appears; the popup from clickJump is the
        // only explanation the user sees.
        request.proceed()
    }

    //在权限被永久拒绝时执行
     fun onCameraNeverAskAgain() {
        // Same cleanup as a plain denial: the explanatory popup is closed and the reference
        // dropped.
        permissionCameraPopup?.dismiss()
        permissionCameraPopup = null
    }




    /**
     * 初始化穿山甲
     */
    private fun initTTSDKConfig() {
        // 获取TTAdNative对象，用于请求广告
        mTTAdNative = TTAdManagerHolder.get().createAdNative(lifecycleActivity)
        // Runs from onCreate, where mExpressContainer is still null until initView sets it; the
        // load below is asynchronous, and the container is only used when the ad callbacks fire.
        TTAdManagerHolder.get().requestPermissionIfNecessary(lifecycleActivity)

        // Requests one banner ad at an accepted size of 355 by 150.
        loadExpressAd("YOUR_AD_CODE_ID", 355, 150)
    }

    /**
     * 加载Banner模板广告
     *
     * @param codeId            广告位id
     * @param expressViewWidth  期望view的宽度
     * @param expressViewHeight 期望view的高度
     */
    private fun loadExpressAd(codeId: String, expressViewWidth: Int, expressViewHeight: Int) {
        // Clears any old ad view before a new request; the safe call skips this when the container
        // is not set yet.
        mExpressContainer?.removeAllViews()
        //设置广告参数
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat()) //展示的广告view的size
            .build()

        //请求Banner广告，对请求回调的广告作渲染处理
        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // On a load error, any earlier ad view is removed, so the container ends up empty.
            override fun onError(code: Int, message: String) {
                mExpressContainer?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result keeps the current ad; otherwise the previous ad is destroyed
                // before the first new one replaces it.
                if (ads.size == 0) {
                    return
                }
                mTTAd?.destroy()
                mTTAd = ads[0]
                // 30 * 1000 is a 30000 ms rotation interval.
                mTTAd?.slideIntervalTime = 30 * 1000 // 设置轮播间隔时间
                bindAdListener(mTTAd!!)
                // Sets startTime right before rendering, so the render callbacks log
                // load-to-render time; for example, a render 420 ms later logs "render suc:420".
                startTime = System.currentTimeMillis()
                onClickShowBanner()
            }
        })
    }

    /**
     * Banner广告
     */
    fun onClickShowBanner() {
        if (mTTAd != null) {
            mTTAd?.render()
        } else {
            ToastUtil.showMsg(lifecycleActivity,"请先加载广告..")
        }
    }

    /**
     * Attaches the interaction callbacks, the default dislike handling and, for download-type ads
     * only, a download listener.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime))

            }


            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime))
                // The rendered view replaces whatever the container held, so only one ad view is
                // ever shown in it.
                mExpressContainer?.removeAllViews()
                mExpressContainer?.addView(view)

            }

        })
        //dislike设置
        bindDislike(ad, false)
        // Ads that do not start an app download skip the download listener.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                // Only the first active-download callback changes the flag; later progress updates
                // leave it true.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        })
    }


    /**
     * 设置广告的不喜欢
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        // In this class, bindDislike is only called with customStyle false, which uses the SDK's
        // default dislike popup. The true branch attaches DislikeDialog only when the ad has a
        // non-empty filter-word list and returns either way.
        if (customStyle) {
            //使用自定义样式
            val dislikeInfo = ad.dislikeInfo
            if (dislikeInfo != null && dislikeInfo.filterWords != null && !dislikeInfo.filterWords.isEmpty()) {
                val dislikeDialog = DislikeDialog(requireActivity(), dislikeInfo)
                dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                    override fun onItemClick(filterWord: FilterWord) {
                        mExpressContainer?.removeAllViews()
                    }
                })
                dislikeDialog.setOnPersonalizationPromptClick(object : DislikeDialog.OnPersonalizationPromptClick {
                    override fun onClick(personalizationPrompt: PersonalizationPrompt) {
                    }
                })
                ad.setDislikeDialog(dislikeDialog)
            }
            return
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(lifecycleActivity, object : TTAdDislike.DislikeInteractionCallback {
            // Choosing any dislike reason clears the ad container; cancelling or showing the popup
            // does nothing.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                mExpressContainer?.removeAllViews()
            }

            override fun onCancel() {

            }

            override fun onShow() {

            }
        })
    }

    /**
     * Plain holder that pairs an ad size name, its width and height, and an ad code id.
     */
    class AdSizeModel(adSizeName: String, width: Int, height: Int, codeId: String) {
        var adSizeName: String = adSizeName
        var width: Int = width
        var height: Int = height
        var codeId: String = codeId
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_my
    }

    override fun initData() {
    }

    /**
     * Destroys the ad before calling super and clears the reference, so no later callback can
     * render the released ad.
     */
    override fun onDestroy() {
        mTTAd?.destroy()
        mTTAd = null
        super.onDestroy()
    }
}
