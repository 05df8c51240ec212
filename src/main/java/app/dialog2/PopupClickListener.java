/*
 * Handles the two buttons of TypeCheckDialog's bottom sheet. Mode 0 (close) only dismisses the
 * sheet. Any other mode (confirm) dismisses it and, if the dialog has a holder, pushes
 * selectedIndex into the owning HomeFragment, refilters and refreshes its lists, then may scroll
 * the page back to the list top.
 */
package app.dialog2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PopupClickListener implements View.OnClickListener {

    public final TypeCheckDialog popup;
    public final int mode;

    public PopupClickListener(TypeCheckDialog typeCheckDialog, int index) {
        this.mode = index;
        this.popup = typeCheckDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                TypeCheckDialog typeCheckDialog = this.popup;
                // Dismiss errors are swallowed so the selection is still applied afterwards.
                try {
                    BottomSheetDialog localBottomSheetDialog = typeCheckDialog.sheet;
                    if (localBottomSheetDialog != null) {
                        localBottomSheetDialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Without a holder the sheet just closes and the choice is not passed on.
                if (typeCheckDialog.holder != null) {
                    int i = typeCheckDialog.selectedIndex;
                    // The holder's owner is cast to HomeFragment; the index is stored on it before
                    // filterDramasByType and both adapter refreshes run.
                    HomeFragment homeFragment = (HomeFragment) typeCheckDialog.holder.owner;
                    homeFragment.selectedTypeIndex = i;
                    homeFragment.filterDramasByType(true);
                    homeFragment.getTypeAdapter().notifyDataSetChanged();
                    homeFragment.getSecondaryAdapter().notifyDataSetChanged();
                    View bannerLayout = homeFragment.topLayout;
                    if (bannerLayout != null) {
                        View topLayout = homeFragment.xfLayout;
                        // Scrolling needs all of these: topLayout and xfLayout present, xfLayout
                        // visible, at least one drama item, and the fragment still added. The
                        // scroll view then moves to topLayout's top and the grid jumps to position
                        // 0.
                        if (topLayout != null && topLayout.getVisibility() == View.VISIBLE) {
                            if (homeFragment.getDramaAdapter().getItems().size() > 0) {
                                if (homeFragment.isAdded()) {
                                    NestedScrollView rcLayout = homeFragment.scrollView;
                                    if (rcLayout != null) {
                                        rcLayout.smoothScrollTo(0, bannerLayout.getTop());
                                    }
                                    RecyclerView recyclerView = homeFragment.gridRecycler;
                                    if (recyclerView != null) {
                                        recyclerView.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 0: {
                TypeCheckDialog popupWindow = this.popup;
                try {
                    BottomSheetDialog localBottomSheetDialog = popupWindow.sheet;
                    if (localBottomSheetDialog != null) {
                        localBottomSheetDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
