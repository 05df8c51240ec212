/*
 * Supplies the activity's default view-model factory each time it is called, as a lambda-typed
 * object.
 */
package com.example.syvanix.function.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
