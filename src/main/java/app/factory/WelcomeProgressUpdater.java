/*
 * A Runnable that writes a progress value into the welcome activity's progress label as a
 * whole-number percentage.
 */
package app.factory;

import app.adrenderer.callbacks.PercentFormatter;

import android.widget.TextView;

import com.example.syvanix.function.WelcomeActivity2;

// Shows the loading progress as a percentage.
public final class WelcomeProgressUpdater implements Runnable {
    public final WelcomeActivity2 activity;
    public final float progress;

    public WelcomeProgressUpdater(float progress, WelcomeActivity2 activity) {
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public final void run() {
        StringBuilder builder = new StringBuilder();
        UiCompanion companion = WelcomeActivity2.Companion;
        // progress is scaled by 100 and cast to int, which truncates toward zero, so 0.457f gives
        // 45, formatted with the '%' character.
        String percentText = PercentFormatter.formatPercent(
            builder,
            (int)(progress * 100.0f),
            '%'
        );
        TextView progressText = activity.progressText;
        // A null progressText skips the update instead of throwing.
        if (progressText != null) {
            progressText.setText(percentText);
        }
    }
}
