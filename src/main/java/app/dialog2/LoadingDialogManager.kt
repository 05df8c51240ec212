/*
 * Process-wide holder for a single loading dialog that can appear at once or after a 500 ms delay.
 * show first calls hide whenever the dialog, timer or task is still held, so at most one of each
 * is tracked. hide and release both cancel the timer and task and drop the dialog; release
 * dismisses without the isShowing check.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.shortbox.drama.R
import java.util.Timer

object LoadingDialogManager {
    var loadingDialog: Dialog? = null
    var timerTask: DelayedUiTask? = null
    var timer: Timer? = null

    fun show(context: Context, delayed: Boolean) {
        if (loadingDialog != null || timer != null || timerTask != null) hide()
        if (delayed) {
            timer = Timer()
            val task = DelayedUiTask(context, 0)
            timerTask = task
            // The task runs once on the Timer's own background thread after 500 ms, unless hide
            // cancels it first.
            timer?.schedule(task, 500L)
        } else {
            loadingDialog = Dialog(context, R.style.AppTheme_Dialo4)
            loadingDialog?.setContentView(
                LayoutInflater.from(context)
                    .inflate(R.layout.loading_layout, null)
            )
            loadingDialog?.setCanceledOnTouchOutside(false)
            // Exceptions from showing are swallowed, and loadingDialog stays set, so a later hide
            // still clears it.
            try {
                loadingDialog?.show()
            } catch (_: Exception) {
            }
        }
    }

    fun hide() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null

        loadingDialog?.takeIf { it.isShowing }?.let {
            try {
                it.dismiss()
            } catch (_: Exception) {
            }
        }
        loadingDialog = null
    }

    @JvmStatic
    fun release() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
        try {
            loadingDialog?.dismiss()
        } catch (_: Exception) {
        }
        loadingDialog = null
    }

    /**
     * Same as an immediate show, but it also swallows exceptions from building the dialog, such as
     * inflation errors.
     */
    fun showQuietly(context: Context) {
        try {
            show(context, false)
        } catch (_: Exception) {
        }
    }
}
