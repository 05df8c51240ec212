/*
 * Hands the activity's ViewModelStore out as a function object, read again on each invoke.
 */
package com.example.syvanix.function.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
