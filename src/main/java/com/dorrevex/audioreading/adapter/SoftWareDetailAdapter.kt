/*
 * Shows an extension's detail images as a list of center-cropped, corner-rounded pictures loaded
 * by URL through Glide.
 */
package com.dorrevex.audioreading.adapter

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.ExtensionBean
import com.dorrevex.audioreading.R

class SoftWareDetailAdapter : BaseQuickAdapter<ExtensionBean.NovelExtensionDetailImageBean, BaseViewHolder> {
    constructor(mDate: MutableList<ExtensionBean.NovelExtensionDetailImageBean>):super(R.layout.layout_software_detail_item,mDate)

    override fun convert(holder: BaseViewHolder, item: ExtensionBean.NovelExtensionDetailImageBean) {
        // This runs on every bind, including rebinding after scrolling, so the same URL can be
        // logged many times.
        Log.i("imgList-->",item.url)
        // This uses the same crop-then-round transformation as the other extension adapters, with
        // the dp_10 dimension in pixels as the corner radius.
        Glide.with(context)
            .load(item.url)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context!!.resources.getDimension(R.dimen.dp_10).toInt())))
            .into(holder.getView<ImageView>(R.id.img_logo))

    }


}
