/*
 * Shows a bottom popup where anchors are browsed by category, one tab per category. On creation it
 * builds one AnchorFragment per category in mDate order, so each fragment's index matches its
 * category's index. It hands both lists to AnchorFragmentAdapter on the hosting activity's
 * fragment manager, links the tab strip to the pager, and refreshes each fragment when its page is
 * selected.
 */
package com.dorrevex.audioreading.wiget

import android.content.Context
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.garribex.common.bean.NovelAnchorListBean
import com.lxj.xpopup.core.BottomPopupView
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.fragment.AnchorFragment

class ChooseAnchorPop(context: Context, mDate: List<NovelAnchorListBean>) : BottomPopupView(context) {
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    private val mDate: List<NovelAnchorListBean> = mDate
    private val fragmentList: MutableList<AnchorFragment> = mutableListOf()

    override fun onCreate() {
        super.onCreate()
        for (element in mDate) {
            val fragment = AnchorFragment.getInstance(element.getNovelAnchor)
            fragmentList.add(fragment)
        }

        viewPager = findViewById(R.id.vp)

        // The pager's own context is the hosting activity
        val fragmentAdapter = AnchorFragmentAdapter(
            (viewPager!!.context as FragmentActivity).supportFragmentManager,
            mDate,
            fragmentList
        )

        viewPager!!.adapter = fragmentAdapter

        tabLayout = findViewById(R.id.tabLayout)
        // This runs after the adapter is attached, so the tabs are filled from the adapter's
        // getPageTitle titles.
        tabLayout!!.setupWithViewPager(viewPager)


        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The selected position indexes fragmentList directly; this works because the list
                // was filled in the same order as the adapter's pages.
                fragmentList.get(position).refresh()
            }

        })

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_anchor
    }

}
