/*
 * Feeds a ViewPager from a list of EditImageFragment pages, one page per list entry, and resumes
 * only the current page. The list can be replaced through fragmentList.
 */
package com.dorrevex.audioreading.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.dorrevex.audioreading.fragment.EditImageFragment

class EditImagePageAdapter(
    fm: FragmentManager,
    fragmentList: List<EditImageFragment>
) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragmentList: List<EditImageFragment> = fragmentList

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged, so
     * swapping fragmentList and then notifying refreshes all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
