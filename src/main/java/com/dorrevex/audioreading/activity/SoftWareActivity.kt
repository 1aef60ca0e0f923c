/*
 * Shows an extension recommendation screen in three sections: a banner carousel, a horizontal list
 * and a vertical list. initView attaches the presenter and asks it for extensions of the type
 * passed in the launching intent. The presenter answers through showLoading, hideLoading and
 * onSuccess. onSuccess fills the sections from siteOne, siteTwo and siteThree of the response.
 * Every item click packs the same five extras into a Bundle and opens SoftWareDetailActivity,
 * which reads them back by those keys.
 */
package com.dorrevex.audioreading.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.ExtensionBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.SoftWareContract
import com.garribex.network.presenter.SoftWarePresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.SoftWareBannerAdapter
import com.dorrevex.audioreading.adapter.SoftWareBottomAdapter
import com.dorrevex.audioreading.adapter.SoftWareTopAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutSoftwareRecommendationBinding
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

class SoftWareActivity : BaseMvpActivity<LayoutSoftwareRecommendationBinding,SoftWarePresenter>(),SoftWareContract.View  {
    override fun getLayoutId(): Int {
        return R.layout.layout_software_recommendation
    }

    override fun initData() {

    }

    override fun initView() {
        title = "软件推荐"
        // The presenter is created and given this activity as its view before the request at the
        // end of initView is sent.
        mPresenter = SoftWarePresenter().apply { attachView(this@SoftWareActivity) }
        // Ties the banner to this activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        binding.rvBottom.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)

        // The "type" extra chooses which extensions are loaded; when the launching intent carries
        // none, 0 is sent.
        mPresenter?.selectExtension(intent.getIntExtra("type",0))

    }

    /**
     * The progress dialog is shown and dismissed around the presenter's request.
     */
    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {

    }

    override fun onSuccess(bean: BaseObjectBean<ExtensionBean>) {
        // Only code 200 fills the screen; any other code shows the server's msg in a toast and
        // leaves all three sections as they were.
        if (bean.code == 200) {
            // With no data or no siteOne the banner gets no adapter; otherwise siteOne is copied
            // into a mutable list for it.
            binding.banner.adapter = if (bean.data == null||bean.data?.siteOne==null)
                null else SoftWareBannerAdapter(bean.data?.siteOne!!.toMutableList(), this)
            binding.banner.indicator = CircleIndicator(this)
            binding.banner.setIndicatorSelectedColorRes(R.color.white)
            binding.banner.setIndicatorNormalColorRes(R.color.head_color)
            binding.banner.start()
            binding.banner.setOnBannerListener(object : OnBannerListener<Any?>{
                override fun OnBannerClick(data: Any?, position: Int) {
                    val bundle = Bundle()
                    // The click position indexes siteOne directly, so it matches the tapped slide
                    // because the adapter was built from the same list in the same order.
                    val bean = bean.data?.siteOne!![position]
                    // These five keys must match the names SoftWareDetailActivity reads from its
                    // intent; the detail-image string is parsed there as a JSON array.
                    bundle.putString("novelExtensionDetailImage",bean.novelExtensionDetailImage)
                    bundle.putString("name",bean.novelExtensionName)
                    bundle.putString("url",bean.novelExtensionFileApk)
                    bundle.putString("novelExtensionIntroduce",bean.novelExtensionIntroduce)
                    bundle.putString("novelExtensionIcon",bean.novelExtensionIcon)
                    ActivityAnimationUtils.inActivity(
                        this@SoftWareActivity,
                        SoftWareDetailActivity::class.java,
                        bundle
                    )
                }

            })

            // Only a null data leaves this horizontal list without an adapter; otherwise it shows
            // siteTwo as given.
            binding.recyclerView.adapter =
                if (bean.data==null) null else SoftWareTopAdapter(bean.data!!.siteTwo).apply {
                    setOnItemClickListener { _, _, position ->
                        val bundle = Bundle()
                        // A tap at position 2 opens the detail screen for siteTwo[2], the same
                        // item the adapter drew at that position.
                        val bean = bean.data!!.siteTwo[position]
                        bundle.putString("novelExtensionDetailImage",bean.novelExtensionDetailImage)
                        bundle.putString("name",bean.novelExtensionName)
                        bundle.putString("url",bean.novelExtensionFileApk)
                        bundle.putString("novelExtensionIntroduce",bean.novelExtensionIntroduce)
                        bundle.putString("novelExtensionIcon",bean.novelExtensionIcon)
                        ActivityAnimationUtils.inActivity(
                            this@SoftWareActivity,
                            SoftWareDetailActivity::class.java,
                            bundle
                        )
                    }
                }

            // The vertical list follows the same pattern with siteThree, sending the same five
            // extras on each tap.
            binding.rvBottom.adapter = if (bean.data==null) null else SoftWareBottomAdapter(bean.data!!.siteThree).apply {
                setOnItemClickListener { _, _, position ->
                    val bundle = Bundle()
                    val bean = bean.data!!.siteThree[position]
                    bundle.putString("novelExtensionDetailImage",bean.novelExtensionDetailImage)
                    bundle.putString("name",bean.novelExtensionName)
                    bundle.putString("url",bean.novelExtensionFileApk)
                    bundle.putString("novelExtensionIntroduce",bean.novelExtensionIntroduce)
                    bundle.putString("novelExtensionIcon",bean.novelExtensionIcon)
                    ActivityAnimationUtils.inActivity(
                        this@SoftWareActivity,
                        SoftWareDetailActivity::class.java,
                        bundle
                    )
                }
            }

        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }
}
