/*
 * Opens the help and agreement screens and checks their content. From the My tab, the help entry
 * leads to a solution page and to a feedback list of four rows. From the launch consent dialog,
 * the agreement text opens the privacy page. AutoLineActivity, started directly, lays out three
 * fixed tags.
 */
package com.dorrevex.audioreading

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dorrevex.audioreading.activity.AutoLineActivity
import com.dorrevex.audioreading.activity.HelpAndFeedBackActivity
import com.dorrevex.audioreading.activity.MyFeedBackActivity
import com.dorrevex.audioreading.activity.PrivacyAgreementActivity
import com.dorrevex.audioreading.activity.SolutionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J23: My → 帮助与反馈 (the feedback stand-in opens HelpAndFeedBackActivity) → SolutionActivity / MyFeedBackActivity;
 * the consent's agreement text → PrivacyAgreementActivity; the tag demo AutoLineActivity, which nothing starts.
 */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {

    @Before
    fun fresh() = TestSupport.freshState()

    @Test
    fun helpOpensTheSolutionAndTheUsersFeedback() {
        TestSupport.click(TestSupport.tab(TestSupport.startLoggedIn(), 2), R.id.tv_help)
        val help = TestSupport.next() as HelpAndFeedBackActivity
        TestSupport.click(help.window.decorView, R.id.tv_jurisdiction)
        val solution = TestSupport.texts((TestSupport.next() as SolutionActivity).window.decorView)
        // containsAll checks that both texts are present, in any order.
        assertTrue(solution.containsAll(listOf("解决方式", "请在系统设置中允许本应用访问存储，再重新选择文件")))
        // The help screen's views are still used here, since SolutionActivity opened on top of it
        // is never finished.
        TestSupport.tapText(help.window.decorView, "我的反馈")
        val feedback = TestSupport.next() as MyFeedBackActivity
        // Only the row count is checked, not the rows' contents.
        assertEquals(4, feedback.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun theConsentTextOpensThePrivacyAgreementAndTheTagDemoShowsItsTags() {
        TestSupport.launch()
        TestSupport.click(TestSupport.dialog().window!!.decorView, R.id.tv_content)
        val privacy = TestSupport.next() as PrivacyAgreementActivity
        // Exactly two texts, title and body, both reading 隐私协议.
        assertEquals(listOf("隐私协议", "隐私协议"), TestSupport.texts(privacy.window.decorView))

        val demo = TestSupport.start(Intent(RuntimeEnvironment.getApplication(), AutoLineActivity::class.java))
        val tags = demo.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for three laid-out child views before their texts are read.
        TestSupport.waitUntil("the tags") { tags.childCount == 3 }
        assertEquals(listOf("最近项目上需要实现", "一个搜索历史的一个布局，由于每次的搜索内容文本长度完全不同", "因此布局的"), TestSupport.texts(tags))
    }
}
