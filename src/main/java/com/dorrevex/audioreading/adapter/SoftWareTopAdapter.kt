/*
 * Fills each cell of the top extension list with the item's icon and name.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.ExtensionBean
import com.dorrevex.audioreading.R

class SoftWareTopAdapter : BaseQuickAdapter<ExtensionBean.ExtensionItemBean, BaseViewHolder > {
    constructor(mDate: MutableList<ExtensionBean.ExtensionItemBean>):super(R.layout.layout_soft_ware_top_item,mDate)

    override fun convert(holder: BaseViewHolder, item: ExtensionBean.ExtensionItemBean) {
        // Glide ties the request to the adapter's context and loads into the recycled ImageView,
        // which replaces any earlier request on that view. The icon is cropped to fill, then
        // rounded using the dp_10 dimension in pixels.
        Glide.with(context)
            .load(item.novelExtensionIcon)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context!!.resources.getDimension(R.dimen.dp_10).toInt())))
            .into(holder.getView<ImageView>(R.id.img_logo))
        holder.setText(R.id.tv_name,item.novelExtensionName)
    }
}
