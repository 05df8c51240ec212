/*
 * Returns the activity's view-model store on each call, as a lambda-typed producer.
 */
package com.example.syvanix.function.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
