/*
 * Gathers classes from several binding packages on the test class path and calls the static
 * inflate(LayoutInflater) of each class that has one, using a themed inflater. It collects every
 * exception thrown inside inflate, so one run reports all failing bindings.
 */
package com.example.syvanix.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.example.syvanix.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Every view binding in the build inflates its layout through its own inflate(LayoutInflater):
 * fails when a layout lacks a view that its binding requires, or holds it under another type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    private fun classesIn(pkg: String): List<Class<*>> {
        val loader = javaClass.classLoader!!
        // Only directory entries (file protocol) are listed, so classes packed in jars are not
        // found. Nested classes, whose names contain $, are skipped, and a name found under two
        // roots is loaded once, without running its static initializers.
        return loader.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }
            .filter { it.endsWith(".class") && '$' !in it }
            .distinct()
            .map { Class.forName(pkg + "." + it.removeSuffix(".class"), false, loader) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // Layouts are inflated under Theme_Syvanix so that attributes they take from the theme
        // resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Syvanix)
        val inflater = LayoutInflater.from(context)
        val inflated = mutableListOf<String>()
        val failures = mutableListOf<String>()
        for (cls in classesIn("com.example.syvanix.databinding") + classesIn("ui.binding") + classesIn("binding") +
            classesIn("databinding") + classesIn("ui.databinding") + classesIn("bindings")) {
            // Classes without a static inflate that takes just a LayoutInflater are skipped.
            val inflate = cls.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            } ?: continue
            try {
                inflate.invoke(null, inflater) as ViewBinding
                inflated += cls.simpleName
            } catch (e: InvocationTargetException) {
                // Reflection wraps the binding's own exception, so the target exception is the one
                // recorded.
                failures += cls.simpleName + ": " + e.targetException
            }
        }
        // More than one binding must inflate, so an empty scan cannot pass.
        assertTrue("no binding found", inflated.size > 1)
        assertEquals(emptyList<String>(), failures)
    }
}
