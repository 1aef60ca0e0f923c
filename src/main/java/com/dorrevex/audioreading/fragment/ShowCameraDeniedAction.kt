/*
 * Callable action that forwards a denied camera permission to HomeFragment.onCameraDenied.
 */
package com.dorrevex.audioreading.fragment

/**
 * 显示权限被拒绝执行的Action
 */
internal class ShowCameraDeniedAction(private val target: HomeFragment) : () -> Unit {
    override fun invoke() {
        target.onCameraDenied()
    }
}
