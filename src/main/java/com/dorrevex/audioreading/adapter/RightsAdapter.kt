/*
 * Fills each row of the rights list from a PayBean, using its ico value as the logo image and its
 * name as the label.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.PayBean
import com.dorrevex.audioreading.R

class RightsAdapter : BaseQuickAdapter<PayBean, BaseViewHolder>{
    constructor(mDate: MutableList<PayBean>):super(R.layout.layout_rights_item,mDate)

    override fun convert(holder: BaseViewHolder, item: PayBean) {
        // setImageResource takes a resource ID, so ico must hold a drawable resource value rather
        // than a URL.
        holder.getView<ImageView>(R.id.img_logo).setImageResource(item.ico)
        holder.getView<TextView>(R.id.tv_name).text=item.name
    }

}
