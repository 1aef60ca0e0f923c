/*
 * Supplies the banner carousel with rounded image pages built from extension items. onCreateHolder
 * inflates a bare ImageView page and rounds its corners. onBindView casts each datum to an
 * extension item and loads its banner URL into that page through Glide, using the context stored
 * at construction.
 */
package com.dorrevex.audioreading.adapter

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garribex.common.bean.ExtensionBean
import com.dorrevex.audioreading.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class SoftWareBannerAdapter : BannerAdapter<Any, SoftWareBannerAdapter.BannerViewHolder> {

    /**
     * Kept for the Glide requests in onBindView, since the banner base class receives only the
     * data list.
     */
    private val mContext: Context
    constructor(mDate: MutableList<Any>,mContext: Context):super(mDate){
        this.mContext=mContext
    }

    /**
     * Holds the page view itself, because the inflated banner layout is expected to be a root
     * ImageView.
     */
    class BannerViewHolder: RecyclerView.ViewHolder {
        var imageView: ImageView
        constructor(imageView:ImageView):super(imageView ){
             this.imageView=imageView
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = BannerUtils.getView(parent!!, R.layout.banner_image) as ImageView
        //设置圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Corner rounding is applied only from Lollipop up, so older devices show square
            // corners.
            BannerUtils.setBannerRound(view, 20f)
        }
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder?, data:Any?, position: Int, size: Int) {
        // The data is typed Any, so every element in the list must be an ExtensionItemBean or this
        // cast throws ClassCastException.
        val bean =data as ExtensionBean.ExtensionItemBean
        Glide.with(mContext)
            .load(bean.novelExtensionBanner)
            .centerCrop()
            .into(holder!!.imageView)
    }
}
