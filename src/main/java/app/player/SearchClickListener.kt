/*
 * Click listener for the search screen whose action code picks the response: 0 clears the field
 * and calls setData, 1 finishes the activity, 2 creates the pageLoaderLazy dialog on first use and
 * shows it, any other code submits the query. Submitting keeps history newest first and saves it
 * as JSON under setSearchHistKey.
 */
package app.player

import android.view.View
import app.config.AppPrefs
import com.example.syvanix.function.video.SearchActivity

class SearchClickListener(
    val activity: SearchActivity,
    val action: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            when (action) {
                0 -> { getBinding().searchField.setText("") ; setData() }
                1 -> finish()
                2 -> {
                    val dialog = pageLoaderLazy
                    try {
                        // Any exception from creating or showing the dialog is caught and ignored.
                        if (dialog.dialog == null) dialog.createDialog(this)
                        dialog.dialog!!.show()
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    this.setData()
                    val search = getBinding().searchField.text.toString().trim()
                    if (search.isNotEmpty()) {
                        getBinding().subtitleText.visibility = View.VISIBLE
                        val text = getBinding().searchField.text.toString().trim()
                        // A repeated search is skipped entirely, so it neither moves to the front
                        // nor triggers a save.
                        if (!getResultList().contains(text)) {
                            // Once five or more entries exist, the last one is removed before
                            // inserting, so five stays five.
                            if (getResultList().size >= 5) getResultList().removeAt(getResultList().lastIndex)
                            getResultList().add(0, text)
                            updateEmptyView()
                            // Persist the search history as JSON
                            val list = getResultList()
                            val editor = AppPrefs.getPrefs().edit()
                            editor.putString("setSearchHistKey", AppPrefs.getGson().toJson(list))
                            editor.apply()
                        }
                    } else {
                        getBinding().subtitleText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
