package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared accessors for the app's {@link SharedPreferences} file.
 *
 * <p>The file is named {@code "<package_name>_preferences"} and accessed with
 * {@link Context#MODE_PRIVATE}.
 */
public abstract class PreferenceUtils {

    public static final String KEY_HAS_SET_DEFAULT_VALUES =  "_has_set_default_values";

    /**
     * Return the app's shared preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        // A package "com.example.app" gives the file name "com.example.app_preferences".
        String name = context.getPackageName() + "_preferences";
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

}
