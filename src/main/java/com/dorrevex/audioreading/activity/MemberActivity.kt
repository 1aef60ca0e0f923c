/*
 * Lets the user pick a membership plan and a payment method, then creates the order and continues
 * to payment. The presenter loads the plans into onSuccess, which preselects a default plan. Taps
 * on the plan and payment lists update novelMemberUId, novelMemberName and novelOrderPayStyle.
 * Submit sends these fields as JSON through createOrder, and onCreateOrderSuccess passes them to
 * PayActivity. The WeChat and Alipay callbacks launch the matching payment flow, and the Alipay
 * result comes back through mHandler.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.bean.AliPayBean
import com.garribex.common.bean.AppPayBean
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.CreateOrderBean
import com.garribex.common.bean.NovelMemberListBean
import com.garribex.common.bean.PayBean
import com.garribex.common.bean.PayResult
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.NovelMemberContract
import com.garribex.network.presenter.NovelMemberPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.MemberMoneyAdapter
import com.dorrevex.audioreading.adapter.PayModeAdapter
import com.dorrevex.audioreading.adapter.RightsAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutMemberBinding
import com.dorrevex.audioreading.wxapi.WXPayEntryActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MemberActivity : BaseMvpActivity<LayoutMemberBinding, NovelMemberPresenter>(),
    View.OnClickListener, NovelMemberContract.View {
    /**
     * Id of the selected plan; it stays null until onSuccess finds a default plan or the user taps
     * one, and submit refuses to create an order while it is null.
     */
    private var novelMemberUId: Long? = null
    private var novelMemberName: String? = null
    var toolbar: Toolbar? = null

    /**
     * True means the Alipay row is selected and false means WeChat; it starts true to match the
     * Alipay entry in mDate, which starts selected.
     */
    private var novelOrderPayStyle = true
    /**
     * Submit checks this flag, and a payment row tap sets it, but it starts true, so submit passes
     * this check even if no row is tapped.
     */
    private var isChoosePayStyle = true

    override fun getLayoutId(): Int {
        return R.layout.layout_member
    }

    override fun initData() {}

    /**
     * The third field marks the highlighted row; the click listener in initView keeps exactly one
     * entry true.
     */
    var mDate: MutableList<PayBean> = mutableListOf(
        PayBean(R.drawable.wx_pay_ic, "微信", false),
        PayBean(R.drawable.alipay_ic, "支付宝", true)
    )
    /**
     * Display-only rights shown in a four-column grid; nothing changes their flags.
     */
    var rightsDate: MutableList<PayBean> = mutableListOf(
        PayBean(R.drawable.member_text_reading_ic, "文本阅读", false),
        PayBean(R.drawable.member_docuent_reading_ic, "文档阅读", false),
        PayBean(R.drawable.member_web_page_reading_ic, "网页阅读", false),
        PayBean(R.drawable.member_picture_reading_ic, "图片阅读", false),
        PayBean(R.drawable.member_photo_reading_ic, "拍照阅读", false),
        PayBean(R.drawable.member_copy_reading_ic, "复制阅读", false),
        PayBean(R.drawable.member_e_book_reading_ic, "电子书阅读", false),
        PayBean(R.drawable.member_local_file_reading_ic, "本地文件阅读", false)
    )


    override fun initView() {
        // The plan request is sent before mPresenter is assigned, and its results arrive in
        // onSuccess.
        val presenter = NovelMemberPresenter()
        presenter.attachView(this)
        presenter.novelMemberList()
        // onClick reaches createOrder only through mPresenter, so submit depends on this
        // assignment.
        mPresenter = presenter

        toolbar = findViewById<View>(R.id.my_toolbar) as Toolbar?
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.rvPay.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = PayModeAdapter(mDate)
        // Tapping position 0 ("微信") clears every flag, sets entry 0 to true and sets
        // novelOrderPayStyle to false.
        adapter.setOnItemClickListener { _, _, position ->
            for (i in adapter.data.indices) {
                adapter.data[i].novelOrderPayStyle = false
            }
            adapter.data[position].novelOrderPayStyle = true
            // The method is chosen by comparing the display label, so changing the label text in
            // mDate would change which style is sent.
            if (adapter.data[position].name == "支付宝") {
                novelOrderPayStyle = true
            } else {
                novelOrderPayStyle = false
            }
            isChoosePayStyle = true
            // A full refresh is needed because two rows change state on every tap.
            adapter.notifyDataSetChanged()
        }
        binding.rvPay.adapter = adapter

        binding.rvRights.layoutManager = GridLayoutManager(this, 4)
        binding.rvRights.adapter = RightsAdapter(rightsDate)

        binding.tvSubmit.setOnClickListener(this)
        binding.barRight.setOnClickListener(this)
        binding.leftImg.setOnClickListener(this)
    }

    /**
     * Applies the bar colors and dark icons here, fitting the title bar to the toolbar found in
     * initView, then returns false.
     */
    override fun isStatusBarDarkFont(): Boolean {
        //使用共同的一套状态栏和标题栏
        ImmersionBar.with(this).navigationBarColor(R.color.color_20232e)
            .navigationBarDarkIcon(true).statusBarDarkFont(true).titleBar(toolbar).init()
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bar_right -> ActivityAnimationUtils.inActivity(
                this,
                RechargeRecordActivity::class.java
            )

            // The checks run in order: plan first, then payment method, and only then the order
            // request, whose reply comes to onCreateOrderSuccess.
            R.id.tv_submit -> if (novelMemberUId == null) {
                ToastUtil.showMsg(this, "请选择购买套餐")
            } else if (!isChoosePayStyle) {
                ToastUtil.showMsg(this, "请选择支付方式")
            } else {
                mPresenter?.createOrder(json)
            }

            R.id.left_img -> finish()
        }
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    /**
     * Failed requests show nothing to the user.
     */
    override fun onError(errMessage: String) {}

    override fun onSuccess(bean: BaseArrayBean<NovelMemberListBean>) {
        // A null list removes the plan adapter; otherwise the list is marked and wrapped in a new
        // adapter.
        binding.recyclerView.adapter = if (bean.data == null) null else {
            var i = 0
            // An empty list gives a last index of -1, so the loop body never runs.
            val lastIndex = bean.data!!.size - 1
            if (i <= lastIndex) {
                do {
                    // For plans with novelMemberFew values [1, 0, 0], entries 1 and 2 both get
                    // isChoose set to true.
                    if (bean.data!![i].novelMemberFew == 0) {
                        bean.data!![i].isChoose = true
                    }
                    i++
                } while (i <= lastIndex)
            }
            val adapter = MemberMoneyAdapter(bean.data)
            adapter.setOnItemClickListener { adapter, view, position ->
                for (i in adapter.data.indices) {
                    (adapter.data as MutableList<NovelMemberListBean>)[i].isChoose = false
                }
                (adapter.data as MutableList<NovelMemberListBean>)[position].isChoose = true
                // The stored id feeds the order JSON, and the name goes into the PayActivity
                // bundle.
                novelMemberUId = (adapter.data as MutableList<NovelMemberListBean>)[position].novelMemberUId
                novelMemberName = (adapter.data as MutableList<NovelMemberListBean>)[position].novelMemberName
                adapter.notifyDataSetChanged()
            }
            adapter
        }
        // The last plan with novelMemberFew equal to 0 becomes the default; with [1, 0, 0], entry
        // 2's id is kept. This loop leaves novelMemberName unchanged.
        for (i in bean.data.orEmpty().indices) {
            if (bean.data!![i].novelMemberFew == 0) {
                novelMemberUId = bean.data!![i].novelMemberUId
            }
        }
    }

    override fun onCreateOrderSuccess(bean: BaseObjectBean<CreateOrderBean>) {
        // Any code other than 200 shows the server message and stays on this page.
        if (bean.code == 200) {
            val bundle = Bundle()
            bean.data?.novelOrderUId?.let {
                bundle.putString("novelOrderUId", it)
            }
            // If data or the amount is null, toString() gives the text "null".
            bundle.putString("money", bean.data?.novelOrderMoney.toString())
            bundle.putString("novelMemberName", novelMemberName)
            bundle.putBoolean("payType", novelOrderPayStyle)
            // PayActivity pays the order by the style current when the response arrives.
            ActivityAnimationUtils.inActivity(this, PayActivity::class.java, bundle)
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    //微信支付
    override fun onWxSuccess(bean: BaseObjectBean<AppPayBean>) {
        val bundle = Bundle()
        bundle.putParcelable("requestContent", bean.data)
        val intent = Intent(this, WXPayEntryActivity::class.java)
        intent.putExtras(bundle)
        // This uses BaseActivity's callback form; only RESULT_OK shows success and closes this
        // page, and any other result leaves it open.
        startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                if (resultCode == RESULT_OK) {
                    ToastUtil.showMsg(this@MemberActivity, "支付成功")
                    finish()
                }
            }
        })
    }

    override fun onAliPaySuccess(bean: BaseObjectBean<AliPayBean>) {
        if (bean.code == 200) {
            // payV2 blocks while the Alipay flow runs, so it runs on a new thread and hands its
            // result to mHandler as a message.
            val payRunnable = Runnable {
                val alipay = PayTask(this@MemberActivity)
                // The second argument true asks the SDK to show its loading UI.
                val result = alipay.payV2(bean.data!!.orderString, true)
                Log.i("msp", result.toString())
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    /**
     * The body is rebuilt on each read, for example
     * {"novelOrderMemberUId":5,"novelOrderPayStyle":true}, so it always reflects the current
     * selections.
     */
    private val json: RequestBody
        private get() {
            val jsonObject = JsonObject()
            jsonObject.addProperty("novelOrderMemberUId", novelMemberUId)
            jsonObject.addProperty("novelOrderPayStyle", novelOrderPayStyle)
            // 将 JsonObject 转换为 JSON 字符串
            return RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                jsonObject.toString()
            )
        }

    /**
     * Message code that links the Alipay runnable's message to its branch in handleMessage.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * The Handler is created while the activity is being constructed, so its messages run on that
     * thread, where the toast and finish are called.
     */
    private val mHandler: Handler = object : Handler() {
        @SuppressWarnings("unused")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the result map returned by payV2.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    @SuppressWarnings("unused") val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // Only the status "9000" counts as success and closes the page; any other
                    // status shows the memo after the failure text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showMsg(this@MemberActivity, "支付成功")
                        finish()
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showMsg(this@MemberActivity, "支付失败,"+ payResult.memo)
                    }
                }

                else -> {}
            }
        }
    }
}
