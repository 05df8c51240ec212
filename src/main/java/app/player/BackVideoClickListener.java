/*
 * Handles clicks in the back-video viewer. Next and previous move the activity's currentIndex and
 * point the pager at it, close finishes the activity, and any other mode starts playback through
 * toPlayVideo.
 */
package app.player;

import android.view.View;

import com.example.syvanix.function.video.BackVideoShowActivity;

import java.util.ArrayList;

public final class BackVideoClickListener implements View.OnClickListener {

    // 0 next, 1 previous, 2 close, anything else play
    public final int mode;
    public final BackVideoShowActivity activity;

    public BackVideoClickListener(BackVideoShowActivity backVideoShowActivity, int mode) {
        this.mode = mode;
        this.activity = backVideoShowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BackVideoShowActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Advances one page, staying on the last item, and the pager follows currentIndex.
                int i = activity.currentIndex + 1;
                activity.currentIndex = i;
                ArrayList arrayList = activity.dataList;
                // With an empty dataList, size - 1 is -1, so currentIndex becomes -1 and the pager
                // is given that value.
                if (i >= arrayList.size()) {
                    activity.currentIndex = arrayList.size() - 1;
                }
                activity.getBinding().pager.setCurrentItem(activity.currentIndex);
                break;
            case 1:
                // Steps back one page and stops at 0. For example, from index 0 the value becomes
                // -1, is reset to 0, and the pager is set to page 0 again.
                int i2 = activity.currentIndex - 1;
                activity.currentIndex = i2;
                if (i2 < 0) {
                    activity.currentIndex = 0;
                }
                activity.getBinding().pager.setCurrentItem(activity.currentIndex);
                break;
            case 2:
                int i3 = BackVideoShowActivity.START_INDEX;
                activity.finish();
                break;
            default:
                int i4 = BackVideoShowActivity.START_INDEX;
                activity.toPlayVideo();
                break;
        }
    }
}
