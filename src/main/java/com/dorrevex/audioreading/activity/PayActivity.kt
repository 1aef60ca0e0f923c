/*
 * Pays for an order passed in through the intent, using WeChat or Alipay as chosen by the payType
 * extra. Submitting asks the presenter for payment data for the novelOrderUId extra. WeChat data
 * arrives in onSuccess and is handed to WXPayEntryActivity, whose RESULT_OK ends this screen.
 * Alipay data arrives in onAliPaySuccess and runs through the Alipay PayTask on a worker thread.
 * Its result comes back to mHandler as a message, and the status in that message decides success
 * or failure.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alipay.sdk.app.PayTask
import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.PayResult
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.AppPayContract
import com.garribex.network.presenter.AppPayPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutPayBinding
import com.dorrevex.audioreading.wxapi.WXPayEntryActivity

class PayActivity : BaseMvpActivity<LayoutPayBinding, AppPayPresenter>(), View.OnClickListener ,
AppPayContract.View{

    //true为支付宝支付，false为微信支付
    var payType = false

    /**
     * Message code shared by the pay thread and mHandler, so the handler picks the Alipay branch.
     */
    private val SDK_PAY_FLAG = 1

    override fun initView() {
        setTitle("支付")
        binding.tvSubmit.setOnClickListener(this)

        val presenter = AppPayPresenter()
        presenter.attachView(this)
        mPresenter = presenter


        binding.tvNovelMemberName.text = intent.getStringExtra("novelMemberName")
        binding.tvMoney.text = intent.getStringExtra("money")
        // A missing extra defaults to false, which means WeChat.
        payType = intent.getBooleanExtra("payType",false)
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit -> {
                // If the intent has no novelOrderUId, the let block is skipped and nothing is
                // requested.
                if (!payType) {
                    intent.getStringExtra("novelOrderUId")?.let {
                        mPresenter?.wxAppPay(it)
                    }
                }else{
                    intent.getStringExtra("novelOrderUId")?.let {
                        mPresenter?.novelAliPay(it)
                    }
                }
            }
        }
    }

    //支付宝支付返回码
    private val mHandler = object :Handler(){
        // Runs on the thread that created the handler, here the main thread, so it may show toasts
        // and finish the activity.
        override fun handleMessage(msg: Message) {
            when(msg.what){
                SDK_PAY_FLAG ->{
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    if(TextUtils.equals(resultStatus, "9000")){
                        // 判断resultStatus 为9000则代表支付成功
                        ToastUtil.showMsg(this@PayActivity,"支付成功")
                        finish()
                    }else{
                        ToastUtil.showMsg(this@PayActivity,"支付失败,"+payResult.memo)
                    }

                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_pay
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: BaseObjectBean<AppPayBean>) {
        val bundle = Bundle()
        bundle.putParcelable("requestContent", bean.data)
        startActivityForResult(
            Intent(this@PayActivity, WXPayEntryActivity::class.java).putExtras(
                bundle
            ), object : BaseActivity.OnActivityCallback {
                // Only RESULT_OK is handled; any other result leaves this screen open with no
                // message.
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (resultCode == RESULT_OK) {
                        ToastUtil.showMsg(this@PayActivity,"支付成功")
                        finish()
                    }
                }

            })
    }

    override fun onAliPaySuccess(bean: BaseObjectBean<AliPayBean>) {
        if(bean.code == 200){
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its
            // result to mHandler.
            val runnable = Runnable {
                val alipay = PayTask(this@PayActivity)
                val result = alipay.payV2(bean.data!!.orderString, true)
                Log.i("msp", result.toString())

                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            //在子线程中发起支付
            val payThread = Thread(runnable)
            payThread.start()
        }else{
            // A code other than 200 shows the server's msg and starts no payment.
            ToastUtil.showMsg(this,bean.msg)
        }
    }

    override fun onError(errMessage: String) {}
}
