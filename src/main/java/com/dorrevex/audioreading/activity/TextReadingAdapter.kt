/*
 * Feeds a fixed list of fragments to a ViewPager, one page per list entry in list order.
 */
package com.dorrevex.audioreading.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TextReadingAdapter(
    fm: FragmentManager,
    private val fragmentList: List<androidx.fragment.app.Fragment>, var fileType: String
) : FragmentStatePagerAdapter(
    fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
) {

    /**
     * Each request replaces the fragment's arguments with a new Bundle holding only fileType, then
     * returns that same list instance.
     */
    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        val fragment: androidx.fragment.app.Fragment = fragmentList[position]
        val bundle = Bundle()
        bundle.putString("fileType", fileType)
        fragment.setArguments(bundle)
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
