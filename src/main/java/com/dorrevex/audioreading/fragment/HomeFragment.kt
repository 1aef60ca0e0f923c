/*
 * Drives the home screen: a grid of reading functions, several server-driven advert slots, an
 * express banner ad from the TT ad SDK and an unread-notice badge. initView creates and attaches
 * the HomePresenter and fires the function and advert requests. The presenter answers through the
 * HomeContract.View callbacks, which fill the grid, the two banners, the HomeAdvPop popup and the
 * floating window. Taps on tiles, banners or the floating ad end in activity launches. The photo,
 * camera and file flows first store type and novelFunctionUId and then launch a permission
 * requester whose grant callback reads those two fields, and picked photos come back through
 * onActivityResult.
 */
package com.dorrevex.audioreading.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.PersonalizationPrompt
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.base.BaseMvpFragment
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.bean.NovelAdvertOneBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.bean.NovelFunctionBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.HomeContract
import com.garribex.network.presenter.HomePresenter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.EditImageActivity
import com.dorrevex.audioreading.activity.FastReadingActivity
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.MemberActivity
import com.dorrevex.audioreading.activity.NoticeActivity
import com.dorrevex.audioreading.activity.RegisterActivity
import com.dorrevex.audioreading.activity.SoftWareActivity
import com.dorrevex.audioreading.activity.SoftWareDetailActivity
import com.dorrevex.audioreading.activity.WebReadActivity
import com.dorrevex.audioreading.adapter.CommBannerAdapter
import com.dorrevex.audioreading.adapter.HomeFunctionAdapter
import com.dorrevex.audioreading.config.DislikeDialog
import com.dorrevex.audioreading.config.TTAdManagerHolder
import com.dorrevex.audioreading.databinding.LayoutHomeFrgBinding
import com.garribex.common.utils.GlideEngine
import com.dorrevex.audioreading.wiget.HomeAdvPop
import com.dorrevex.audioreading.wiget.PermissionCameraPopup
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Implements HomeContract.View so presenter results land in the on…Success methods, and
 * View.OnClickListener for the software icon and the news row registered in initView.
 */
