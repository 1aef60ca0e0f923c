/*
 * Loads the user info on start and shows avatar, phone and ID from it. The avatar row opens
 * TakePhotoPoP with this activity as its click listener, so the popup's three buttons also land in
 * onClick. Camera and album both start EasyPhotos with request code 101. onActivityResult uploads
 * the first photo as a multipart file, and a 200 answer reloads the user info.
 */
package com.dorrevex.audioreading.activity

import android.Manifest
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.UserInfoBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.GlideEngine
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.common.wiget.TakePhotoPoP
import com.garribex.network.contract.SetContract
import com.garribex.network.presenter.SetPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutSetBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import permissions.dispatcher.ktx.constructPermissionsRequest
import java.io.File

/**
 * 设置: the user's avatar, phone and ID. The avatar row takes or picks a photo (TakePhotoPoP),
 * uploads it and shows the new avatar; the bottom button opens the account cancellation.
 */
class SetActivity : BaseMvpActivity<LayoutSetBinding, SetPresenter>(), SetContract.View, View.OnClickListener {

    /**
     * Kept so the popup's buttons, handled in onClick, can dismiss it; each tap on the avatar row
     * replaces it with a new popup.
     */
    private var takePhotoPoP: TakePhotoPoP? = null

    /**
     * Built lazily on first launch; the camera starts only once CAMERA is granted, and a refusal
     * shows a toast.
     */
    private val showCamera by lazy {
        constructPermissionsRequest(Manifest.permission.CAMERA,
            onPermissionDenied = { ToastUtil.showMsg(this, "未获得相机权限") }) {
            // Camera and album share request code 101, so onActivityResult handles both the same
            // way.
            EasyPhotos.createCamera(this).setFileProviderAuthority("com.dorrevex.audioreading.fileprovider").start(101)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_set

    override fun initView() {
        title = "设置"
        mPresenter = SetPresenter().apply { attachView(this@SetActivity) }
        binding.layoutHeaderClick.setOnClickListener(this)
        binding.tvSubmit.text = "注销账号"
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun initData() {
        mPresenter?.getUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_header_click -> {
                // Passing this as the listener sends takePhotoBtn, pickPhotoBtn and cancelBtn to
                // onClick.
                takePhotoPoP = TakePhotoPoP(this, this)
                XPopup.Builder(this).asCustom(takePhotoPoP).show()
            }
            R.id.takePhotoBtn -> {
                takePhotoPoP?.dismiss()
                showCamera.launch()
            }
            R.id.pickPhotoBtn -> {
                takePhotoPoP?.dismiss()
                EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.dorrevex.audioreading.fileprovider").start(101)
            }
            R.id.cancelBtn -> takePhotoPoP?.dismiss()
            R.id.tv_submit -> ActivityAnimationUtils.inActivity(this, CancelAccountActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled photo or pick gives no RESULT_OK and uploads nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Only the first photo is uploaded; a missing or empty list returns without a request.
            val photo = data?.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS)?.firstOrNull() ?: return
            val file = File(photo.path)
            // The form field is named "file" and keeps the photo's file name.
            mPresenter?.uploadHeadPortrait(MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)))
        }
    }

    override fun onSuccess(bean: BaseObjectBean<UserInfoBean>) {
        val user = bean.data
        if (bean.code != 200 || user == null) {
            ToastUtil.showMsg(this, bean.msg)
            return
        }
        // With no avatar address the image already shown is kept.
        if (user.novelUserHeadPortrait != null) {
            Glide.with(this).load(user.novelUserHeadPortrait).into(binding.imgHeader)
        }
        binding.tvUserName.text = user.novelUserPhone
        // The ID is shown with the prefix "ID:".
        binding.tvNovelUserUId.text = "ID:" + user.novelUserUId
    }

    /**
     * The new avatar is shown from the user info the server gives back next.
     */
    override fun onUpLoadSuccess(bean: BaseObjectBean<Any>) {
        ToastUtil.showMsg(this, bean.msg)
        // The message shows whatever the code; only a 200 reloads the user info.
        if (bean.code == 200) mPresenter?.getUserInfo()
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {

    }
}
