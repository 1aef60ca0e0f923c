/*
 * Forwards to the bound fragment's onCameraNeverAskAgain each time it is invoked.
 */
package com.dorrevex.audioreading.fragment

internal class CameraFileNeverAskAgainHandler(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCameraNeverAskAgain()
    }

}
