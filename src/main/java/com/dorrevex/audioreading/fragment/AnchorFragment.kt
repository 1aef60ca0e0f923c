/*
 * Shows a vertical list of anchor entries and marks as chosen the entry whose novelAnchorVoice
 * equals the anchor held in UserModel. The list is handed in through getInstance, and the adapter
 * is built lazily on first access, either in initData or in refresh, with that marking applied.
 * Tapping a row moves the chosen flag to that row, posts an AnchorEvent on the default EventBus
 * with the row's voice, head portrait and name, and redraws the list. refresh works the marks out
 * again from UserModel and rebinds the same list.
 */
package com.dorrevex.audioreading.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garribex.common.base.BaseFragment
import com.garribex.common.bean.NovelAnchorListBean
import com.garribex.common.model.UserModel
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.AnchorAdapter
import com.dorrevex.audioreading.databinding.LayoutAnchorFrgBinding
import com.dorrevex.audioreading.event.AnchorEvent

import org.greenrobot.eventbus.EventBus

class AnchorFragment : BaseFragment<LayoutAnchorFrgBinding>() {
    /**
     * Assigned directly by getInstance, not through the arguments Bundle. The adapter wraps this
     * same list object.
     */
    var mDate: MutableList<NovelAnchorListBean.NovelAnchorBean> = mutableListOf()
    private val adapter: AnchorAdapter by lazy {
        // Afterwards, only entries whose voice equals the stored anchor have isChoose true. For
        // example, a stored voice b over voices a, b, c gives false, true, false.
        for (i in 0 until mDate.size){
            if (UserModel.getInstance().anchor != mDate.get(i).novelAnchorVoice) {
                mDate[i].isChoose = false
            } else if (UserModel.getInstance().anchor == mDate.get(i).novelAnchorVoice) {
                mDate[i].isChoose = true
            }
        }
        val adapter = AnchorAdapter(mDate)
        // Clears every flag and then sets only the tapped row. UserModel is not changed here, so a
        // later refresh marks rows again from whatever UserModel then holds.
        adapter.setOnItemClickListener { _, _, position ->
            for (j in 0 until adapter.data.size){
                adapter.data.get(j).isChoose = false
            }
            adapter.data.get(position).isChoose = true
            EventBus.getDefault().post(
                AnchorEvent(
                    adapter.data.get(position).novelAnchorVoice,
                    adapter.data.get(position).novelAnchorHeadPortrait,
                    adapter.data.get(position).novelAnchorName
                )
            )
            adapter.notifyDataSetChanged()
        }
        return@lazy adapter
    }
    companion object {
        fun getInstance(mDate: MutableList<NovelAnchorListBean.NovelAnchorBean>): AnchorFragment {
            val fragment: AnchorFragment = AnchorFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            fragment.mDate = mDate
            return fragment
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    fun refresh(){
        for (i in 0 until mDate.size){
            if (UserModel.getInstance().anchor != mDate.get(i).novelAnchorVoice) {
                mDate[i].isChoose = false
            } else if (UserModel.getInstance().anchor == mDate.get(i).novelAnchorVoice) {
                mDate[i].isChoose = true
            }
        }
        // Reading adapter here builds it if initData has not run yet.
        adapter.setNewInstance(mDate)
        adapter.notifyDataSetChanged()
    }
    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
    }

    override fun initData() {
        // The first access to adapter runs its lazy block, which applies the initial marks.
        binding.recyclerView.adapter = adapter

    }



    override fun getLayoutId(): Int = R.layout.layout_anchor_frg

}
