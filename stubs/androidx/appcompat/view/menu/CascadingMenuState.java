// Stand-in for AppCompat's menu internals as the app's merged classes reach
// into them; their real fields and methods are not public. Called members only.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** A cascading menu popup: the handler of its submenu timers, its shown menus, the closing flag. */
public class CascadingMenuState {
    public final Handler subMenuHoverHandler = new Handler(Looper.getMainLooper());
    public final List<CascadingMenuEntry> showingMenus = new ArrayList<>();
    /** Raised while a submenu is closed for a hover. */
    public boolean shouldCloseImmediately;
}
