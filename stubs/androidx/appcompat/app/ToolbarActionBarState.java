// Stand-in for AppCompat's toolbar action bar (ToolbarActionBar) as the app's
// merged classes reach into it; its real fields are not public. Called members only.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a Toolbar, with the window callback that hears of its menus. */
public class ToolbarActionBarState {
    /** The toolbar's decor. */
    public final Decor decorToolbar;

    /** The window's callback. */
    public final Window.Callback windowCallback;

    public ToolbarActionBarState(Toolbar toolbar, Window.Callback callback) {
        decorToolbar = new Decor(toolbar);
        windowCallback = callback;
    }

    /** The toolbar that draws the bar. */
    public static class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
