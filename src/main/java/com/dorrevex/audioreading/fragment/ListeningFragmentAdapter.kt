/*
 * Supplies the listening pager's pages from a given fragment list, labelled by a fixed two-title
 * array. The page count comes from that array, so the list needs at least two fragments. getItem
 * replaces each fragment's arguments with a bundle holding only its title.
 */
package com.dorrevex.audioreading.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ListeningFragmentAdapter : FragmentStatePagerAdapter {
    private var fragmentList: List<Fragment>

    fun getFragmentList(): List<Fragment> {
        return fragmentList
    }

    fun setFragmentList(fragmentList: List<Fragment>) {
        this.fragmentList = fragmentList
    }

    private val titles = arrayOf("历史", "书架")

    /**
     * With this behaviour only the visible page is resumed, and the other page is held at STARTED.
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        this.fragmentList = fragmentList
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragmentList[position]
        val bundle = Bundle()
        bundle.putString("title", titles[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
