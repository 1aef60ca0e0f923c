/*
 * Lists payment methods with an icon, a name and a checked mark, hiding the divider under the
 * final row.
 */
package com.dorrevex.audioreading.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.PayBean
import com.dorrevex.audioreading.R

class PayModeAdapter(data: MutableList<PayBean>) : BaseQuickAdapter<PayBean, BaseViewHolder>(R.layout.layout_pay_mode_item, data) {
    override fun convert(baseViewHolder: BaseViewHolder, payBean: PayBean) {
        // ico is a drawable resource id, applied directly with setImageResource.
        baseViewHolder.getView<ImageView>(R.id.img_ico).setImageResource(payBean.ico)
        baseViewHolder.setText(R.id.tv_name, payBean.name)
        // novelOrderPayStyle is a per-item selected flag; to show a single choice the caller must
        // clear it on the other items and rebind them.
        if (payBean.novelOrderPayStyle) {
            baseViewHolder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_checked_ic)
        } else {
            baseViewHolder.getView<ImageView>(R.id.img_checked).setImageResource(R.drawable.pay_unchecked_ic)
        }
        if(data.size - 1 == baseViewHolder.layoutPosition){
            baseViewHolder.getView<View>(R.id.view_line).setVisibility(View.GONE)
        }else{
            baseViewHolder.getView<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }
    }

}
