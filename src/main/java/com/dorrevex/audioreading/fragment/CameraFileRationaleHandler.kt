/*
 * Hands the PermissionRequest it receives, unchanged, to the bound fragment's
 * onCameraShowRationale.
 */
package com.dorrevex.audioreading.fragment

import permissions.dispatcher.PermissionRequest

internal class CameraFileRationaleHandler(private val fragment: MyFragment) : (PermissionRequest) -> Unit {
    override fun invoke(request: PermissionRequest) {
        fragment.onCameraShowRationale(request)
    }
}
