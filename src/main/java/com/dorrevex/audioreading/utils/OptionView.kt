package com.dorrevex.audioreading.utils

import android.content.Context
import android.widget.LinearLayout
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

/**
 * One row of the camera's control panel, for an option. A value chosen there goes to the callback,
 * which applies it or refuses it.
 */
abstract class OptionView<T : Any>(context: Context) : LinearLayout(context) {

    interface Callback {
        fun <T : Any> onValueChanged(option: Option<T>, value: T, name: String): Boolean
    }

    /** Called when the camera opens, with the values that it offers. */
    abstract fun onCameraOpened(view: CameraView, options: CameraOptions)
}
