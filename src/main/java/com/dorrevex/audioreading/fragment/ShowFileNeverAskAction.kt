/*
 * Forwards the never-ask-again permission outcome to HomeFragment.onCameraNeverAskAgain when
 * invoked.
 */
package com.dorrevex.audioreading.fragment

/**
 * 显示权限被拒绝后不再询问，重新打开权限执行的Action
 */
internal class ShowFileNeverAskAction(private val target: HomeFragment) : () -> Unit {
    override fun invoke() {
        target.onCameraNeverAskAgain()
    }
}
