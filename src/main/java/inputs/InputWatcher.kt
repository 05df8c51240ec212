package inputs

import android.text.TextWatcher
import android.widget.EditText

/** Watches the text fields it is given. */
class InputWatcher(private val watcher: TextWatcher) {
    fun watch(field: EditText) {
        field.addTextChangedListener(watcher)
    }
}
