// Stand-in for AppCompat's menu internals under the made-up names that the app's merged classes reach
// into; their real fields and methods are not public. Called members only.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.HIHIHIHHIIHIH;
import androidx.appcompat.view.menu.HIIIIH_2;

/** Told when the pointer enters or leaves a menu item (MenuItemHoverListener). */
public interface HHIIHIHH_2 {
    void IHIIIHIHHIIIH(HIHIHIHHIIHIH menu, HIIIIH_2 item);

    void HHHI(HIHIHIHHIIHIH menu, HIIIIH_2 item);
}
