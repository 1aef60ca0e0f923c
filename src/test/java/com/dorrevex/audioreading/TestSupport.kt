package com.dorrevex.audioreading

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.dorrevex.audioreading.db.DbController
import org.robolectric.Shadows.shadowOf

/**
 * What the tests share: a fresh state for the app's singletons, and waiting for work that ends on the
 * main thread (requests answer there).
 */
object TestSupport {

    /** Forgets the saved user and reopens book.db in this test's own folder. */
    fun freshState() {
        SPUtils.getInstance("SP_NAME_USER_INFO").clear()
        DbController::class.java.getDeclaredField("mDbController").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
