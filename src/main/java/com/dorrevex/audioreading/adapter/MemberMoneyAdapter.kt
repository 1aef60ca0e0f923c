/*
 * Renders membership plan cards, each with a price and a derived per-month price. Styling depends
 * only on the item's isChoose flag, so selecting a plan means updating the flags and rebinding the
 * affected rows. The top-level div helper does the same two-decimal, round-up division on doubles.
 */
package com.dorrevex.audioreading.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.common.bean.NovelMemberListBean
import com.dorrevex.audioreading.R
import java.math.BigDecimal

/**
 * 描述: 听小说会员
 */
class MemberMoneyAdapter( mDate : MutableList<NovelMemberListBean>):
    BaseQuickAdapter<NovelMemberListBean, BaseViewHolder>(R.layout.layout_member_money_item, mDate ){

    override fun convert(holder: BaseViewHolder, item: NovelMemberListBean) {
        // 选中时执行
        if (  item.isChoose ) {
            holder.getView<LinearLayout>(R.id.layout_bg).setBackgroundResource(R.drawable.member_choose)
            holder.getView<TextView>(R.id.tv_year).setTextColor(Color.parseColor("#714C1B"))
            holder.getView<TextView>(R.id.tv_money_company).setTextColor(Color.parseColor("#714C1B"))
            holder.getView<TextView>(R.id.tv_money).setTextColor(Color.parseColor("#714C1B"))
            holder.getView<TextView>(R.id.tv_month).setTextColor(Color.parseColor("#714C1B"))
            holder.getView<TextView>(R.id.tv_count).setBackgroundResource(R.drawable.member_choose_txt_ic)
            holder.getView<TextView>(R.id.tv_count).setTextColor(Color.parseColor("#CCBAA5"))
            holder.getView<TextView>(R.id.tv_show).setVisibility(View.VISIBLE)
        } else {
            holder.getView<LinearLayout>(R.id.layout_bg).setBackgroundResource(R.drawable.member_default)
            holder.getView<TextView>(R.id.tv_year).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.tv_money_company).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.tv_money).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.tv_month).setTextColor(Color.parseColor("#000000"))
            holder.getView<TextView>(R.id.tv_count).setBackgroundResource(R.drawable.member_default_txt_ic)
            holder.getView<TextView>(R.id.tv_count).setTextColor(Color.parseColor("#bababa"))
            holder.getView<TextView>(R.id.tv_show).setVisibility(View.INVISIBLE)
        }
        holder.setText(R.id.tv_year,  item.novelMemberName)
        holder.setText(R.id.tv_money,  "${item.novelMemberPrice}")
        holder.setText(R.id.tv_count, "共${item.novelMemberLimitFew}万字")
        Log.i("isNovelMember->", "${item.novelMemberYearMonth}")

        // A plan length of 0 is shown as a permanent membership, which also keeps the divisions
        // below from dividing by zero.
        if (item.novelMemberFew == 0){
            holder.setText(R.id.tv_month, "永久会员")
        }else if (  item.novelMemberYearMonth ){
            holder.setText(R.id.tv_month,"${BigDecimal("${item.novelMemberPrice}").divide(BigDecimal("${item.novelMemberFew}"), 2, BigDecimal.ROUND_UP)}/月" )
        }else {
            holder.setText(R.id.tv_month,"${BigDecimal("${item.novelMemberPrice}").divide(BigDecimal("${item.novelMemberFew * 12}"), 2, BigDecimal.ROUND_UP)}/月" )
        }

    }


}

/**
 * Divides v1 by v2 to two decimals, rounding away from zero, so div(10.0, 3.0) is 3.34;
 * BigDecimal.valueOf uses each double's shortest decimal form, and a v2 of 0.0 throws
 * ArithmeticException.
 */
public fun div(v1: Double, v2: Double): Double {
    val v3 = BigDecimal.valueOf(v1)
    val v4 =  BigDecimal.valueOf(v2)
    return v3.divide(v4 , 2 , BigDecimal.ROUND_UP).toDouble();
}
