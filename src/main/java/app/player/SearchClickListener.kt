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
            // action picks the behaviour: 0 clears the query, 1 closes, 2 shows the dialog,
            // anything else runs a search.
            when (action) {
                0 -> { binding.searchEdit.setText("") ; setData() }
                1 -> finish()
                2 -> {
                    val dialog = loctToken.value
                    try {
                        // The dialog is created once on first use and reused on later clicks.
                        if (dialog.dialogInstance == null) dialog.createDialog(this)
                        dialog.dialogInstance!!.show()
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    this.setData()
                    val search = binding.searchEdit.text.toString().trim()
                    if (search.isNotEmpty()) {
                        binding.clearButton.visibility = View.VISIBLE
                        val text = binding.searchEdit.text.toString().trim()
                        if (!resultList.contains(text)) {
                            // History holds at most five entries, newest first, so a new term
                            // evicts the last one. A repeated term is neither re-added nor moved.
                            if (resultList.size >= 5) resultList.removeAt(resultList.lastIndex)
                            resultList.add(0, text)
                            updateEmptyView()
                            // Persist the search history as JSON
                            val list = resultList
                            // Prefs are written only when the history actually changed.
                            val editor = AppPrefs.prefs.edit()
                            editor.putString("setSearchHistKey", AppPrefs.gson.toJson(list))
                            editor.apply()
                        }
                    } else {
                        binding.clearButton.visibility = View.GONE
                    }
                }
            }
        }
    }
}
