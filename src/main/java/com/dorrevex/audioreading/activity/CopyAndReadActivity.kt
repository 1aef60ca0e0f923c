/*
 * Lets the user pick one reading threshold from a fixed list and toggle URL and text copy reading,
 * saving each change straight to UserModel. The activity and the adapter share the list mDate,
 * whose isChecked flags mark the selection. initView binds the adapter, restores both checkboxes,
 * then re-marks the item whose txt equals the stored copyReadNumber.
 */
package com.dorrevex.audioreading.activity

import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.garribex.common.model.UserModel
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.adapter.CopyAndReadAdapter
import com.dorrevex.audioreading.base.BaseActivity
import com.dorrevex.audioreading.databinding.LayoutCopyAndReadBinding

class CopyAndReadActivity : BaseActivity<LayoutCopyAndReadBinding>(){
    private var mDate: MutableList<CopyAndReadBean> = mutableListOf(
            CopyAndReadBean("大于0字朗读", true), CopyAndReadBean("大于10字朗读", false),
            CopyAndReadBean("大于50字朗读", false), CopyAndReadBean("大于100字朗读", false)
    )
    /**
     * Built lazily on first use in initView; the click handler keeps exactly one item checked:
     * tapping position 2 clears all four flags, sets index 2, redraws every row and saves that
     * item's label.
     */
    private val copyAndReadAdapter: CopyAndReadAdapter by lazy {
        CopyAndReadAdapter(mDate).apply {
            setOnItemClickListener { adapter, view, position ->

                for (i in 0..data.size - 1) {
                    data[i].isChecked = false
                }
                data[position].isChecked = true
                notifyDataSetChanged()
                UserModel.getInstance().savaCopyReadNumber(data[position].txt)
            }
        }
    }
    override fun initView() {
        setTitle("复制阅读")
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = copyAndReadAdapter

        // Both states are restored before the listeners are attached, so restoring them does not
        // trigger a save.
        binding.cbUrl.setChecked(UserModel.getInstance().copyUrlRead)
        binding.cbTxt.setChecked(UserModel.getInstance().copyTextRead)
        binding.cbUrl.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> UserModel.getInstance().savaCopyUrlRead(isChecked) })
        binding.cbTxt.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> UserModel.getInstance().savaCopyTextRead(isChecked) })
        // Restore the saved threshold selection
        if (UserModel.getInstance().copyReadNumber.toString().length > 0) {
            // If the stored value matches no label, every item ends unchecked, including the
            // default first one.
            for (i in 0..mDate.size - 1) {
                mDate[i].isChecked = false
                if (mDate[i].txt == UserModel.getInstance().copyReadNumber) {
                    mDate[i].isChecked = true
                }
            }
            copyAndReadAdapter.setNewInstance(mDate)
            copyAndReadAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_copy_and_read
    }

}
