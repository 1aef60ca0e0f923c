/*
 * Shows a paged list of member notices fetched through NoticeMemberPresenter, with
 * pull-to-refresh, load-more, a per-row popup to mark a notice read or delete it, and a row tap
 * that opens NoticeDetailActivity. Each request is a JSON body built from pageNum and pageSize,
 * and results come back through the contract's View callbacks, which rewrite mDate and redraw the
 * adapter. pos and noticeId are set on each row click and read later by the read and delete
 * callbacks, so they always describe the most recently touched row.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelMemberNoticeBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.Constans
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.NoticeMemberContract
import com.garribex.network.presenter.NoticeMemberPresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.MemberNoticeAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutMemberNoticeBinding
import com.dorrevex.audioreading.wiget.NoticeOperationPop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/*
通知
 */
class MemberNoticeActivity : BaseMvpActivity<LayoutMemberNoticeBinding, NoticeMemberPresenter>(),
    NoticeMemberContract.View {
    /**
     * Size of the last page received; load-more compares it with pageSize to decide whether
     * another page can exist.
     */
    private var count: Int = 0 //数据条数
    var pageNum: Int = 1
    var pageSize: Int = 10
    private var mDate: MutableList<NovelMemberNoticeBean.NovelMemberNotice> = mutableListOf()//消息数据

    //悬浮操作弹窗
    private var noticeOperationPop: NoticeOperationPop? = null
    /**
     * Set on each row child click; onDeleteSuccess removes the entries with this id, while pos
     * tells onIsReadSuccess which row to update.
     */
    private var noticeId = "" //消息id
    private var pos = 0

    override fun getLayoutId(): Int =
        R.layout.layout_member_notice

    override fun initView() {
        setTitle("会员通知")

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        binding.mRefreshLayout.setEnableRefresh(true)
        binding.mRefreshLayout.setEnableRefresh(true)
        // Resetting pageNum to 1 makes onMemberNoticeSuccess clear mDate before adding, so a
        // refresh replaces the list instead of appending; finishRefresh runs as soon as the
        // request is sent, not when it returns.
        binding.mRefreshLayout.setOnRefreshListener {
            it.layout.postDelayed({
                //刷新数据
                pageNum = 1
                mPresenter?.novelMemberNotice(getJson())
                it.finishRefresh()
                it.resetNoMoreData()
            }, Constans.delayMillis)
        }
        binding.mRefreshLayout.setOnLoadMoreListener {
            it.layout.postDelayed({
                // A short page marks the end: with pageSize 10, a page of 10 rows moves pageNum to
                // 2 and requests again, while a page of 7 shows the toast and stops further
                // load-more.
                if (count < pageSize) {
                    ToastUtil.showMsg(this, "数据全部加载完毕")
                    it.finishLoadMoreWithNoMoreData()
                } else {
                    //加载数据
                    pageNum++
                    mPresenter?.novelMemberNotice(getJson())
                    it.finishLoadMore()
                }
            }, Constans.delayMillis)
        }
    }


    override fun initData() {
        binding.recyclerView.adapter = arrAdapter

        // The first request goes out before mPresenter is assigned; the refresh, load-more and
        // popup handlers call through mPresenter?. and do nothing until this assignment.
        val presenter = NoticeMemberPresenter()
        presenter.attachView(this)
        presenter.novelMemberNotice(getJson())
        this.mPresenter = presenter
    }

    /**
     * Built on first use around mDate; a child click on layout_operation records the row and opens
     * NoticeOperationPop anchored to that view, and a row click opens the detail screen.
     */
    private val arrAdapter: MemberNoticeAdapter by lazy {
        val arrAdapter = MemberNoticeAdapter(mDate)
        arrAdapter.addChildClickViewIds(R.id.layout_operation)
        arrAdapter.setOnItemChildClickListener { _, view, position ->
            pos = position
            noticeId = arrAdapter.data[position].novelMemberNoticeLogUId
            when (view.id) {
                R.id.layout_operation -> {
                    noticeOperationPop = NoticeOperationPop(this, onClickListener)
                    XPopup.Builder(this)
                        .atView(view)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .asCustom(noticeOperationPop)
                        .show()
                }
            }
        }
        arrAdapter.setOnItemClickListener { _, _, position ->

            val intent = Intent(this, NoticeDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", "会员通知")
            bundle.putString(
                "content",
                arrAdapter.data[position].novelMemberNotice.novelMemberNoticeContent
            )
            intent.putExtras(bundle)

            // When the detail screen returns, this row's id goes to novelMemberNoticeIsRead, and
            // onIsReadSuccess then updates the row through pos.
            startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    // Runs whatever resultCode the detail screen returns; pos names the row whose
                    // dot clears.
                    pos = position
                    mPresenter?.novelMemberNoticeIsRead(arrAdapter.data[position].novelMemberNoticeLogUId)
                }
            })
            ActivityAnimationUtils.inActivity(this)
        }
        return@lazy arrAdapter
    }

    /**
     * 悬浮操作事件
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        noticeOperationPop?.dismiss()
        // Both actions act on mDate[pos], the row whose operation button opened the popup.
        when (v.id) {
            R.id.tv_read -> { //标为已读
                mPresenter?.novelMemberNoticeIsRead(mDate[pos].novelMemberNoticeLogUId)
            }
            R.id.tv_delete -> { //删除
                mPresenter?.appDelete(mDate[pos].novelMemberNoticeLogUId)
            }
        }
    }

    /**
     * Reads pageNum and pageSize at call time, so callers set pageNum first; the second page
     * yields {"pageNum":2,"pageSize":10}.
     */
    private fun getJson(): RequestBody {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }

    override fun showLoading() {
        LoadingDialogUtils.showProgress(this)
    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    /**
     * A non-200 code only shows the server message and leaves the list as it was; otherwise page 1
     * replaces mDate, later pages append, and count keeps this page's size for load-more.
     */
    override fun onMemberNoticeSuccess(bean: NovelMemberNoticeBean) {
        if (bean.code == 200) {
            if (pageNum == 1) {
                mDate.clear()
            }
            mDate.addAll(bean.data)
            count = bean.data.size
            arrAdapter.setNewInstance(mDate)
            arrAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onIsReadSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            arrAdapter.data[pos].isNovelMemberNoticeLogIsRead =
                false
            // Notifies only the row at pos, passing ITEM_0_PAYLOAD with the change.
            arrAdapter.notifyItemChanged(pos, arrAdapter.ITEM_0_PAYLOAD)
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onDeleteSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            // Removes every entry whose id equals noticeId, walking with the iterator so removal
            // during the walk is allowed, then redraws the whole list.
            val it = mDate.iterator()
            while (it.hasNext()) {
                if (it.next().novelMemberNoticeLogUId == noticeId) {
                    it.remove()
                }
            }
            arrAdapter.setNewInstance(mDate)
            arrAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onError(errMessage: String) {
    }
}
