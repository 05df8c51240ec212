/*
 * Handles the two buttons of ClearHistoryDialog, chosen by index: 0 only closes the dialog, while
 * any other value first empties the owning SearchActivity's result list and saves it, then closes.
 */
package app.dialog2

import android.view.View
import app.config.AppPrefs
import com.example.syvanix.function.video.SearchActivity

class DialogClickListener2(val holder: ClearHistoryDialog, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                try {
                    // Any exception from dismiss is swallowed, so the dialog reference below is
                    // still cleared.
                    holder.dialog?.dismiss()
                } catch (_: Exception) {
                }
                holder.dialog = null
            }

            else -> {
                val callback = holder.holder
                if (callback != null) {
                    // The cast throws unless owner is a SearchActivity.
                    val holder1 = callback.owner as SearchActivity
                    holder1.getResultList().clear()
                    holder1.updateEmptyView()

                    // Stores the now-empty list as JSON under setSearchHistKey, so the cleared
                    // history persists.
                    val edit = AppPrefs.getPrefs().edit()
                    edit.putString(
                        "setSearchHistKey",
                        AppPrefs.getGson().toJson(holder1.getResultList())
                    )
                    edit.apply()
                }

                try {
                    holder.dialog?.dismiss()
                } catch (_: Exception) {
                }
                holder.dialog = null
            }
        }
    }

}
