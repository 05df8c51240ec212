package app.customtabs;

import androidx.browser.customtabs.CustomTabsCallback;

/** Holds the callback that a custom tab's navigation events are handed to. */
public final class CustomTabsCallbackHolder {
    public final CustomTabsCallback callback;

    public CustomTabsCallbackHolder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
