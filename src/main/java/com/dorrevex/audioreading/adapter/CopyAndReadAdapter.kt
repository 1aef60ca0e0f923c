/*
 * Shows CopyAndReadBean entries as text rows; a checked entry gets a tick icon and the highlight
 * colour, and the final row drops its divider.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.activity.CopyAndReadBean

class CopyAndReadAdapter(data: MutableList<CopyAndReadBean>) : BaseQuickAdapter<CopyAndReadBean, BaseViewHolder>(R.layout.layout_copy_and_read_item,data) {

    /**
     * Every view is set in both branches, so a recycled holder carries no state over from the row
     * it showed before.
     */
    override fun convert(baseViewHolder: BaseViewHolder, item: CopyAndReadBean) {
        baseViewHolder.setText(R.id.tv_name,item.txt)
        if(item.isChecked){
            baseViewHolder.getView<ImageView>(R.id.img_checked).visibility = View.VISIBLE
            baseViewHolder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#F86F4D"))
        }else{
            baseViewHolder.getView<ImageView>(R.id.img_checked).visibility = View.GONE
            baseViewHolder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#222222"))
        }
        // With three items only layoutPosition 2 hides its divider; since the test uses the list
        // size at bind time, the old last row must be rebound when the list changes.
        if(data.size-1==baseViewHolder.layoutPosition){
            baseViewHolder.getView<View>(R.id.view_line).visibility = View.GONE
        }else{
            baseViewHolder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }
}
