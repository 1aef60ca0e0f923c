/*
 * Shows the bookshelf as a 3-column grid, loaded page by page through BookShelfPresenter.appList
 * with a JSON body of pageNum, pageSize and a title filter. Resume, pull-to-refresh, the query
 * button and clearing the search box each restart at page 1; load-more moves to the next page only
 * when the previous page came back full. onSuccess replaces or extends mDate, which keeps a "-1"
 * placeholder at its head that opens TextReadingActivity, and writes each returned book to the
 * local store through DbController. Requests go through mPresenter, which initView creates.
 */
package com.dorrevex.audioreading.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garribex.common.base.BaseMvpFragment
import com.garribex.common.bean.BaseArrayBean
import com.garribex.common.bean.NovelBookShelfBean
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.Constans
import com.garribex.common.utils.LoadingDialogUtils
import com.garribex.common.utils.ToastUtil
import com.garribex.network.contract.BookShelfContract
import com.garribex.network.presenter.BookShelfPresenter
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.activity.TextReadingActivity
import com.dorrevex.audioreading.adapter.BookShelfAdapter
import com.dorrevex.audioreading.databinding.LayoutBookshelfFrgBinding
import com.dorrevex.audioreading.db.DBBookShelfBean
import com.dorrevex.audioreading.db.DbController

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class BookShelfFragment : BaseMvpFragment<LayoutBookshelfFrgBinding,BookShelfPresenter>() , BookShelfContract.View, View.OnClickListener {
    companion object {
        fun getInstance(title: String): BookShelfFragment {
            val fragment: BookShelfFragment = BookShelfFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Size of the last non-null page. Load-more treats fewer than pageSize items as the end: with
     * pageSize 10, a page of 7 stops paging.
     */
    private var count:Int=0
    override fun onError(errMessage: String) {

    }
    /**
     * Set in initView; onSuccess saves every returned book through it.
     */
    var dbController: DbController?=null

    var pageNum: Int =1
    var pageSize:Int = 10
    /**
     * Sent as the title filter in every request. tv_query sets it from the search box, and
     * clearing the box resets it to empty.
     */
    var novelBookshelfTitle :String= ""
    private var mDate: MutableList<NovelBookShelfBean> = mutableListOf()
    override fun onResume() {
        super.onResume()
        // Reloads on every resume from page 1 with the current title filter.
        pageNum = 1
        mPresenter?.appList(getJson())
    }
    override fun initView(view: View) {
        // Until this runs mPresenter is null, and every mPresenter?.appList call is skipped.
        mPresenter=BookShelfPresenter()
        mPresenter?.attachView(this)
        binding.recyclerView.layoutManager = GridLayoutManager(lifecycleActivity, 3)
        // Reading the adapter here runs its lazy block, which seeds the placeholder into mDate.
        binding.recyclerView.adapter = bookShelfAdapter
        dbController = DbController.getInstance(context)
        binding.apply {
            mRefreshLayout.setEnableRefresh(true)
            mRefreshLayout.setEnableRefresh(true)
            mRefreshLayout.setOnRefreshListener { refreshLayout ->
                refreshLayout.layout.postDelayed({
                    pageNum = 1
                    mPresenter?.appList(getJson())
                    refreshLayout.finishRefresh()
                    refreshLayout.resetNoMoreData()
                }, Constans.delayMillis.toLong())
            }
            mRefreshLayout.setOnLoadMoreListener { refreshLayout ->
                refreshLayout.layout.postDelayed({

                    if (count < pageSize) {
                        ToastUtil.showMsg(lifecycleActivity, "数据全部加载完毕")
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // pageNum goes up before getJson, so the request asks for the next page.
                        pageNum += 1
                        mPresenter?.appList(getJson())
                        refreshLayout.finishLoadMore()
                    }

                }, Constans.delayMillis.toLong())
            }
        }
        binding.tvQuery.setOnClickListener(this)

        binding.tvContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box reloads page 1 with an empty filter. Non-empty text becomes
                // the filter when tv_query is tapped.
                if (s.toString().length==0) {
                    novelBookshelfTitle = s.toString()
                    pageNum = 1
                    mPresenter?.appList(getJson())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initData() {

    }
    private val bookShelfAdapter: BookShelfAdapter by lazy {
        // the "-1" entry is a placeholder item kept at the head of the list
        mDate.add(NovelBookShelfBean("-1"))
        val adapter = BookShelfAdapter(mDate)
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.get(position).novelBookshelfUId != "-1") {
                val bundle: Bundle = Bundle()
                bundle.putString("novelBookshelfCatalogueUId", adapter.data.get(position).novelBookshelfCatalogueList.get(0).novelBookshelfCatalogueUId)
                bundle.putString("novelBookshelfUId", adapter.data.get(position).novelBookshelfUId)
                bundle.putBoolean("upOrDown",false)
                ActivityAnimationUtils.inActivity(lifecycleActivity as Activity, ListeningBookActivity::class.java, bundle)
            } else {
                ActivityAnimationUtils.inActivity(lifecycleActivity as Activity, TextReadingActivity::class.java)
            }
        }
        return@lazy adapter
    }

    override fun getLayoutId(): Int = R.layout.layout_bookshelf_frg

    override fun showLoading() {
        LoadingDialogUtils.showProgress(lifecycleActivity)

    }

    override fun hideLoading() {
        LoadingDialogUtils.dismiss()
    }

    override fun onSuccess(bean: BaseArrayBean<NovelBookShelfBean>) {
        // Any code other than 200 shows the server message and leaves the list as it is.
        if (bean.code==200 ) {
            // Page 1 replaces the list and puts the placeholder back in first; later pages are
            // appended after it.
            if (pageNum==1){
                mDate.clear()
                mDate.add(NovelBookShelfBean("-1"))
            }
            if (bean.getData()!=null){
                mDate.addAll(bean.getData())

                count= bean.getData().size
                // Each book is stored with its catalogue list serialized to a JSON string by Gson,
                // through insertOrReplaceBookShelf.
                for (i in 0 until bean.getData().size) {
                    val dbBean:DBBookShelfBean= DBBookShelfBean()
                    dbBean.novelBookshelfUId=bean.getData().get(i).novelBookshelfUId
                    dbBean.novelBookshelfTitle=bean.getData().get(i).novelBookshelfTitle
                    dbBean.novelBookshelfCatalogueList=Gson().toJson(bean.getData().get(i).novelBookshelfCatalogueList)
                    dbController?.insertOrReplaceBookShelf(dbBean)
                }
            }

            // Passes the same mDate list back to the adapter, then redraws the whole grid.
            bookShelfAdapter.setNewInstance(mDate)
            bookShelfAdapter.notifyDataSetChanged()
        } else {
            ToastUtil.showMsg(lifecycleActivity, bean.msg)
        }
    }
    /**
     * For example, page 2 with no filter sends
     * {"pageNum":2,"pageSize":10,"novelBookshelfTitle":""}.
     */
    private fun getJson(): RequestBody{
        var jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("pageNum",pageNum)
        jsonObject.addProperty("pageSize",pageSize)

        jsonObject.addProperty("novelBookshelfTitle", novelBookshelfTitle)
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_query -> {
                // Whatever text is in the box becomes the filter, and the list restarts from page
                // 1.
                novelBookshelfTitle = binding.tvContent.text.toString()
                pageNum = 1
                mPresenter?.appList(getJson())
            }


        }
    }


}
