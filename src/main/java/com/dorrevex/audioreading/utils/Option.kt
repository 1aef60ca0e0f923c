package com.dorrevex.audioreading.utils

import android.view.ViewGroup
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

/**
 * A camera setting that an OptionView offers: its current value, the values it may take and how to
 * apply one.
 */
abstract class Option<T : Any>(val name: String) {
    abstract fun get(view: CameraView): T
    abstract fun getAll(view: CameraView, options: CameraOptions): Collection<T>
    abstract fun set(view: CameraView, value: T)
    open fun toString(value: T): String = value.toString()

    abstract class Size(name: String) : Option<Int>(name) {
        override fun getAll(view: CameraView, options: CameraOptions): Collection<Int> =
            listOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        override fun toString(value: Int): String =
            if (value == ViewGroup.LayoutParams.WRAP_CONTENT) "wrap content" else "match parent"
    }

    class Width : Size("Width") {
        override fun get(view: CameraView): Int = view.layoutParams.width
        override fun set(view: CameraView, value: Int) {
            view.layoutParams.width = value
            view.layoutParams = view.layoutParams
        }
    }

    class Height : Size("Height") {
        override fun get(view: CameraView): Int = view.layoutParams.height
        override fun set(view: CameraView, value: Int) {
            view.layoutParams.height = value
            view.layoutParams = view.layoutParams
        }
    }
}
