package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the saved-list screen (layout activity_save) that the screen uses: the back icon,
 * the title bar and the video and novel tabs.
 */
public final class SaveBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final TextView backIcon;

    public final TextView novelTab;

    public final TextView titleBar;

    public final TextView videoTab;

    /**
     * Takes the views in the layout's id order: back, novel, top, video.
     */
    public SaveBinding(RelativeLayout rootView, TextView backIcon, TextView novelTab,
            TextView titleBar, TextView videoTab) {
        this.rootLayout = rootView;
        this.backIcon = backIcon;
        this.novelTab = novelTab;
        this.titleBar = titleBar;
        this.videoTab = videoTab;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
