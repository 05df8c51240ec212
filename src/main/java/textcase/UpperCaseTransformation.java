/*
 * Shows a view's text in upper case for the configured locale without changing the underlying
 * text; focus changes have no effect.
 */
package textcase;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation implements TransformationMethod {
    public Locale locale;
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source != null)
            return source.toString().toUpperCase(locale);
        // A null source gives null rather than an empty string.
        return null;
    }
    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
