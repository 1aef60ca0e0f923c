/*
 * Shows a paged list of system notices and keeps it in step with the presenter's callbacks.
 * initData attaches SystemNoticePresenter and asks for page 1; pull-to-refresh resets to page 1,
 * and load-more moves to the next page only when the last page came back full. The json getter
 * sends the current pageNum, and onMemberNoticeSuccess replaces or appends rows in mDate. Tapping
 * a row opens a web or detail screen and marks the notice read on return, while the per-row popup
 * offers delete or mark-read. pos and novelNoticeLogUId record which row was last acted on, and
 * the read and delete callbacks update that row.
 */
package com.dorrevex.audioreading.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garribex.common.bean.BaseObjectBean
import com.garribex.common.bean.NovelNoticeListBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.Constans
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.SystemNoticeContract
import com.garribex.network.presenter.SystemNoticePresenter
import com.lxj.xpopup.XPopup
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.SystemNoticeAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.base.BaseMvpActivity
import com.dorrevex.audioreading.databinding.LayoutMemberNoticeBinding
import com.dorrevex.audioreading.wiget.NoticeOperationPop
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 系统通知
 */
class SystemNoticeActivity : BaseMvpActivity<LayoutMemberNoticeBinding, SystemNoticePresenter>(),
    SystemNoticeContract.View {
    /**
     * 1-based page index sent with every request; refresh sets it back to 1 and load-more
     * increments it.
     */
    var pageNum = 1
    var pageSize = 10
    /**
     * Row index of the latest tap or menu action; the read and delete callbacks apply their result
     * to whatever index it holds when the response arrives.
     */
    private var pos: Int = 0
    /**
     * Size of the last page received; load-more compares it with pageSize to decide whether
     * another page exists.
     */
    private var count: Int = 0
    private var noticeOperationPop: NoticeOperationPop? = null
    /**
     * Backing list shared with the adapter: page 1 replaces its contents and later pages append to
     * it.
     */
    private val mDate: MutableList<NovelNoticeListBean.NovelNoticeList> = arrayListOf()
    /**
     * Id of the row whose operation menu was opened; onDeleteSuccess removes entries carrying this
     * id.
     */
    private var novelNoticeLogUId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_member_notice
    }

    private val systemNoticeAdapter: SystemNoticeAdapter by lazy {
        SystemNoticeAdapter(mDate).apply {
            addChildClickViewIds(R.id.layout_operation)
            // Only layout_operation is registered for child clicks, so this records the row and
            // its id and then shows the popup anchored at the tapped view.
            setOnItemChildClickListener { adapter, view, position ->
                pos = position
                novelNoticeLogUId = data[position].novelNoticeLogUId
                when (view.id) {
                    R.id.layout_operation -> {
                        // A new popup is built per tap and given onClickListener, so its delete
                        // and read buttons come back to this activity.
                        noticeOperationPop = NoticeOperationPop(this@SystemNoticeActivity, onClickListener)
                        XPopup.Builder(this@SystemNoticeActivity)
                            .atView(view)
                            .isViewMode(true)
                            .hasShadowBg(false)
                            .asCustom(noticeOperationPop)
                            .show()
                    }
                }
            }
            setOnItemClickListener { adapter, view, position ->
                val intent: Intent
                val bundle = Bundle()
                // Notices flagged to jump open H5Activity with their title and web url; all others
                // open NoticeDetailActivity with a fixed title and the notice text.
                if (data[position].getNovelNotice.isNovelNoticeIsJump) {
                    //跳转web
                    intent = Intent(this@SystemNoticeActivity, H5Activity::class.java)
                    bundle.putString("title", data[position].getNovelNotice.novelNoticeTitle)
                    bundle.putString("url", data[position].getNovelNotice.novelNoticeWeb)
                    intent.putExtras(bundle)
                } else {
                    intent = Intent(this@SystemNoticeActivity, NoticeDetailActivity::class.java)
                    bundle.putString("title", "系统通知")
                    bundle.putString("content", data[position].getNovelNotice.novelNoticeContent)
                    intent.putExtras(bundle)
                }

                startActivityForResult(intent, object : BaseActivity.OnActivityCallback {
                    override fun onActivityResult(resultCode: Int, dataIntent: Intent?) {
                        // Runs whenever the opened screen returns, whatever its result code, so
                        // opening a notice marks it read; pos names the row whose dot clears.
                        pos = position
                        mPresenter?.novelNoticeIsRead(data[position].novelNoticeLogUId)
                    }
                })
                ActivityAnimationUtils.inActivity(this@SystemNoticeActivity)
            }
        }
    }
    /**
     * Dismisses the popup first, then acts on mDate[pos], the row recorded when the menu was
     * opened.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        noticeOperationPop?.dismiss()
        when (v.id) {
            R.id.tv_delete -> {
                mPresenter?.novelNoticeAppDelete(mDate[pos].novelNoticeLogUId)
            }
            R.id.tv_read -> {
                mPresenter?.novelNoticeIsRead(mDate[pos].novelNoticeLogUId)
            }
        }
    }

    override fun onError(errMessage: String) {
    }

    override fun initView() {
        setTitle("系统通知")
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val refreshLayout = binding!!.mRefreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableRefresh(true)
        // After Constans.delayMillis it reloads page 1; resetNoMoreData lets load-more work again
        // after an earlier end of data.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.layout.postDelayed({
                pageNum = 1
                mPresenter?.novelNotice(json)
                refreshLayout.finishRefresh();
                //传入false表示刷新失败
                refreshLayout.resetNoMoreData() // 指上次刷新到底之后也显示"加载更多"
            }, Constans.delayMillis.toLong())
        }
        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.layout.postDelayed({
                // Example: a page of 7 items gives 7 < 10, so it toasts and stops; a full page of
                // 10 makes pageNum 2 and requests the next page.
                if (count < pageSize) {
                    ToastUtil.showMsg(this@SystemNoticeActivity, "数据全部加载完毕")
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++
                    mPresenter?.novelNotice(json)
                    refreshLayout.finishLoadMore();
                    //传入false表示加载失败
                }
            }, Constans.delayMillis.toLong())
        }
    }

    override fun initData() {
        binding!!.recyclerView.adapter = systemNoticeAdapter
        // The presenter is attached to this view before the first request, so the response has
        // somewhere to go.
        mPresenter = SystemNoticePresenter().apply {
            attachView(this@SystemNoticeActivity)
            novelNotice(json)
        }
    }


    /**
     * Rebuilt on every read, so it always carries the current paging values, e.g.
     * {"pageNum":2,"pageSize":10}.
     */
    private val json: RequestBody
        get() {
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

    override fun onMemberNoticeSuccess(bean: NovelNoticeListBean) {
        if (bean.code == 200) {
            // Page 1 clears old rows so a refresh replaces the list instead of extending it.
            if (pageNum == 1) {
                mDate.clear()
            }
            mDate.addAll(bean.data)
            // Records the size of this page alone, not the running total, for the load-more check.
            count = bean.data.size
            systemNoticeAdapter!!.setNewInstance(mDate)
            systemNoticeAdapter!!.notifyDataSetChanged()
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onIsReadSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            // Changes only the row at pos; passing ITEM_0_PAYLOAD lets the adapter rebind just
            // that row.
            systemNoticeAdapter!!.data[pos].isNovelNoticeLogIsRead = false
            systemNoticeAdapter!!.notifyItemChanged(pos, systemNoticeAdapter!!.ITEM_0_PAYLOAD)
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }

    override fun onDeleteSuccess(bean: BaseObjectBean<Any>) {
        if (bean.code == 200) {
            // Removes through the iterator so the list can be changed during the loop; every entry
            // matching the id is removed, and each removal is announced at pos.
            val iterator: MutableIterator<NovelNoticeListBean.NovelNoticeList> =
                mDate.iterator()
            while (iterator.hasNext()) {
                val data: NovelNoticeListBean.NovelNoticeList = iterator.next()
                if (data.novelNoticeLogUId.equals(novelNoticeLogUId)) {
                    iterator.remove()
                    systemNoticeAdapter!!.notifyItemRemoved(pos)
                }
            }
        } else {
            ToastUtil.showMsg(this, bean.msg)
        }
    }


}
