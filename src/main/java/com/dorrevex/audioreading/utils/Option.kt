package com.dorrevex.audioreading.utils

import com.otaliastudios.cameraview.CameraView

/**
 * A camera setting that the control panel offers, and how to apply one of its values.
 */
abstract class Option<T : Any>(val name: String) {
    abstract fun set(view: CameraView, value: T)

    class Width : Option<Int>("Width") {
        override fun set(view: CameraView, value: Int) {
            view.layoutParams.width = value
            view.layoutParams = view.layoutParams
        }
    }

    class Height : Option<Int>("Height") {
        override fun set(view: CameraView, value: Int) {
            view.layoutParams.height = value
            view.layoutParams = view.layoutParams
        }
    }
}
