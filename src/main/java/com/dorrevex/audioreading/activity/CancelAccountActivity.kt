/*
 * Account-cancellation screen: the submit button opens an XPopup confirmation, and confirming
 * calls CancellationPresenter.cancellation. The presenter reports through the contract callbacks,
 * which show or hide a loading dialog and give either the result bean or an error message. A
 * result with code 200 ends the user's session, deletes all local database records and restarts at
 * LoginActivity in a new task; any other code shows the server message.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.view.View
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.model.UserModel
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.CancellationContract
import com.garribex.network.presenter.CancellationPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutCancelAccountBinding
import com.dorrevex.audioreading.db.DbController
import com.dorrevex.audioreading.wiget.AboutUsIosPop

class CancelAccountActivity : BaseMvpActivity<LayoutCancelAccountBinding, CancellationPresenter>(), View.OnClickListener, CancellationContract.View {

    var dbController:DbController? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_cancel_account
    }

    override fun initData() {


    }

    override fun initView() {
        setTitle("账号注销")
        binding.tvSubmit.setOnClickListener(this)
        // The presenter is created and attached here, so the confirm button works only after
        // initView has run.
        mPresenter = CancellationPresenter().apply { attachView(this@CancelAccountActivity) }
        dbController = DbController.getInstance(this)
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.tv_submit->
            {
                XPopup.Builder(this)
                    .asCustom(AboutUsIosPop(this,onClickListener,"noImg","确定注销账号吗？","确定"))
                    .show()
            }
        }
    }


    /**
     * Passed into the popup; only the tv_sure button inside it starts the cancellation request.
     */
    private val onClickListener = View.OnClickListener {

        when(it.id){
            R.id.tv_sure->
            {
                mPresenter?.cancellation()
            }
        }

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
     * 请求接口成功返回
     */
    override fun onSuccess(bean: BaseObjectBean<Any>) {
        // Only code 200 counts as success; the steps that follow log the user out and delete all
        // local records before the app moves to the login screen.
        if (bean.code==200){
            UserModel.getInstance().loginCancel()
            dbController?.deleteAll()
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every earlier activity so login starts a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            ActivityAnimationUtils.outActivity(this)
            UserModel.getInstance().savaShowProtocol("123")
            this.finish()
        }else ToastUtil.showMsg(this,bean.msg)
    }

    /**
     * 请求接口失败返回
     */
    override fun onError(errMessage: String) {
        ToastUtil.showMsg(this,errMessage)
    }

}
