// Stand-in for AppCompat's menu internals under the made-up names that the app's merged classes reach
// into; their real fields and methods are not public. Called members only.
package androidx.appcompat.view.menu;

/** A menu shown in a cascading popup (CascadingMenuInfo): its menu. */
public class IIIHIIHHHI_2 {
    public final MenuBuilder IIIIIHI;

    public IIIHIIHHHI_2(MenuBuilder menu) {
        this.IIIIIHI = menu;
    }
}
