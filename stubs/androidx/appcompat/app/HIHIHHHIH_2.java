// Stand-in for AppCompat's delegate (AppCompatDelegateImpl) under the made-up names that the app's merged
// classes reach into; its real fields and methods are not public. Called members only.
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.appcompat.view.menu.MenuBuilder;

/** The window an activity's AppCompat delegate works on. */
public class HIHIHHHIH_2 extends HIIHIHHIIIHH_2 {
    /** The context the delegate works in, once it has one. */
    public android.content.Context HIHIHIHHIIHIH_2;
    /** The activity's window. */
    public Window HHHI;

    private boolean closingActionMenu;

    /** The sub-decor view that the content sits in. */
    public ViewGroup HHIHHIIH;
    /** The popup that shows an action mode's bar, if it is shown that way. */
    public PopupWindow HHHIHIHIHHH;
    /** Shows that popup. */
    public Runnable HIHHHIH;
    /** The action mode's bar. */
    public View HIIIH;
    /** The bar's running fade. */
    public ViewPropertyAnimatorCompat IIIIIIHHH;
    /** The activity's callback. */
    public AppCompatCallback IHHHIIHH;
    /** The action mode in progress. */
    public ActionMode IIIHI;

    /** Brings the back callback up to date after an action mode; this stand-in registers none. */
    public void IIIHHIIIIH() {
    }

    public HIHIHHHIH_2(Window window) {
        HHHI = window;
    }

    /** Tells the window's callback, once, that the action bar's menu closed. */
    public void HHIHIIHI(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = HHHI == null ? null : HHHI.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    /** The window's panels (PanelFeatureState), by feature id; null before any is made. */
    public IIIIIIHHH_2[] IIHIH;
    /** Whether the window has been set up (its sub-decor installed). */
    public boolean IIHIHHIIIH;
    /** Whether the delegate has been destroyed. */
    public boolean HHIIII;

    /** Tells the window's callback that [panel]'s menu closed (callOnPanelClosed). */
    public void IIIHIHIIHHHIH(int featureId, IIIIIIHHH_2 panel, android.view.Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.IHIIIHIHHIIIH;
        }
        Window.Callback callback = HHHI == null ? null : HHHI.getCallback();
        if (callback != null && !HHIIII && menu != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes [panel], telling the window's callback when [doCallback] (closePanel). */
    public void HIIHIHHIIIHH(IIIIIIHHH_2 panel, boolean doCallback) {
        if (doCallback) {
            IIIHIHIIHHHIH(panel.IHIHHHIH, panel, null);
        }
    }
}
