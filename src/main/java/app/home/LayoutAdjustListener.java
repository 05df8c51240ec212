/*
 * A global-layout listener whose type code picks one of three actions on target. Type 0 sizes a
 * HomeFragment's grid list once, using the measured heights of two other views. Type 1, or any
 * other code, works on a cascading or a standard menu popup. It dismisses the popup when its
 * anchor view is null or not shown, and otherwise calls show() again on the menu entries. The
 * target must be of the class the type code expects, or the cast in onGlobalLayout throws
 * ClassCastException.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.CascadingMenuEntry;
import androidx.appcompat.view.menu.StandardMenuPopup;

import java.util.ArrayList;
import java.util.Iterator;

import app.home2.FeedManager;

public final class LayoutAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Action selector: 0 expects a HomeFragment, 1 a CascadingMenuPopup, and every other value a
     * StandardMenuPopup.
     */
    public final int type;
    public final Object target;

    public LayoutAdjustListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver;
        int action = this.type;
        Object obj = this.target;
        switch (action) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) obj;
                View view = homeFragment.contentOneLayout;
                if (view != null && (viewTreeObserver = view.getViewTreeObserver()) != null) {
                    // The listener is removed first, so the sizing runs only on the first layout
                    // pass. This holds even when the context check below fails and nothing is
                    // resized.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                Context context = homeFragment.getContext();
                if (context != null) {
                    View view2 = homeFragment.contentOneLayout;
                    // Heights of 100 px or less are skipped. This also covers a null
                    // contentOneLayout, which is treated as height 0.
                    if ((view2 != null ? view2.getHeight() : 0) > 100) {
                        View view3 = homeFragment.contentOneLayout;
                        int height = view3 != null ? view3.getHeight() : 0;
                        View view4 = homeFragment.topLayout;
                        int height2 = height - (view4 != null ? view4.getHeight() : 0);
                        // Grid height = content height - top bar height - 15 dp, with a null
                        // topLayout counted as 0. For example, 800 px content, a 200 px top bar
                        // and 15 dp converting to 30 px give 570 px.
                        int dpToPx = height2 - FeedManager.dpToPx(15.0f, context);
                        View view5 = homeFragment.gridRecycler;
                        ViewGroup.LayoutParams layoutParams = view5 != null ? view5.getLayoutParams() : null;
                        if (layoutParams != null) {
                            layoutParams.height = dpToPx;
                            View view6 = homeFragment.gridRecycler;
                            if (view6 != null) {
                                // The params object is passed back through setLayoutParams so the
                                // changed height is applied and a new layout is requested.
                                view6.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                // Unlike type 0, the popup cases never remove the listener, so they run again on
                // every global layout pass.
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup) obj;
                if (!cascadingMenuPopup.isShowing()) {
                    return;
                }
                ArrayList<CascadingMenuEntry> arrayList = cascadingMenuPopup.IIHIIHIHIHII;
                if (arrayList.size() <= 0 || arrayList.get(0).IHIHHHIH.IIIIIIHHH) {
                    return;
                }
                View view7 = cascadingMenuPopup.HHIHIIHI;
                // A null or hidden anchor closes the popup. Otherwise show() is called on each
                // entry's IHIHHHIH after this layout pass.
                if (view7 == null || !view7.isShown()) {
                    cascadingMenuPopup.dismiss();
                    return;
                } else {
                    Iterator<CascadingMenuEntry> it = arrayList.iterator();
                    while (it.hasNext()) {
                        it.next().IHIHHHIH.show();
                    }
                    return;
                }
            default:
                StandardMenuPopup standardMenuPopup = (StandardMenuPopup) obj;
                // Same checks as type 1, but for a single menu: when the popup is not showing or
                // IIHIIHIHIHII.IIIIIIHHH is set, nothing is done.
                if (!standardMenuPopup.isShowing() || standardMenuPopup.IIHIIHIHIHII.IIIIIIHHH) {
                    return;
                }
                View view8 = standardMenuPopup.IHHHIIHH;
                if (view8 == null || !view8.isShown()) {
                    standardMenuPopup.dismiss();
                    return;
                } else {
                    standardMenuPopup.IIHIIHIHIHII.show();
                    return;
                }
        }
    }
}
