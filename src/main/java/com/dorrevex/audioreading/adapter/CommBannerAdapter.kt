/*
 * Supplies image pages to a banner carousel: onCreateHolder inflates banner_image as a bare
 * ImageView with rounded corners, and onBindView loads each advert's image URL into it with Glide,
 * centre-cropped to fill. Items are typed Any?, but every element must be a NovelAdvertOneBean.
 */
package com.dorrevex.audioreading.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.garribex.common.bean.NovelAdvertOneBean
import com.dorrevex.audioreading.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class CommBannerAdapter(mDate: List<Any?>, private val mContext: Context) :
    BannerAdapter<Any?, CommBannerAdapter.BannerViewHolder>(mDate) {
    class BannerViewHolder(var imageView: ImageView) :

        RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        /**
         * The root of the inflated layout must itself be an ImageView or the cast throws, and
         * parent is asserted non-null.
         */
        val imageView: ImageView = BannerUtils.getView(parent!!, R.layout.banner_image) as ImageView
        /**
         * Rounding is applied only from Lollipop up; on older devices the pages stay square.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 20f)
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Any?, position: Int, size: Int) {
        val bean: NovelAdvertOneBean = data as NovelAdvertOneBean
        val imgUrl: String? = bean.novelAdvertImage
        //添加网络图片加载
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(mContext).load(imgUrl).centerCrop()
        requestBuilder.into(holder!!.imageView)
    }
}
