// Stand-in for AppCompat's toolbar action bar (ToolbarActionBar) under the made-up names that the app's
// merged classes reach into; its real fields are not public. Called members only.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a Toolbar, with the window callback that hears of its menus. */
public class IIIIHII_2 {
    /** The toolbar's decor. */
    public final Decor IHIHHHIH;

    /** The window's callback. */
    public final Window.Callback IIIIIHI;

    public IIIIHII_2(Toolbar toolbar, Window.Callback callback) {
        IHIHHHIH = new Decor(toolbar);
        IIIIIHI = callback;
    }

    /** The toolbar that draws the bar. */
    public static class Decor {
        public final Toolbar IHIHHHIH;

        public Decor(Toolbar toolbar) {
            IHIHHHIH = toolbar;
        }
    }
}
