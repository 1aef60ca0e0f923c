/*
 * Passes the PermissionRequest to HomeFragment.onCameraShowRationale, which may then proceed or
 * cancel it.
 */
package com.dorrevex.audioreading.fragment

import permissions.dispatcher.PermissionRequest

/**
 * 显示权限策略解释时执行的Action
 */
internal class ShowFileRationaleRequest(private val target: HomeFragment) : (PermissionRequest) -> Unit {

    override fun invoke(request: PermissionRequest) {
        target.onCameraShowRationale(request)
    }
}
