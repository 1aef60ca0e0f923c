/*
 * Hosts a two-tab pager: a history page first and a bookshelf page second. It also shows a toolbar
 * set up with ImmersionBar. The delete and cancel buttons toggle a selection mode on the history
 * page, and the option bar holding them is shown only while that page is selected. An "info"
 * argument equal to "switch" opens the bookshelf directly.
 */
package com.dorrevex.audioreading.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.garribex.common.base.BaseFragment
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.databinding.LayoutListeningFrgBinding

class ListeningFragment : BaseFragment<LayoutListeningFrgBinding>(), View.OnClickListener {


    /**
     * The list outlives the view, so the isEmpty check in initView keeps a repeated call from
     * adding a second pair of pages.
     */
    private val fragmentList: MutableList<Fragment> = arrayListOf()
    private lateinit var listeningListFragment: ListeningListFragment
    private lateinit var bookShelfFragment: BookShelfFragment

    private var myToolbar: Toolbar? = null
    private var mTitle: String? = null


    companion object {

        fun getInstance(title: String): ListeningFragment {
            val frg = ListeningFragment()
            val bundle = Bundle()
            bundle.putString("info", title)
            frg.setArguments(bundle)
            frg.mTitle = title
            return frg
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_listening_frg
    }

    override fun initView(view: View?) {
        myToolbar = view?.findViewById(R.id.my_toolbar)
        ImmersionBar.with(this).navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .titleBar(myToolbar)
            .init()

        if (fragmentList.isEmpty()) {
            listeningListFragment = ListeningListFragment.getInstance("历史")
            fragmentList.add(listeningListFragment)

            bookShelfFragment = BookShelfFragment.getInstance("书架")
            fragmentList.add(bookShelfFragment)
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewPager.adapter =
            childFragmentManager.let {
                ListeningFragmentAdapter(
                    it, fragmentList
                )
            }
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.imgDelete.setOnClickListener(this)
        binding.tvCancelDel.setOnClickListener(this)
        // requireArguments throws when no bundle is set; getInstance always sets one.
        if (requireArguments().getString("info")
                .equals("switch")
        ) {
            binding.viewPager.setCurrentItem(1, true)
            binding.layoutOption.setVisibility(View.GONE)
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 is the history page, the only one the delete options act on.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    binding.layoutOption.setVisibility(View.VISIBLE)
                }else{
                    binding.layoutOption.setVisibility(View.GONE)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initData() {
    }

    /**
     *
     * 切换到书架
     */
    fun switch_() {
        // Moving to another page fires onPageSelected, which hides the option bar.
        binding.viewPager.setCurrentItem(1, true)
    }

    /**
     * Each button hides itself and shows the other, so only one is visible at a time, and the
     * matching mode change is forwarded to the history page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_delete -> {
                listeningListFragment.showChooseDelete()
                binding.tvCancelDel.setVisibility(View.VISIBLE)
                binding.imgDelete.setVisibility(View.GONE)
            }
            R.id.tv_cancel_del -> {
                listeningListFragment.closeChooseDelete()
                binding.tvCancelDel.setVisibility(View.GONE)
                binding.imgDelete.setVisibility(View.VISIBLE)
            }
        }
    }

}
