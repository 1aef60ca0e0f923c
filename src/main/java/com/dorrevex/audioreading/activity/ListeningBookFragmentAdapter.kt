/*
 * Pages a given list of fragments through FragmentStatePagerAdapter, resuming only the visible
 * page and labelling pages from a two-entry title array.
 */
package com.dorrevex.audioreading.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ListeningBookFragmentAdapter(
    fm: FragmentManager,
    var fragmentList: List<Fragment>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val titles: Array<String> = arrayOf("历史","书架")

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        // The page count comes from titles, not fragmentList, so the list must hold at least two
        // fragments.
        return this.titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return this.titles[position]
    }
}
