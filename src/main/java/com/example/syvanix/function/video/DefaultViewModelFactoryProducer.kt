/*
 * Hands the activity's default ViewModelProvider.Factory out as a function object, reading it
 * again on each invoke.
 */
package com.example.syvanix.function.video

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
