// Stand-in for AppCompat's menu internals under the made-up names that the app's merged classes reach
// into; their real fields and methods are not public. Called members only.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** A cascading menu popup: the handler of its submenu timers, its shown menus, the closing flag. */
public class HIIHHHIHHIIHH_2 {
    public final Handler IHHI = new Handler(Looper.getMainLooper());
    public final List<IIIHIIHHHI_2> IIHIIHIHIHII = new ArrayList<>();
    /** Raised while a submenu is closed for a hover. */
    public boolean HHIHHIIH;
}
