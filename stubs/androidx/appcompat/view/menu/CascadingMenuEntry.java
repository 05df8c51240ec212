// Stand-in for AppCompat's menu internals as the app's merged classes reach
// into them; their real fields and methods are not public. Called members only.
package androidx.appcompat.view.menu;

/** A menu shown in a cascading popup (CascadingMenuInfo): its menu. */
public class CascadingMenuEntry {
    public final MenuBuilder menu;

    public CascadingMenuEntry(MenuBuilder menu) {
        this.menu = menu;
    }
}
