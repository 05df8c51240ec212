// Stand-in for AppCompat's menu presenter callback under the made-up names that the app's merged classes
// implement. Called members only.
package androidx.appcompat.view.menu;

/** Told when a menu closes and when a sub-menu opens. */
public interface HIIIH_2 {
    void onCloseMenu(HIHIHIHHIIHIH menu, boolean allMenusAreClosing);

    /** Returns true when the sub-menu was handled. */
    boolean HIIHHHIHHIIHH(HIHIHIHHIIHIH subMenu);
}
