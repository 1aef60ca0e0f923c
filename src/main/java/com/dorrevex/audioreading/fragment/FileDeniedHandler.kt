/*
 * Forwards to the bound fragment's onCameraDenied each time it is invoked.
 */
package com.dorrevex.audioreading.fragment

internal class FileDeniedHandler(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        fragment.onCameraDenied()
    }
}
