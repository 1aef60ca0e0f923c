/*
 * Checks that the launcher opens the splash screen, then logs in and taps the three tabs from last
 * to first. Each time it waits until that tab's fragment is the only one of the three that is
 * visible. show prints and pictures each screen only when the start.screens property is set.
 */
package com.dorrevex.audioreading

import android.view.ViewGroup
import com.dorrevex.audioreading.activity.SplashActivity
import com.dorrevex.audioreading.fragment.HomeFragment
import com.dorrevex.audioreading.fragment.ListeningFragment
import com.dorrevex.audioreading.fragment.MyFragment
import com.flyco.tablayout.CommonTabLayout
import com.garribex.common.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J0: a first start from the launcher passes consent and reaches the three tabs. Also the start command's tour. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun firstStartPassesConsentAndShowsTheThreeTabs() {
        assertTrue(TestSupport.launch() is SplashActivity)
        val main = TestSupport.startLoggedIn()
        // The value the tests expect for showProtocol after login.
        assertEquals("123", UserModel.getInstance().showProtocol)
        val tabs = main.findViewById<CommonTabLayout>(R.id.tab_layout)
        val expected = listOf<Class<*>>(HomeFragment::class.java, ListeningFragment::class.java, MyFragment::class.java)
        for (position in 2 downTo 0) {
            (tabs.getChildAt(0) as ViewGroup).getChildAt(position).performClick()
            TestSupport.waitUntil("tab $position") {
                val shown = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass as Class<*> }
                // Exactly one of the three tab fragments may be visible.
                shown.contains(expected[position]) && expected.count { it in shown } == 1
            }
            TestSupport.show(main)
        }
    }
}
