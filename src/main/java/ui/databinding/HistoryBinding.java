/*
 * Holds the history screen's root and four text views exactly as passed in. With no inflate or
 * bind here, whoever builds it must have found the views already, and getRoot returns the root
 * layout it was given.
 */
package ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the history screen (layout activity_history) that the screen binds.
 */
public final class HistoryBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final TextView backIcon;
    public final TextView novelTab;
    public final TextView titleBar;
    public final TextView videoTab;

    public HistoryBinding(RelativeLayout rootLayout, TextView backIcon, TextView novelTab, TextView titleBar, TextView videoTab) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.novelTab = novelTab;
        this.titleBar = titleBar;
        this.videoTab = videoTab;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
