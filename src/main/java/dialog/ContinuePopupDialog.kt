/*
 * Builds an alert that shows the saved play's title and reports to callback with onAction codes: 0
 * when the dialog is created, 1 on continue, 2 on cancel.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import callbacks.PopupCallback
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R

/** Offers to continue the last drama the user watched. */
class ContinuePopupDialog : DialogFragment() {
    var callback: PopupCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        callback?.onAction(0)
        // Outside MainActivity, or with no saved play, the message is blank instead of failing.
        val title = (activity as? MainActivity)?.currentSavedPlay?.title ?: ""
        return AlertDialog.Builder(requireContext())
            .setMessage(title)
            .setPositiveButton(R.string.play_continue) { _, _ -> callback?.onAction(1) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onAction(2) }
            .create()
    }
}
