/*
 * Purchase-history screen: initView attaches a RechargeRecordPresenter and asks it for the history
 * at once. The presenter answers through the contract callbacks, either with a list bean that
 * becomes the RecyclerView's adapter or with an error message shown as a toast, while a loading
 * dialog is shown and hidden around the request.
 */
package com.dorrevex.audioreading.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.PurchaseHistoryBean
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.RechargeRecordContract
import com.garribex.network.presenter.RechargeRecordPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.RechargeRecordAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutRechargeRecordBinding

class ConsumptionRecordActivity : BaseMvpActivity<LayoutRechargeRecordBinding, RechargeRecordPresenter>(),
    RechargeRecordContract.View {
    override fun getLayoutId(): Int {
        return R.layout.layout_recharge_record
    }

    override fun initData() {

    }

    override fun initView() {
        setTitle("消费记录")
        // The list is vertical and top to bottom; the adapter is added only when the data arrives.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The view is attached before purchaseHistory so the presenter can deliver its loading and
        // result callbacks to this activity.
        mPresenter = RechargeRecordPresenter().apply {
            attachView(this@ConsumptionRecordActivity)
            purchaseHistory()
        }

    }


    private val rechargeRecordAdapter by lazy {
    }

    /**
     * 显示loading
     */
    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    /**
     * 隐藏loading
     */
    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    /**
     * 请求接口失败返回
     */
    override fun onError(errMessage: String) {
        ToastUtil.showMsg(this, errMessage)
    }

    /**
     * 获取充值记录返回成功
     */
    override fun onSuccess(bean: BaseArrayBean<PurchaseHistoryBean>) {
        // Each successful response builds a new RechargeRecordAdapter from the returned list and
        // replaces any adapter set before.
        binding.recyclerView.adapter = RechargeRecordAdapter(bean.getData())
    }


}
