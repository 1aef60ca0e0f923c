/*
 * Robolectric tests that launch screens through TestSupport, wait for asynchronous UI with
 * waitUntil, tap what appears and check the next activity or popup. Three helpers find the tapped
 * views: float reads EasyFloat's private static map by reflection, tap clicks the current page
 * inside a Banner's ViewPager2, and popup picks a showing dialog from ShadowDialog.
 */
package com.dorrevex.audioreading

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorrevex.audioreading.activity.FastReadingActivity
import com.dorrevex.audioreading.activity.H5Activity
import com.dorrevex.audioreading.activity.ListeningBookActivity
import com.dorrevex.audioreading.activity.LoginActivity
import com.dorrevex.audioreading.activity.MemberActivity
import com.lzf.easyfloat.EasyFloat
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * J22: the server's own adverts (the ad SDK stand-in loads none): the splash advert, Home's banners 3 and 7, popup 6
 * and float 5, My's banner 4 and float 8, each tap through clickJump; and MainActivity's float, which it asks for.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertsTest {

    /**
     * Runs ahead of each test method, so every test starts from the state freshState sets up.
     */
    @Before
    fun fresh() = TestSupport.freshState()

    /** The float view shown under the tag, once there. */
    @Suppress("UNCHECKED_CAST")
    private fun float(tag: String, shows: (View) -> Boolean = { true }): View {
        // get(null) works because floats is a static field. The cast assumes the map goes from tag
        // to View.
        val floats = EasyFloat::class.java.getDeclaredField("floats").apply { isAccessible = true }.get(null) as Map<String, View>
        // == true turns the null from a missing tag into false, so the wait continues until the
        // view exists, is shown and passes shows.
        TestSupport.waitUntil("the float $tag") { floats[tag]?.let { it.isShown && shows(it) } == true }
        return floats[tag]!!
    }

    private fun tap(banner: Banner<*, *>) {
        // The cast relies on ViewPager2's first child being its internal RecyclerView.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // findViewHolderForAdapterPosition returns null until the current page is bound and laid
        // out, so the test waits for that before clicking.
        TestSupport.waitUntil("the banner's advert") { banner.isShown && pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
    }

    /**
     * By default a dialog matches when its visible texts include what. A caller that passes its
     * own predicate uses what only to label the wait.
     */
    private fun popup(what: String, shows: (Dialog) -> Boolean = { what in TestSupport.texts(it.window!!.decorView) }): Dialog {
        TestSupport.waitUntil("a popup with $what") { ShadowDialog.getShownDialogs().any { it.isShowing && shows(it) } }
        // Takes the last matching dialog in ShadowDialog's list among those still showing.
        return ShadowDialog.getShownDialogs().last { it.isShowing && shows(it) }
    }

    @Test
    fun theSplashShowsItsAdvertUntilSkipped() {
        val splash = TestSupport.launch()
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_agree2)
        TestSupport.waitUntil("the splash advert") { splash.findViewById<View>(R.id.tv_jump).isShown }
        // The splash pager holds exactly one page, the server's advert.
        assertEquals(1, splash.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        TestSupport.click(splash.window.decorView, R.id.tv_jump)
        assertTrue(TestSupport.next() is LoginActivity)
    }

    @Test
    fun homeAdvertsShowAndJump() {
        val main = TestSupport.startLoggedIn()
        val home = TestSupport.tab(main, 0)
        // This popup is recognised by containing banner_adv, not by its text.
        val pop = popup("the advert") { it.findViewById<View>(R.id.banner_adv) != null }
        // realCount counts the adverts themselves, leaving out any looping pages the banner adds.
        assertEquals(1, pop.findViewById<Banner<*, *>>(R.id.banner_adv).realCount)
        TestSupport.click(pop.window!!.decorView, R.id.home_adv_close)
        assertFalse(pop.isShowing)

        tap(home.findViewById(R.id.banner_top))
        val page = TestSupport.next() as H5Activity
        assertEquals(TestSupport.server + "/h5/advert.html", page.intent.getStringExtra("url"))
        assertEquals("活动", page.intent.getStringExtra("title"))
        tap(home.findViewById(R.id.banner))
        assertTrue(TestSupport.next() is FastReadingActivity)

        // Home's float comes again when the tab is shown again (MainActivity's own float shares its tag).
        TestSupport.tab(main, 2)
        TestSupport.tab(main, 0)
        // Both floats sit under the one tag, so matching on the title is what picks Home's float.
        val homeFloat = float("homeFragment") { it.findViewById<TextView>(R.id.tv_title)?.text == "开通会员" }
        homeFloat.findViewById<View>(R.id.img_drag).performClick()
        assertTrue(TestSupport.next() is MemberActivity)
    }

    @Test
    fun myAdvertsShowAndJump() {
        val my = TestSupport.tab(TestSupport.startLoggedIn(), 2)
        tap(my.findViewById(R.id.banner))
        // Tapping My's banner ends in a popup whose texts include 相机权限 and 用于拍照阅读, not in a new
        // activity.
        assertTrue(TestSupport.texts(popup("相机权限").window!!.decorView).contains("用于拍照阅读"))
        val myFloat = float("myFragment")
        assertEquals("分享", myFloat.findViewById<TextView>(R.id.tv_title).text.toString())
        myFloat.findViewById<View>(R.id.img_drag).performClick()
        // popup returns only once a dialog with that text is showing, so the call itself is the
        // check.
        popup("二维码")
    }

    /** MainActivity asks for its float (classify 2), shown here where it was left on the My tab; it opens the book playing. */
    @Test
    fun mainActivityShowsItsFloat() {
        TestSupport.startLoggedIn()
        // setup(Bundle) passes the bundle as saved state, so this second MainActivity restores
        // with currTabIndex 2.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle().apply { putInt("currTabIndex", 2) }).get()
        // The rootView check picks the float attached to this activity's window among views under
        // the shared tag.
        float("homeFragment") { it.rootView === main.window.decorView }.findViewById<View>(R.id.img_drag).performClick()
        val book = TestSupport.next()
        assertTrue(book is ListeningBookActivity && book.intent.action == "notification")
        // Opening the book leaves MainActivity running.
        assertFalse(main.isFinishing)
    }
}
