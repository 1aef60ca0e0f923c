package com.dorrevex.audioreading.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import com.dorrevex.audioreading.R
import com.dorrevex.audioreading.databinding.OptionViewBinding
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView

/**
 * One row of the camera's control panel: the option's name and a spinner of its values. Choosing a
 * value asks the callback, which applies it or refuses.
 */
@SuppressLint("ViewConstructor")
class OptionView<T : Any>(context: Context, private val option: Option<T>, private val callback: Callback) :
    LinearLayout(context), AdapterView.OnItemSelectedListener {

    interface Callback {
        fun <T : Any> onValueChanged(option: Option<T>, value: T, name: String): Boolean
    }

    private val spinner = Spinner(context)
    private var values: List<T> = emptyList()
    private var current: T? = null

    init {
        orientation = VERTICAL
        val binding = OptionViewBinding.inflate(LayoutInflater.from(context), this)
        binding.title.text = option.name
        binding.content.addView(spinner)
        spinner.onItemSelectedListener = this
    }

    fun onCameraOpened(view: CameraView, options: CameraOptions) {
        values = option.getAll(view, options).toList()
        current = option.get(view)
        spinner.adapter = ArrayAdapter(context, R.layout.spinner_text, values.map { option.toString(it) })
        spinner.setSelection(values.indexOf(current))
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val value = values[position]
        if (value == current) return
        if (callback.onValueChanged(option, value, option.toString(value))) {
            current = value
        } else {
            spinner.setSelection(values.indexOf(current))
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
