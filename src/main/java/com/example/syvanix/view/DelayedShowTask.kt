/*
 * Timer task that shows the loading dialog on the UI thread, but only when the context is an
 * Activity that is not yet destroyed.
 */
package com.example.syvanix.view

import android.app.Activity
import android.content.Context
import com.example.syvanix.view.dialog.MyLoadingDialog
import java.util.TimerTask

class DelayedShowTask(private val context: Context) : TimerTask() {
    override fun run() {
        if (context is Activity && !context.isDestroyed) {
            context.runOnUiThread { MyLoadingDialog.show(context) }
        }
    }
}
