package com.dorrevex.audioreading.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
import com.google.gson.JsonObject
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.network.contract.NoticeContract
import com.garribex.network.presenter.NoticePresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.NoticeAdapter
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutNoticeBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Notice overview screen. System and member notices come from the presenter, and the feedback dot
 * comes from FeedbackAPI.
 */
class NoticeActivity : BaseMvpActivity<LayoutNoticeBinding, NoticePresenter>(), NoticeContract.View, View.OnClickListener {
    private val noticeAdapter by lazy {
        NoticeAdapter(
            mutableListOf(
                MyNoticeBean(
                    R.drawable.system_notification_ic,
                    "系统通知",
                    "您有新的系统版本待更新，为了不影响您 的用户体验请尽快升级 >"
                ),
                MyNoticeBean(
                    R.drawable.member_notification_ic,
                    "会员通知",
                    "您有新的系统版本待更新，为了不影响您的 用 户体验请尽快升级 >"
                ),
                MyNoticeBean(R.drawable.user_feedback_ic, "用户反馈", "系统回复:点击“设置-xx-xx--0”即可")
            )
        ).apply {
            // Each row opens what its twin row of the layout opens; the three rows carry fixed
            // text.
            setOnItemClickListener { adapter, view, position ->
                onClick(listOf(binding.layoutSystem, binding.layoutMember, binding.layoutUserFeedback)[position])
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so the dots and previews pick up reads made in the
        // screens opened from here.
        getFeedbackUnreadCount()
        // Both ?. calls skip the request while mPresenter is still null. It is only set in
        // initView.
        mPresenter?.novelNotice(getJson())
        mPresenter?.novelMemberNotice(getJson())
    }

    override fun initView() {
        setTitle("通知")
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Attached here, before any request can reach the View callbacks below.
        mPresenter = NoticePresenter().apply { attachView(this@NoticeActivity) }
        binding.layoutSystem.setOnClickListener(this)
        binding.layoutMember.setOnClickListener(this)
        binding.layoutUserFeedback.setOnClickListener(this)
    }

    override fun initData() {
        binding.recyclerView.adapter = noticeAdapter
    }

    override fun getLayoutId(): Int =
        R.layout.layout_notice

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onError(errMessage: String) {

    }

    override fun onSuccess(bean: NovelNoticeListBean) {
        // A code other than 200 leaves the dot and preview exactly as they were.
        if (bean.code == 200) {
            if (bean.unRead == 0) {
                binding.tvDot.visibility = View.GONE
            } else {
                binding.tvDot.visibility = View.VISIBLE
            }
            // Only data[0] is previewed. Empty data hides the preview instead of indexing into the
            // list.
            if (bean.data.size != 0) {
                binding.tvContent.text =
                    bean.data[0].getNovelNotice.novelNoticeContent
                binding.tvContent.visibility = View.VISIBLE
            } else {
                binding.tvContent.visibility = View.GONE
            }
        }
    }

    override fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean) {
        if (bean.code == 200) {
            // Same rules as onSuccess: unRead 0 hides the dot, and only the first member notice is
            // previewed.
            if (bean.unRead == 0) {
                binding.tvDotMember.visibility = View.GONE
            } else {
                binding.tvDotMember.visibility = View.VISIBLE
            }
            if (bean.data.size != 0) {
                binding.tvContentMember.text =
                    bean.data[0].novelMemberNotice.novelMemberNoticeContent
                binding.tvContentMember.visibility = View.VISIBLE
            } else {
                binding.tvContentMember.visibility = View.GONE
            }
        }
    }

    /**
     * Both notice requests share this body, {"pageNum":1,"pageSize":10}, so only the first page of
     * at most ten items is asked for.
     */
    private fun getJson(): RequestBody {
        val jsonObject = JsonObject().apply {
            addProperty("pageNum", 1)
            addProperty("pageSize", 10)
        }
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_system -> {
                ActivityAnimationUtils.inActivity(this, SystemNoticeActivity::class.java)
            }
            R.id.layout_member -> {
                ActivityAnimationUtils.inActivity(this, MemberNoticeActivity::class.java)
            }
            R.id.layout_user_feedback -> {
                FeedbackAPI.openFeedbackActivity()
            }
        }
    }

    private fun getFeedbackUnreadCount() {
        // Views are changed inside runOnUiThread, so the thread this callback arrives on does not
        // matter. A count of zero or below hides the dot.
        FeedbackAPI.getFeedbackUnreadCount(object : IUnreadCountCallback {
            override fun onSuccess(unreadCount: Int) {
                if (unreadCount > 0) {
                    runOnUiThread {
                        binding.tvDotUser.visibility = View.VISIBLE
                    }
                } else {
                    runOnUiThread {
                        binding.tvDotUser.visibility = View.GONE
                    }
                }
            }

            override fun onError(i: Int, s: String) {

            }
        })
    }
}
