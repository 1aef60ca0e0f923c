package com.dorrevex.audioreading.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelAdvertsBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.network.contract.SplashContract
import com.garribex.network.presenter.SplashPresenter
import com.leon.filemanagerlibrary.adapter.ViewPagerAdapter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.MainActivity
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.ActivitySplashBinding
import com.dorrevex.audioreading.fragment.SplashFragment
import com.dorrevex.audioreading.wiget.ProtocolPop2
import com.dorrevex.audioreading.wiget.ProtocolPop3

/**
 * The launcher. On first start it asks for consent (ProtocolPop2, then ProtocolPop3 after a
 * refusal; a second refusal closes the app) and saves showProtocol "123". Then it asks for the
 * splash adverts: thirdSwitch "0" hands over to the third-party splash, an own advert list is
 * shown for two seconds (or until 跳过), anything else goes on at once. It goes on to
 * MainActivity, or to LoginActivity while no token is saved.
 */
class SplashActivity : BaseMvpActivity<ActivitySplashBinding, SplashPresenter>(), SplashContract.View,
    ProtocolPop2.OnItemClickListener, ProtocolPop3.OnItemClickListener {

    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        mPresenter = SplashPresenter().apply { attachView(this@SplashActivity) }
        binding.tvJump.visibility = View.GONE
        binding.tvJump.setOnClickListener { next() }
    }

    override fun initData() {
        if (UserModel.getInstance().showProtocol == "123") {
            mPresenter?.novelAdvert(1)
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ProtocolPop2(this, this, this)).show()
        }
    }

    override fun onAgree2(pop: ProtocolPop2) {
        pop.dismiss()
        agree()
    }

    override fun onDisAgree2(pop: ProtocolPop2) {
        pop.dismiss()
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(ProtocolPop3(this, this, this)).show()
    }

    override fun onAgree3(pop: ProtocolPop3) {
        pop.dismiss()
        agree()
    }

    override fun onDisAgree3(pop: ProtocolPop3) {
        pop.dismiss()
        finish()
    }

    private fun agree() {
        UserModel.getInstance().savaShowProtocol("123")
        mPresenter?.novelAdvert(1)
    }

    override fun onSuccess(bean: BaseObjectBean<NovelAdvertsBean>) {
        val data = bean.data
        when {
            bean.code != 200 || data == null -> next()
            data.thirdSwitch == "0" -> {
                finish()
                ActivityAnimationUtils.inActivity(this, CSJSplashActivity::class.java)
            }
            data.novelAdverts.isNullOrEmpty() || (data.thirdSwitch == "1" && data.mySwitch == "1") -> next()
            else -> {
                binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager,
                    data.novelAdverts.map { SplashFragment.newInstance(it) })
                binding.tvJump.visibility = View.VISIBLE
                handler.postDelayed({ next() }, 2000)
            }
        }
    }

    /**
     * Runs once: the skip button and the delayed call both end here.
     */
    private fun next() {
        if (isFinishing) return
        handler.removeCallbacksAndMessages(null)
        finish()
        ActivityAnimationUtils.inActivity(this,
            if (UserModel.getInstance().token.isEmpty()) LoginActivity::class.java else MainActivity::class.java)
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {
        next()
    }
}
