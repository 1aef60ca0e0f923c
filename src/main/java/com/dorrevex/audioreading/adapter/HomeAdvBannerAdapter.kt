/*
 * Feeds the home advert banner: onCreateHolder inflates banner_image as an ImageView and rounds
 * its corners with a radius of 10, and onBindView loads each advert's image URL into it with
 * Glide. No centerCrop is requested here, so scaling follows the ImageView's own scale type.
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

class HomeAdvBannerAdapter(mDate: List<Any?>, private val mContext: Context) :
    BannerAdapter<Any?, HomeAdvBannerAdapter.BannerViewHolder>(mDate) {


    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView: ImageView = BannerUtils.getView(parent!!, R.layout.banner_image) as ImageView
        /**
         * Rounding is applied only on API 21 or later; older devices keep square pages.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerUtils.setBannerRound(imageView, 10f)
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: Any?, position: Int, size: Int) {
        // Each element must be a NovelAdvertOneBean; any other value, null included, makes this
        // cast throw.
        val bean: NovelAdvertOneBean = data as NovelAdvertOneBean
        val imgUrl: String? = bean.novelAdvertImage
        //添加网络图片加载
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(mContext).load(imgUrl)
        requestBuilder.into(holder!!.imageView)
    }
}
