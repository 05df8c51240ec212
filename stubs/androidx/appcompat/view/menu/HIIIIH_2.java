// Stand-in for AppCompat's menu internals under the made-up names that the app's merged classes reach
// into; their real fields and methods are not public. Called members only.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** An item of a menu. */
public interface HIIIIH_2 extends MenuItem {
}
