/*
 * Renders the catalogue list of a bookshelf entry as text rows, highlights the row whose choose
 * flag is set, and hides the divider under the final row; both are decided at bind time only.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelBookShelfBean
import com.dorrevex.audioreading.R

class BookListAdapter(mDate:MutableList<NovelBookShelfBean.NovelBookshelfCatalogueListBean>): BaseQuickAdapter<NovelBookShelfBean.NovelBookshelfCatalogueListBean, BaseViewHolder>(
    R.layout.layout_book_list_item,mDate){
    override fun convert(
        holder: BaseViewHolder,
        item: NovelBookShelfBean.NovelBookshelfCatalogueListBean
    ) {
        // trim() removes surrounding whitespace from the catalogue name before it is shown.
        holder.setText(R.id.tv_name,item.novelBookshelfCatalogueName.trim())
        if(item.choose){
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#fff86f4d"))
            holder.getView<ImageView>(R.id.img_show).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#222222"))
            holder.getView<ImageView>(R.id.img_show).visibility = View.GONE
        }
        // layoutPosition is compared with the list size at bind time, so with four items only
        // position 3 loses its divider; after items are added or removed, the former last row
        // changes only once it is rebound.
        if(holder.layoutPosition == data.size -1){
            holder.getView<View>(R.id.view_line).visibility = View.GONE
        }else{
            holder.getView<View>(R.id.view_line).visibility = View.VISIBLE
        }
    }

}
