/*
 * Lazily created single holder whose context field starts as the application context taken from
 * AppHolder when the instance is first built.
 */
package app.tasks2;

import android.content.Context;

import core.AppHolder;

public final class ContextHolder {
    public static volatile ContextHolder instance;
    public volatile Context context = AppHolder.context;

    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }
        return instance;
    }
}
