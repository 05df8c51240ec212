// Stand-in for AppCompat's delegate (AppCompatDelegateImpl) as the app's merged
// classes reach into it; its real fields and methods are not public. Called members only.
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.appcompat.view.menu.MenuBuilder;

/** The window an activity's AppCompat delegate works on. */
public class AppCompatDelegateWindow extends AppCompatDelegateStatics {
    /** The context the delegate works in, once it has one. */
    public android.content.Context context;
    /** The activity's window. */
    public Window window;

    private boolean closingActionMenu;

    /** The sub-decor view that the content sits in. */
    public ViewGroup subDecor;
    /** The popup that shows an action mode's bar, if it is shown that way. */
    public PopupWindow actionModePopup;
    /** Shows that popup. */
    public Runnable showActionModePopup;
    /** The action mode's bar. */
    public View actionModeView;
    /** The bar's running fade. */
    public ViewPropertyAnimatorCompat fadeAnim;
    /** The activity's callback. */
    public AppCompatCallback appCompatCallback;
    /** The action mode in progress. */
    public ActionMode actionMode;

    /** Brings the back callback up to date after an action mode; this stand-in registers none. */
    public void updateBackCallback() {
    }

    public AppCompatDelegateWindow(Window window) {
        this.window = window;
    }

    /** Tells the window's callback, once, that the action bar's menu closed. */
    public void checkCloseActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window == null ? null : window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    /** The window's panels (PanelFeatureState), by feature id; null before any is made. */
    public PanelState[] panels;
    /** Whether the window has been set up (its sub-decor installed). */
    public boolean subDecorInstalled;
    /** Whether the delegate has been destroyed. */
    public boolean destroyed;

    /** Tells the window's callback that [panel]'s menu closed (callOnPanelClosed). */
    public void callOnPanelClosed(int featureId, PanelState panel, android.view.Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        Window.Callback callback = window == null ? null : window.getCallback();
        if (callback != null && !destroyed && menu != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes [panel], telling the window's callback when [doCallback] (closePanel). */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
    }
}
