/*
 * Inflates every generated view binding and fails if any of them throws. It lists the compiled
 * *Binding.class files beside ActivityMainBinding in target/classes and loads each one by name.
 * Each is inflated through its widest static inflate method with a FrameLayout parent, and the
 * names that fail are collected.
 */
package com.dorrevex.audioreading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.dorrevex.audioreading.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every layout inflates through its binding class: each bound id exists with the type the binding casts to. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflates() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Reads class files from the build output folder, so the test needs to run from the module
        // root after compilation.
        val folder = File("target/classes/" + ActivityMainBinding::class.java.packageName.replace('.', '/'))
        val names = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failed = names.filter { name ->
            val type = Class.forName("${ActivityMainBinding::class.java.packageName}.$name")
            runCatching {
                // Bindings have inflate(inflater) plus either inflate(inflater, parent, attach)
                // or, for merge layouts, inflate(inflater, parent). Taking the most parameters
                // always passes a parent.
                val inflate = type.methods.filter { it.name == "inflate" }.maxBy { it.parameterCount }
                val parent = FrameLayout(context)
                // attach is false; the parent only supplies layout params.
                val binding = (if (inflate.parameterCount == 3) inflate.invoke(null, inflater, parent, false)
                else inflate.invoke(null, inflater, parent)) as ViewBinding
                binding.root
            }.onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        // The count pins how many bindings were found, so an added or lost layout also fails here.
        assertEquals(114, names.size)
        assertEquals(emptyList<String>(), failed)
    }
}
