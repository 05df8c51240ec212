/*
 * Handles clicks on the UI mode screen, with the action chosen by the index fixed at construction.
 * Index 0 only finishes the activity, while 1, 2 and any other value select modes 0, 1 and 2.
 * Selecting a mode sets activity.type, saves it under "setWindowUIType", refreshes the screen with
 * applyTypeVisibility, passes it to AdEventReporter.setDarkModeType and logs a "dark_mode" event.
 * Because of the shift, index 2 stores mode 1.
 */
package app.factory;

import kotlin.Pair;
import ads.reporting.AdEventReporter;
import app.config.AppPrefs;
import app.config.NoOpHolder;

import android.content.SharedPreferences;
import android.view.View;

import com.example.syvanix.function.UiModleSetActivity;

// Click handlers for the UI mode screen: index 0 closes it, the others store and report the chosen mode.
public final class UiModeClickListener implements View.OnClickListener {
    public final int index;
    public final UiModleSetActivity activity;

    public UiModeClickListener(UiModleSetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int i = UiModleSetActivity.DEFAULT_MODE;
                activity.finish();
                break;
            }
            case 1: {
                activity.type = 0;

                SharedPreferences p = AppPrefs.getPrefs();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click does not block.
                p.edit().putInt("setWindowUIType", 0).apply();
                
                // Only this branch refreshes visibility before informing AdEventReporter. The
                // other two branches report the mode first.
                activity.applyTypeVisibility();
                
                AdEventReporter.setDarkModeType(0);
                
                // The event carries two pairs: dark_mode_click=click, and mode_type set to the
                // chosen mode, here 0.
                Pair param1 = new Pair("dark_mode_click", "click");
                Pair param2 = new Pair("mode_type", 0);
                Pair[] params = new Pair[]{param1, param2};
                AdEventReporter.trackEvent("dark_mode", params);
                
                NoOpHolder.INSTANCE.getClass();
                break;
            }
            case 2: {
                activity.type = 1;

                SharedPreferences p = AppPrefs.getPrefs();
                p.edit().putInt("setWindowUIType", 1).apply();
                
                AdEventReporter.setDarkModeType(1);
                activity.applyTypeVisibility();
                
                Pair param1 = new Pair("dark_mode_click", "click");
                Pair param2 = new Pair("mode_type", 1);
                Pair[] params = new Pair[]{param1, param2};
                AdEventReporter.trackEvent("dark_mode", params);
                
                NoOpHolder.INSTANCE.getClass();
                break;
            }
            default: {
                // Reached by every index other than 0, 1 and 2, so any unexpected index still
                // stores mode 2.
                activity.type = 2;

                SharedPreferences p = AppPrefs.getPrefs();
                p.edit().putInt("setWindowUIType", 2).apply();
                
                AdEventReporter.setDarkModeType(2);
                activity.applyTypeVisibility();
                
                Pair param1 = new Pair("dark_mode_click", "click");
                Pair param2 = new Pair("mode_type", 2);
                Pair[] params = new Pair[]{param1, param2};
                AdEventReporter.trackEvent("dark_mode", params);
                
                NoOpHolder.INSTANCE.getClass();
                break;
            }
        }
    }
}
