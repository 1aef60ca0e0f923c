/*
 * Passes the pending PermissionRequest to HomeFragment.onCameraShowRationale so the fragment
 * decides to proceed or cancel.
 */
package com.dorrevex.audioreading.fragment

import permissions.dispatcher.PermissionRequest

/**
 * 显示权限策略解释时执行的Action
 */
internal class ShowCameraRationaleRequest(private val target: HomeFragment) : (PermissionRequest) -> Unit {

    override fun invoke(request: PermissionRequest) {
        target.onCameraShowRationale(request)
    }
}
