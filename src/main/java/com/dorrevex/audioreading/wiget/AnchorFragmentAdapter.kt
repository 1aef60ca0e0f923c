/*
 * Supplies a ViewPager with one prebuilt AnchorFragment per category, and titles each tab with
 * that category's novelAnchorClassifyName. The page count comes from mDate but the pages come from
 * fragmentList, so both lists must be the same length and order.
 */
package com.dorrevex.audioreading.wiget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garribex.common.bean.NovelAnchorListBean
import com.dorrevex.audioreading.fragment.AnchorFragment

class AnchorFragmentAdapter(
    fm: FragmentManager,
    var mDate: List<NovelAnchorListBean>,
    var fragmentList: List<AnchorFragment>
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getItem(position: Int): Fragment {
        return this.fragmentList.get(position)
    }

    override fun getCount(): Int {
        return this.mDate.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mDate[position].novelAnchorClassifyName

    }
}
