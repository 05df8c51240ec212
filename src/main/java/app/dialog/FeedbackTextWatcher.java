package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This class monitors text input changes and controls the length of the text
 */
public final class FeedbackTextWatcher implements TextWatcher {

    /** Link to main window object */
    public final FeedbackDialog dialog;

    public FeedbackTextWatcher(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This method is called after the text changes
     * If the length of the text exceeds the maximum allowed value, the text is trimmed to the allowed length
     * After that the current text is transferred to the input field and the character counter is updated
     */
    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // Input longer than maxLength is cut there. For example, with maxLength 100, pasting 120
        // characters keeps the first 100 and moves the cursor to the end.
        if (len > this.dialog.maxLength) {
            s.delete(this.dialog.maxLength, s.length());
            // setText runs this watcher again, but the text is now within the limit, so it only
            // updates the counter.
            this.dialog.inputEditText.setText(s);
            this.dialog.inputEditText.setSelection(s.length());
        }
        // The counter refreshes on every change, trimmed or not.
        this.dialog.textCount.setText(s.length() + "/" + this.dialog.maxLength);
    }

    /**
     * This method is called before the text changes
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This method is called during the text change
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