class HomeFragment : BaseMvpFragment<LayoutHomeFrgBinding, HomePresenter>(),
    View.OnClickListener, HomeContract.View {
    /**
     * Names the reading flow that the next permission grant belongs to: "TextReading",
     * "ImageReading" or "takePhotoReading". The grant callbacks compare against it, so it must be
     * set before launch() is called.
     */
    var type = ""
    /**
     * UId handed to the next screen, set together with type either from the tapped grid item or
     * from UserModel in clickJump; onActivityResult later puts it into the EditImageActivity
     * bundle.
     */
    var novelFunctionUId = ""
    /**
     * Kept as a field so the popup's own click listener in onAdvert6Success can dismiss it before
     * jumping.
     */
    var homeAdvPop: HomeAdvPop? = null


    /**
     * Holds one ad size choice: a label, a width, a height and the code id to load it with.
     */
    class AdSizeModel(var adSizeName: String, var width: Int, var height: Int, var codeId: String)

    /**
     * The callback returns false, so a message is not consumed here and falls through to the
     * Handler's handleMessage.
     */
    var handler = Handler {
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the express ad load. If initView has not run yet, mExpressContainer is still null
        // and the ?. calls on it do nothing; the rendered view is only added later, in
        // onRenderSuccess.
        initTTSDKConfig()
        // Screen metrics in pixels, read once; onAdvert5Success uses heightPixels for the floating
        // window's offset and uses metric!!, so it relies on this line having run.
        metric = DisplayMetrics();
        (this.getLifecycleActivity())?.windowManager?.defaultDisplay?.getMetrics(metric);
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the software entry and the unread badge refresh whenever the
        // user returns. novelNotice starts the count chain that continues in onNovelNoticeSuccess,
        // onMemberNoticeSuccess and the feedback count.
        mPresenter?.selectExtension(0)
        // Uses mPresenter!!, so it relies on initView having created the presenter before the
        // first resume.
        mPresenter!!.novelNotice(json)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the loaded express ad; mTTAd stays null when no ad ever arrived, and ?. then
        // skips the call.
        mTTAd?.destroy()
    }


    override fun initView(view: View?) {
        // The presenter only exists from here on; mPresenter calls made before this line either do
        // nothing through ?. or throw through !!.
        mPresenter = HomePresenter()
        mPresenter?.attachView(this@HomeFragment)
        // The function list comes back in onSuccess, which stores the UIds and builds the grid
        // adapter.
        mPresenter!!.novelFunction()
        myToolbar = view?.findViewById(R.id.my_toolbar);
        // ImmersionBar gets light bars with dark icons and treats myToolbar as the title bar, so
        // the toolbar is laid out below the status bar.
        ImmersionBar.with(this).navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .titleBar(myToolbar)
            .init();
        binding.layoutNews.setOnClickListener(this)
        // Two-column grid; its adapter is only set once onSuccess runs.
        binding.recyclerView.layoutManager = GridLayoutManager(this.lifecycleActivity, 2)
        binding.imgSoftware.setOnClickListener(this)
        // Lets each banner follow this fragment's lifecycle for its autoplay.
        binding.banner.addBannerLifecycleObserver(this)
        binding.bannerTop.addBannerLifecycleObserver(this)
        // Four advert requests, each with its own server id. novelAdvert5One(5) is requested again
        // from onHiddenChanged to rebuild the floating window.
        mPresenter?.novelAdvertOne(3)
        mPresenter?.novelAdvert2One(7)
        mPresenter?.novelAdvert6One(6)
        mPresenter?.novelAdvert5One(5)
        // The TT express ad view is added into this container on render success and removed on
        // error or dislike.
        mExpressContainer = binding.bannerContainer//广告容器
    }


    override fun showLoading() {
        // Shown and dismissed by the presenter around its requests through the HomeContract.View
        // contract.
        LoadingDialogUtils.showProgress(lifecycleActivity)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    /**
     * Stores each function's UId by type for later use by clickJump, then shows the list with one
     * extra tile appended.
     */
    override fun onSuccess(bean: BaseArrayBean<NovelFunctionBean>) {
        if (bean != null) {
            if (bean.code == 200) {
                // bean.data!! throws when the list is null. Types 1 to 5 each go to their own
                // UserModel slot, a later item of the same type overwrites an earlier one, and any
                // other type is skipped.
                for (data in bean.data!!) {
                    if (data!!.novelFunctionType == 1) {
                        UserModel.getInstance().savaTextNovelFunctionUId(data.novelFunctionUId)
                    } else if (data!!.novelFunctionType == 2) {
                        UserModel.getInstance().savaFileNovelFunctionUId(data.novelFunctionUId)
                    } else if (data!!.novelFunctionType == 3) {
                        UserModel.getInstance().savaUrlNovelFunctionUId(data.novelFunctionUId)
                    } else if (data!!.novelFunctionType == 4) {
                        UserModel.getInstance().savaPhotoNovelFunctionUId(data.novelFunctionUId)
                    } else if (data!!.novelFunctionType == 5) {
                        UserModel.getInstance().savaTakePhotoNovelFunctionUId(data.novelFunctionUId)
                    }
                }
                val list: ArrayList<NovelFunctionBean?> = ArrayList<NovelFunctionBean?>()
                // The -1 tile is appended after the save loop, so it is never saved, but it is
                // drawn last. For example, 5 functions give 6 tiles with the -1 tile at index 5.
                // The server list itself is modified here.
                bean.data!!.add(NovelFunctionBean(-1))
                binding.recyclerView.adapter = HomeFunctionAdapter(bean.data)
                    .also {
                        it.setOnItemClickListener { adapter, view, position ->
                            val mBundle: Bundle = Bundle()
                            // Dispatch reads the tapped item's type from the adapter's data, which
                            // is the same list including the -1 tile; types with no branch do
                            // nothing.
                            when (it.data[position]!!.novelFunctionType) {
                                -1 -> {
                                    (lifecycleActivity as MainActivity?)?.switch(1)
                                }
                                // Text reading needs no permission, so FastReadingActivity opens
                                // at once with the tile's UId.
                                1 -> {
                                    mBundle.putString(
                                        "novelFunctionUId",
                                        it.data[position]!!.novelFunctionUId
                                    )
                                    ActivityAnimationUtils.inActivity(
                                        this.lifecycleActivity,
                                        FastReadingActivity::class.java,
                                        mBundle
                                    )
                                }
                                2 -> {
                                    // type and novelFunctionUId must be written before launch(),
                                    // because the storage grant callback reads them.
                                    type = "TextReading"
                                    novelFunctionUId =
                                        it.data[position]!!.novelFunctionUId.toString()
                                    // The system request goes out first; the PermissionCameraPopup
                                    // below is then shown over it, describing the storage access.
                                    showFile.launch()
                                    // The popup appears only when READ and WRITE are both denied;
                                    // when one of them is granted the request still runs, but no
                                    // popup is shown.
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED) {
                                        // Kept in a field so onCameraDenied and
                                        // onCameraNeverAskAgain can dismiss it once the system
                                        // dialog is answered.
                                        permissionCameraPopup =
                                            PermissionCameraPopup(requireContext(), "文件读写权限", "用于文档阅读")
                                        (XPopup.Builder(getContext())!!.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                            .isCenterHorizontal(true).offsetY(70)
                                            .hasShadowBg(false) // 去掉半透明背景
                                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop) //从顶部动画
                                            .asCustom(permissionCameraPopup)).show()
                                    }
                                }
                                // Web reading needs no permission, so WebReadActivity opens with
                                // the tile's UId.
                                3 -> {
                                    mBundle.putString(
                                        "novelFunctionUId",
                                        it.data[position]!!.novelFunctionUId
                                    )
                                    ActivityAnimationUtils.inActivity(
                                        this.lifecycleActivity,
                                        WebReadActivity::class.java,
                                        mBundle
                                    )
                                }
                                4 -> {
                                    // Photo reading: type is set before showCameraFile.launch(),
                                    // whose grant callback only opens the album when type is
                                    // "ImageReading".
                                    type = "ImageReading"
                                    novelFunctionUId =
                                        it.data[position]!!.novelFunctionUId.toString()
                                    showCameraFile.launch()
                                    // Three branches pick the popup text. All three permissions
                                    // denied shows the combined popup; otherwise camera denied
                                    // shows the camera popup; otherwise both storage permissions
                                    // denied shows the storage popup. For example, camera granted
                                    // with READ and WRITE denied lands in the third branch, and
                                    // camera denied with only READ denied lands in the second.
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.CAMERA
                                        ) != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED) {
                                        permissionCameraPopup =
                                            PermissionCameraPopup(
                                                requireContext(),
                                                "相机权限、文件读写权限",
                                                "用于图片阅读"
                                            )
                                        (XPopup.Builder(getContext())!!.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                            .isCenterHorizontal(true).offsetY(70)
                                            .hasShadowBg(false) // 去掉半透明背景
                                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop) //从顶部动画
                                            .asCustom(permissionCameraPopup)).show()
                                    } else if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.CAMERA
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        permissionCameraPopup =
                                            PermissionCameraPopup(requireContext(), "相机权限", "用于图片阅读")
                                        (XPopup.Builder(getContext())!!.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                            .isCenterHorizontal(true).offsetY(70)
                                            .hasShadowBg(false) // 去掉半透明背景
                                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop) //从顶部动画
                                            .asCustom(permissionCameraPopup)).show()
                                    } else if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        ) != PackageManager.PERMISSION_GRANTED) {
                                        permissionCameraPopup =
                                            PermissionCameraPopup(requireContext(), "文件读写权限", "用于图片阅读")
                                        (XPopup.Builder(getContext())!!.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                            .isCenterHorizontal(true).offsetY(70)
                                            .hasShadowBg(false) // 去掉半透明背景
                                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop) //从顶部动画
                                            .asCustom(permissionCameraPopup)).show()
                                    }

                                }
                                5 -> {
                                    // Take-photo reading asks for the camera only; the popup
                                    // appears only while CAMERA is denied.
                                    type = "takePhotoReading"
                                    novelFunctionUId =
                                        it.data[position]!!.novelFunctionUId.toString()
                                    showCamera.launch()
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.CAMERA
                                        ) != PackageManager.PERMISSION_GRANTED
                                    ) {
                                        permissionCameraPopup =
                                            PermissionCameraPopup(requireContext(), "相机权限", "用于拍照阅读")
                                        (XPopup.Builder(getContext())!!.isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                                            .isCenterHorizontal(true).offsetY(70)
                                            .hasShadowBg(false) // 去掉半透明背景
                                            .popupAnimation(PopupAnimation.TranslateAlphaFromTop) //从顶部动画
                                            .asCustom(permissionCameraPopup)).show()
                                    }
                                }
                                else -> {}
                            }

                        }
                    }
            }
        }

    }

    /**
     * A new request body is built on every read, always asking for page 1 with 10 items, and it is
     * shared by the notice and member-notice requests.
     */
    private val json: RequestBody
        get() {
            // Gson's JsonObject serializes to {"pageNum":1,"pageSize":10}, which OkHttp sends as
            // the application/json body.
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNum", 1)
            jsonObject.addProperty("pageSize", 10)
            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonObject.toString()
            )
        }
    /**
     * Badge total summed over three sources; it is assigned fresh in onNovelNoticeSuccess, so each
     * refresh round starts again from the notice count.
     */
    private var unreadCount = 0

    override fun onNovelNoticeSuccess(bean: NovelNoticeListBean) {
        // Assigning here, not adding, drops the previous round's total; the member-notice request
        // is only chained after this result.
        unreadCount = bean.unRead
        mPresenter?.novelMemberNotice(json)
    }

    override fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean) {
        // Adds member notices to the notice count. For example, 2 notices plus 1 member notice
        // give 3 before feedback is added.
        unreadCount += bean.unRead
        // Reading this property runs its getter, which starts the feedback unread request; the
        // badge is only updated from that callback.
        feedbackUnreadCount
    }

    override fun onAdvertSuccess(bean: BaseObjectBean<NovelAdvertsBean>) {
        // Only code 200 is handled; any other code leaves both views as they were.
        if (bean.code == 200) {

            // String?.equals returns false for null, so a missing thirdSwitch takes the else
            // branch and shows the server banner instead of the express container.
            if (bean.data?.thirdSwitch.equals("0")) {
                binding.bannerTop.visibility = View.GONE
                mExpressContainer?.visibility = View.VISIBLE
            } else {
                if (bean.data?.novelAdverts == null) {
                    binding.bannerTop.visibility = View.GONE
                } else {
                    // An empty list hides bannerTop just as a null list does; with at least one
                    // advert it is shown.
                    if (bean.data != null && bean.data?.novelAdverts != null && bean.data?.novelAdverts!!.size == 0) {
                        binding.bannerTop.visibility = View.GONE
                    } else {
                        binding.bannerTop.visibility = View.VISIBLE
                    }
                }
                mExpressContainer?.visibility = View.GONE
            }
            // Both switches at "1" override the result above and hide both views, even when
            // adverts exist. For example, thirdSwitch "1", mySwitch "0" and 3 adverts leave
            // bannerTop visible and the container gone.
            if (bean.data?.thirdSwitch.equals("1")) {
                if (bean.data?.mySwitch.equals("1")) {
                    binding.bannerTop.visibility = View.GONE
                    mExpressContainer?.visibility = View.GONE
                }
            }

            // The adapter gets a copy made by toMutableList; with null adverts or no activity,
            // null is passed to setAdapter.
            binding.bannerTop.setAdapter(bean.data!!.novelAdverts?.let { adverts ->
                lifecycleActivity?.let {
                    CommBannerAdapter(
                        adverts.toMutableList(),
                        it
                    )
                }
            })
            binding.bannerTop.setIndicator(CircleIndicator(lifecycleActivity))
            binding.bannerTop.setIndicatorSelectedColorRes(R.color.white)
            binding.bannerTop.setIndicatorNormalColorRes(R.color.head_color)
            binding.bannerTop.start()
            // The click looks the advert up by position in the original list, which has the same
            // order as the copy.
            binding.bannerTop.setOnBannerListener { data, position ->
                val bean = bean.data!!.novelAdverts?.get(position)
                clickJump(bean!!)
            }
        }

    }

    override fun onSoftWareSuccess(bean: BaseObjectBean<ExtensionBean>) {
        if (bean.code == 200) {
            // Kept for getExtensionData; a non-200 answer hides the icon but leaves any earlier
            // extensionBean in place.
            extensionBean = bean.data
            binding.imgSoftware.visibility = View.VISIBLE
        } else
            binding.imgSoftware.visibility = View.GONE
    }

    /**
     * Null until the first successful software result; getExtensionData does nothing while it is
     * null.
     */
    var extensionBean: ExtensionBean? = null

    override fun onAdvert2Success(bean: BaseObjectBean<NovelAdvertsBean>) {
        if (bean.code == 200) {
            // Same visibility rule as bannerTop, without the third-party switches; the adapter is
            // only set when the list is non-null.
            if (bean.data?.novelAdverts == null) {
                binding.banner.visibility = View.GONE
            } else {
                if (bean.data != null && bean.data?.novelAdverts != null && bean.data?.novelAdverts!!.size == 0) {
                    binding.banner.visibility = View.GONE
                } else {
                    binding.banner.visibility = View.VISIBLE
                }
                binding.banner.setAdapter(bean.data!!.novelAdverts?.let { adverts ->
                    lifecycleActivity?.let {
                        CommBannerAdapter(
                            adverts.toMutableList(),
                            it
                        )
                    }
                })
                binding.banner.setIndicator(CircleIndicator(lifecycleActivity))
                binding.banner.setIndicatorSelectedColorRes(R.color.white)
                binding.banner.setIndicatorNormalColorRes(R.color.head_color)
                binding.banner.start()
                // Each click resolves the advert by banner position and hands it to clickJump.
                binding.banner.setOnBannerListener { data, position ->
                    val bean = bean.data!!.novelAdverts?.get(position)
                    clickJump(bean!!)
                }

            }
        }

    }

    override fun onAdvert6Success(bean: BaseObjectBean<NovelAdvertsBean>) {
        if (bean.code == 200) {
            // With thirdSwitch "0" the popup is built with a click listener that does nothing, so
            // tapping an advert in it neither dismisses it nor jumps. bean.data!! throws when a
            // code-200 answer carries no data.
            if (bean.data!!.thirdSwitch.equals("0")) {

                homeAdvPop =
                    HomeAdvPop(
                        requireContext(),
                        bean.data!!,
                        OnBannerListener { data, position -> })
                (XPopup.Builder(context)
                    .asCustom(homeAdvPop)).show()
            } else {
                // A null or empty advert list shows no popup at all.
                if (bean.data?.novelAdverts == null) {
                } else {
                    if (bean.data?.novelAdverts!!.size == 0) {
                    } else {
                        homeAdvPop =
                            HomeAdvPop(requireContext(), bean.data!!,
                                OnBannerListener { data, position ->
                                    if (homeAdvPop != null) {
                                        // The popup is dismissed before clickJump, so the next
                                        // screen does not open beneath it.
                                        homeAdvPop!!.dismiss()
                                    }
                                    val bean = bean.data!!.novelAdverts?.get(position)
                                    clickJump(bean!!)
                                })
                        (XPopup.Builder(context)
                            .asCustom(homeAdvPop)).show()
                    }
                }
            }
        }
    }

    override fun onAdvert5Success(bean: BaseObjectBean<NovelAdvertsBean>) {
        if (bean.code == 200) {
            // Null or empty lists show nothing; only the first advert is used for the floating
            // window.
            if (bean.data?.novelAdverts == null) {
            } else {
                if (bean.data?.novelAdverts!!.size == 0) {
                } else {
                    // The window is built with the tag "homeFragment", which is the key that
                    // onHiddenChanged and the close button use to hide, show or dismiss it.
                    EasyFloat.with(requireContext())
                        .setLayout(R.layout.layout_adv_drag) {
                            Glide.with(this)
                                .load(bean.data!!.novelAdverts!![0].novelAdvertImage)
                                .into(it.findViewById<ImageView>(R.id.img_drag))
                            it.findViewById<TextView>(R.id.tv_title).text =
                                bean.data!!.novelAdverts!![0].novelAdvertTitle
                            it.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                                // Closing dismisses the window by tag and sets isUserClose, so
                                // later visits to this tab do not request it again.
                                EasyFloat.dismiss("homeFragment")
                                isUserClose = true
                            }
                            // The clickable image opens the same first advert through clickJump.
                            it.findViewById<ImageView>(R.id.img_drag).setOnClickListener {
                                val bean = bean.data!!.novelAdverts!![0]
                                clickJump(bean)
                            }
                        }
                        .setTag("homeFragment")
                        .setDragEnable(true)
                        .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                        .setGravity(Gravity.RIGHT, 0, (0.58*metric!!.heightPixels).toInt())
                        .setFilter(LoginActivity::class.java, RegisterActivity::class.java)
                        .show()

                }
            }
        }
    }

    /**
     * Set only by the floating window's close button and never reset in this class.
     */
    private var isUserClose = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding the tab removes the floating window entirely, because hide is followed by
            // dismiss.
            EasyFloat.hide("homeFragment")
            EasyFloat.dismiss("homeFragment")
        } else {
            // Unless the user closed it, the window is rebuilt by requesting novelAdvert5One
            // again, which comes back through onAdvert5Success.
            EasyFloat.show("homeFragment")
            if (!isUserClose) {
                mPresenter?.novelAdvert5One(5)
            }
        }
    }


    /**
     * The getter has a side effect: each read starts one unread-count request to FeedbackAPI and
     * returns Unit.
     */
    private val feedbackUnreadCount: Unit
        get() {
            FeedbackAPI.getFeedbackUnreadCount(object : IUnreadCountCallback {
                override fun onSuccess(unreadCounts: Int) {
                    // Adds feedback items to the notice total. For example, 3 from notices plus 2
                    // from feedback gives a badge of 5, and a total of 0 hides the badge.
                    unreadCount += unreadCounts
                    if (unreadCount > 0) {
                        // The view update is posted to the UI thread whatever thread the callback
                        // uses; when the fragment has no activity, the update is skipped.
                        lifecycleActivity?.runOnUiThread {
                            binding.tvCount.visibility = View.VISIBLE
                            binding.tvCount.text = unreadCount.toString()
                        }
                    } else {
                        lifecycleActivity?.runOnUiThread {
                            binding.tvCount.visibility = View.GONE
                        }
                    }
                }

                // On error the badge keeps whatever it last showed.
                override fun onError(code: Int, msg: String) {

                }
            })
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The software icon opens SoftWareActivity with type 0, the same as the "nb_qbtj"
            // advert action.
            R.id.img_software -> {
                val mBundle = Bundle()
                mBundle.putInt("type", 0)
                ActivityAnimationUtils.inActivity(
                    this.lifecycleActivity,
                    SoftWareActivity::class.java,
                    mBundle
                )
            }
            R.id.layout_news -> ActivityAnimationUtils.inActivity(lifecycleActivity, NoticeActivity::class.java)
        }
    }

    /**
     * Turns an advert into navigation: a plain web link, or an action code that starts one of the
     * reading flows or the member, software or extension screens.
     */
    fun clickJump(advert: NovelAdvertOneBean) {
        // Adverts not marked as jumping ignore clicks.
        if (!advert.isNovelAdvertIsJump) {
            return
        }
        // Non-style adverts treat novelAdvertWeb as a page address and open it in H5Activity with
        // the advert title.
        if (!advert.isNovelAdvertStyle) {
            val bundle = Bundle()
            bundle.putString("url", advert.novelAdvertWeb)
            bundle.putString("title", advert.novelAdvertTitle)
            ActivityAnimationUtils.inActivity(lifecycleActivity, H5Activity::class.java, bundle)

        } else {
            // Styled adverts carry an exact action code in novelAdvertWeb. Codes with no branch do
            // nothing, and the app_xz codes include the comma as part of the matched string.
            when (advert.novelAdvertWeb) {
                "nb_tpyd" -> {//图片阅读
                    type = "ImageReading"
                    // The UId comes from UserModel, where onSuccess saved it under function type
                    // 4.
                    novelFunctionUId = UserModel.getInstance().photoNovelFunctionUId
                    showCameraFile.launch()
                    // Same three-way popup choice as the grid's photo tile: all three permissions
                    // denied, then camera denied alone, then both storage permissions denied.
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
                    // Reads the UId saved under function type 5 and asks for the camera only.
                    novelFunctionUId = UserModel.getInstance().takePhotoNovelFunctionUId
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
                    val bundle = Bundle()
                    // Text reading opens directly with the UId saved under function type 1; no
                    // permission is requested.
                    bundle.putString("novelFunctionUId", UserModel.getInstance().textNovelFunctionUId)
                    ActivityAnimationUtils.inActivity(lifecycleActivity, FastReadingActivity::class.java, bundle)
                }
                "nb_wdyd" -> {//文档阅读
                    type = "TextReading"
                    // Document reading uses the UId saved under function type 2; the popup is
                    // shown only when READ and WRITE are both denied.
                    novelFunctionUId = UserModel.getInstance().fileNovelFunctionUId
                    showFile.launch()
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
                    bundle.putInt("type", 0)
                    // Same screen and type as the software icon in onClick.
                    ActivityAnimationUtils.inActivity(lifecycleActivity, SoftWareActivity::class.java, bundle)

                }
                "nb_cz" -> {//充值会员
                    // Opens MemberActivity with no extras.
                    ActivityAnimationUtils.inActivity(lifecycleActivity, MemberActivity::class.java)
                }
                "nb_fx" -> {//分享: the share request (novelShare) is My's presenter's; Home has none, so nothing happens
                }
                "app_xz,app_tpfg" -> {//图片分割
                    // Each app_xz code looks up a named extension through getExtensionData;
                    // nothing opens when the name is not in the stored lists.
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
     * Searches siteOne, siteTwo and siteThree in turn for an extension whose name equals str and
     * opens SoftWareDetailActivity for it. break only leaves the current list's loop, so a name
     * present in both siteOne and siteThree opens two detail screens.
     */
    fun getExtensionData(str: String) {
        if (extensionBean != null) {
            // A null or empty list is skipped; each list is checked the same way.
            if (extensionBean!!.siteOne != null && extensionBean!!.siteOne.size != 0) {
                for (i in 0..extensionBean!!.siteOne.size - 1) {
                    // The match is exact and case-sensitive through String.equals.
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
                        // "url" carries the extension's APK file address for the detail screen.
                        bundle.putString("url", extensionBean!!.siteOne[i].novelExtensionFileApk)
                        bundle.putString(
                            "novelExtensionIntroduce",
                            extensionBean!!.siteOne[i].novelExtensionIntroduce
                        )
                        ActivityAnimationUtils.inActivity(
                            lifecycleActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                        break
                    }
                }
            }
            // The second list is searched even after a match in siteOne.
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
                        ActivityAnimationUtils.inActivity(
                            lifecycleActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                        break
                    }
                }
            }
            // The third list is searched even after matches in the first two.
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
                        ActivityAnimationUtils.inActivity(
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


    companion object {


        /**
         * The title argument is not stored; the fragment gets an empty arguments Bundle.
         */
        fun getInstance(title: String): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Layout inflated by the base class into LayoutHomeFrgBinding.
     */
    override fun getLayoutId(): Int = R.layout.layout_home_frg

    override fun initData() {}

    /**
     * Presenter errors are dropped without any message to the user.
     */
    override fun onError(errMessage: String) {}

    /**
     * Found in initView and handed to ImmersionBar as the title bar.
     */
    private var myToolbar: Toolbar? = null

    /**
     * 101 is the album result. It copies the chosen photos into selectedPhotoList and opens the
     * editor with the current novelFunctionUId. 102 is TextReadingActivity's result and switches
     * MainActivity to tab 1. Any cancel shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes do nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Assumes the album returned an Intent holding the photo list; a missing Intent or
                // list throws here.
                val resultPhotos =
                    data!!.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)!!
                val selectedOriginal =
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false)
                // Clearing before addAll means the list only ever holds the latest pick. For
                // example, picking 3 photos after an earlier 2 leaves 3.
                selectedPhotoList.clear()
                selectedPhotoList.addAll(resultPhotos)
                val mBundle = Bundle()
                mBundle.putString("novelFunctionUId", novelFunctionUId)
                mBundle.putString("from", "home")
                // The whole selection goes to EditImageActivity as a parcelable list, with "from"
                // set to "home".
                mBundle.putParcelableArrayList("data", selectedPhotoList)
                ActivityAnimationUtils.inActivity(lifecycleActivity, EditImageActivity::class.java, mBundle)
            } else if (requestCode == 102) {
                (lifecycleActivity as MainActivity?)?.switch(1)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Every cancel, including from TextReadingActivity, shows this short toast.
            Toast.makeText(lifecycleActivity, "取消", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Public and reused across picks; onActivityResult refills it before each hand-off.
     */
    val selectedPhotoList = ArrayList<Photo>()

    /**
     * Built lazily on first launch(). It asks for camera and storage together and shares the popup
     * handlers with the other two requesters.
     */
    private val showCameraFile: PermissionsRequester by lazy {
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain,
        ) {
            // Runs again on grant, and opens the album only when all three permissions are granted
            // and type is "ImageReading".
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (type == "ImageReading") {
                    EasyPhotos.createAlbum(this, false, false,
                        GlideEngine.getInstance()
                    )
                        .setFileProviderAuthority("com.dorrevex.audioreading.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101)
                }
            }
        }
    }

    /**
     * Camera only. It opens Camera3Activity when type is "takePhotoReading".
     */
    private val showCamera: PermissionsRequester by lazy {
        // Shares the rationale, denied and never-ask handlers with showCameraFile and showFile, so
        // any of the three can close the same permissionCameraPopup.
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain,
            requiresPermission = ShowCameraLaunchAction(this)
        )
    }
    /**
     * Storage permissions only. It opens TextReadingActivity when type is "TextReading", with its
     * result arriving as request 102.
     */
    private val showFile: PermissionsRequester by lazy {
        // Asks for WRITE and READ together; the grant action gets this fragment to read type and
        // novelFunctionUId.
        constructPermissionsRequest(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            onShowRationale = ::onCameraShowRationale,
            onPermissionDenied = ::onCameraDenied,
            onNeverAskAgain = ::onCameraNeverAskAgain,
            requiresPermission = ShowFileLaunchAction(this)
        )
    }

    /**
     * Null until initView assigns bannerContainer; all access goes through ?. so early calls do
     * nothing.
     */
    private var mExpressContainer: FrameLayout? = null
    /**
     * Flipped to true on the first download progress callback and never reset here.
     */
    private var mHasShowDownloadActive = false
    /**
     * Created in initTTSDKConfig and used by loadExpressAd to fetch the banner.
     */
    private var mTTAdNative: TTAdNative? = null
    private var mTTAdDislike: TTAdDislike? = null
    /**
     * The express ad currently shown; it is replaced on every load, and the old one is destroyed
     * first.
     */
    private var mTTAd: TTNativeExpressAd? = null
    /**
     * Load timestamp, so the render logs report the milliseconds from load to render.
     */
    private var startTime = 0L
    /**
     * The one open permission popup; the denied and never-ask handlers dismiss it and set it back
     * to null.
     */
    var permissionCameraPopup: PermissionCameraPopup? = null
    /**
     * Set in onCreate; a null value here makes onAdvert5Success throw.
     */
    var metric: DisplayMetrics? = null
    /**
     * The rationale step is skipped by proceeding right away, so the system dialog shows again
     * with the popup as the only explanation.
     */
    fun onCameraShowRationale(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Never asking again only closes the popup; no settings screen is opened.
     */
    fun onCameraNeverAskAgain() {
        if (permissionCameraPopup != null) {
            permissionCameraPopup?.dismiss()
            permissionCameraPopup = null
        }
    }

    /**
     * 拒否された
     */
    fun onCameraDenied() {
        // A denial closes the popup so it does not stay over the screen.
        if (permissionCameraPopup != null) {
            permissionCameraPopup?.dismiss()
            permissionCameraPopup = null
        }
    }

    /**
     * Creates the ad loader from TTAdManagerHolder, asks for the SDK's permissions when it needs
     * them, and loads one express banner with a 355 by 150 accepted size.
     */
    private fun initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(lifecycleActivity)
        TTAdManagerHolder.get().requestPermissionIfNecessary(lifecycleActivity)
        loadExpressAd("YOUR_CODE_ID", 355, 150)
    }


    /*
   Load the advertisement
    */
    private fun loadExpressAd(codeId: String, expressViewWidth: Int, expressViewHeight: Int) {
        // Clears any earlier ad view before the new request goes out.
        mExpressContainer?.removeAllViews()
        // One ad per request, with the accepted express size converted to Float as the SDK
        // expects.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                expressViewWidth.toFloat(),
                expressViewHeight.toFloat()
            ) //Set the advertising exposure size
            .build()

        mTTAdNative?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // A failed load leaves the container empty.
                mExpressContainer?.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty ad list keeps the current ad.
                if (ads.size == 0) {
                    return
                }
                // The previous ad is destroyed before the field is replaced, so only one express
                // ad is alive at a time.
                mTTAd?.destroy()
                mTTAd = ads[0]
                // Carousel interval in milliseconds: 30 * 1000 = 30000, one slide every 30
                // seconds.
                mTTAd?.setSlideIntervalTime(30 * 1000)
                // Listeners are bound before render, so the render result reaches onRenderSuccess.
                bindAdListener(mTTAd!!)
                startTime = System.currentTimeMillis()
                onClickShowBanner()
            }
        })
    }

    /**
     * Renders the loaded ad, or shows a toast when none has loaded yet.
     */
    fun onClickShowBanner() {
        if (mTTAd == null) {
            ToastUtil.showMsg(lifecycleActivity, "请先加载广告..")
            return
        }
        // Rendering is asynchronous, and the view only reaches the container in onRenderSuccess.
        mTTAd?.render()
    }

    /**
     * Wires render, dislike and download callbacks for one ad; click and show events are received
     * but ignored.
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                // Logs the time from load to render failure; the container keeps whatever it held.
                Log.e(
                    "ExpressView",
                    "render fail:" + (System.currentTimeMillis() - startTime)
                )
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e(
                    "ExpressView",
                    "render suc:" + (System.currentTimeMillis() - startTime)
                )
                // Replaces the container's content with the rendered ad view, so only one ad view
                // is shown.
                mExpressContainer?.removeAllViews()
                mExpressContainer?.addView(view)
            }
        })
        // false selects the SDK's default dislike dialog rather than DislikeDialog.
        bindDislike(ad, false)
        // The download listener only applies to download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        // Download callbacks are ignored apart from the first progress flag.
        ad.setDownloadListener(object : TTAppDownloadListener {

            override fun onIdle() {
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }
        })
    }


    /**
     * Sets up either the custom DislikeDialog or the SDK's default dislike dialog; with either
     * one, choosing a reason removes the ad view from the container.
     */
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        if (customStyle) {
            //Create custom styles
            val dislikeInfo = ad.getDislikeInfo()
            // With no filter words there is nothing to choose from, so no custom dialog is set.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                || dislikeInfo.getFilterWords().isEmpty()
            ) {
                return
            }
            val dislikeDialog = DislikeDialog(requireActivity(), dislikeInfo)
            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(filterWord: FilterWord) {
                    // Choosing any reason removes the ad view; the ad object itself stays in mTTAd
                    // until the next load or onDestroy.
                    mExpressContainer?.removeAllViews()
                }
            })
            dislikeDialog.setOnPersonalizationPromptClick(object :
                DislikeDialog.OnPersonalizationPromptClick {
                override fun onClick(personalizationPrompt: PersonalizationPrompt?) {
                }
            })
            ad.setDislikeDialog(dislikeDialog) //Custom style: sets the dislike dialog
            return
        }
        //The default style provided by the Pangle sdk
        ad.setDislikeCallback(
            lifecycleActivity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(position: Int, value: String, enforce: Boolean) {

                    // A selection in the default dialog clears the container in the same way as
                    // the custom path.
                    mExpressContainer?.removeAllViews()
                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }


}
