/*
 * Lists the user's purchase history. initView creates a RechargeRecordPresenter, attaches this
 * activity as its view and requests the history, and results come back through the contract
 * callbacks. A success builds an adapter from the returned list for the vertical RecyclerView, and
 * an error becomes a toast.
 */
package com.dorrevex.audioreading.activity

import androidx.recyclerview.widget.LinearLayoutManager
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

class RechargeRecordActivity : BaseMvpActivity<LayoutRechargeRecordBinding, RechargeRecordPresenter>(),RechargeRecordContract.View {

    override fun initView() {
        setTitle("充值记录")

        // attachView is called before purchaseHistory, so this activity is already registered as
        // the view when the request is made.
        var mPresent= RechargeRecordPresenter()
        mPresent.attachView(this)
        mPresent.purchaseHistory()
        mPresenter = mPresent

        binding.recyclerView.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {
        ToastUtil.showMsg(this, errMessage)
    }

    override fun onSuccess(bean: BaseArrayBean<PurchaseHistoryBean>) {
        // Each successful response installs a new adapter rather than updating the old one.
        var adapterRecord=RechargeRecordAdapter(bean.data)
        binding.recyclerView.adapter=adapterRecord
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recharge_record
    }

    override fun initData() {

    }

}
