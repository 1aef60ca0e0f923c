/*
 * Draws the bookshelf grid: each real book shows its cover, centre-cropped with rounded corners,
 * and its title, while an entry whose novelBookshelfUId is "-1" becomes a fixed tile showing the
 * add_book_ic drawable and a fixed label. Both branches use the same Glide chain, so the tile and
 * the covers share shape and size.
 */
package com.dorrevex.audioreading.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelBookShelfBean
import com.dorrevex.audioreading.R

class BookShelfAdapter(mDate:MutableList<NovelBookShelfBean>):
    BaseQuickAdapter<NovelBookShelfBean, BaseViewHolder>(
    R.layout.layout_book_shelf_item,mDate) {
    override fun convert(holder: BaseViewHolder, item: NovelBookShelfBean) {
        if(!item.novelBookshelfUId.equals("-1")) {
            // CenterCrop runs before RoundedCorners so the corners are cut on the already cropped
            // bitmap; the radius is dp_5 converted to pixels and truncated by toInt, and
            // add_book_ic shows until the cover has loaded.
            Glide.with(context).load(item.novelBookshelfCover)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(R.dimen.dp_5).toInt())
                    )
                ).placeholder(
                    R.drawable.add_book_ic
                ).dontAnimate().into(holder.getView<ImageView>(R.id.img))
            holder.setText(R.id.tv_name, item.novelBookshelfTitle)
        }else{
            Glide.with(context).load(R.drawable.add_book_ic)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(R.dimen.dp_5).toInt())
                    )
                ).placeholder(
                    R.drawable.add_book_ic
                ).dontAnimate().into(holder.getView<ImageView>(R.id.img))
            holder.setText(R.id.tv_name, "导入本地文档")
        }
    }
}
