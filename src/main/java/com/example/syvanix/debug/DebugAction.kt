/*
 * Routes both volume-key handlers to the same action, opening the debug list screen from the given
 * activity.
 */
package com.example.syvanix.debug

import androidx.appcompat.app.AppCompatActivity

object DebugAction {
    const val TAG = "DebugAction"

    fun onVolumeUp(activity: AppCompatActivity) {
        DebugListActivity.start(activity)
    }

    fun onVolumeDown(activity: AppCompatActivity) {
        DebugListActivity.start(activity)
    }
}
