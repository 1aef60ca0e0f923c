/*
 * Forwards a denied camera-file permission to the same HomeFragment.onCameraDenied handler.
 */
package com.dorrevex.audioreading.fragment

/**
 * 显示权限被拒绝执行的Action
 */
internal class ShowCameraFileDeniedAction(private val target: HomeFragment) : () -> Unit {
    override fun invoke() {
        target.onCameraDenied()
    }
}
