/*
 * Starts long-press speed playback on the detail fragment, but only while MainActivity.speed_open
 * is set. Both branches stop feed paging, stamp startTime, track long_press_speed_start, hide the
 * controls, show layoutEight with a speed label, set speedPressed, mark the guide as shown and
 * apply MainActivity.ratioFactor to whichever players exist. The default branch also sets
 * playAllowed and restarts both players.
 */
package app.player;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.AppPrefs;

import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.example.syvanix.function.home.MainActivity;
import com.shortbox.drama.R;

public final class SpeedLongPressListener implements View.OnLongClickListener {

    // 0 speeds up the running video, anything else also resumes playback first
    public final int mode;
    public final ShortPlayDetailFragment2 fragment;

    public SpeedLongPressListener(ShortPlayDetailFragment2 shortPlayDetailFragment2, int mode) {
        this.mode = mode;
        this.fragment = shortPlayDetailFragment2;
    }

    @Override
    public final boolean onLongClick(View v) {
        ShortPlayDetailFragment2 fragment = this.fragment;

        switch (this.mode) {
            case 0:
                MainActivity.Companion.getClass();
                if (MainActivity.speed_open) {
                    Fragment current = fragment.currentFragment;

                    // Turning off user input on feedViewPager stops the held finger from paging
                    // the feed while speed play is on. A null currentFragment fails instanceof and
                    // is skipped.
                    if (current != null && current instanceof AlonePlayListFragment) {
                        Fragment dialog = (Fragment) current;
                        ((AlonePlayListFragment) dialog).feedViewPager.setUserInputEnabled(false);
                    }

                    // startTime records the wall-clock millisecond at which the press began.
                    fragment.startTime = System.currentTimeMillis();
                    fragment.trackAction("long_press_speed_start");

                    // The touch listeners check speedPressed on release or cancel to end speed
                    // play. If it were not set here, lifting the finger would leave the speed
                    // raised.
                    fragment.speedPressed = true;
                    fragment.setControlsVisible(false);
                    // 0 is View.VISIBLE.
                    fragment.getBinding().layoutEight.setVisibility(0);

                    // The label is ratioFactor, then "x", then the speed_ts2 string. It is built
                    // only when the fragment has a context, because getResources needs one.
                    if (fragment.getContext() != null) {
                        String speedText = MainActivity.ratioFactor + "x" + fragment.getResources().getString(R.string.speed_ts2);
                        fragment.getBinding().textThree.setText(speedText);
                    }

                    AppPrefs.INSTANCE.getClass();
                    AppPrefs.setGuideShown();

                    ShortPlayFragment shortPlayFragment = fragment.playFragment;
                    // Either player, both or neither may be present, and each non-null one gets
                    // the same ratioFactor.
                    if (shortPlayFragment != null) {
                        shortPlayFragment.setVideoSpeed(MainActivity.ratioFactor);
                    }

                    VideoPlayerFragment videoPlayerFragment = fragment.localPlayFragment;
                    if (videoPlayerFragment != null) {
                        videoPlayerFragment.setVideoSpeed(MainActivity.ratioFactor);
                    }
                }
                break;

            default:
                MainActivity.Companion.getClass();
                if (MainActivity.speed_open) {
                    Fragment current = fragment.currentFragment;

                    if (current != null && current instanceof AlonePlayListFragment) {
                        Fragment dialog = (Fragment) current;
                        ((AlonePlayListFragment) dialog).feedViewPager.setUserInputEnabled(false);
                    }

                    fragment.startTime = System.currentTimeMillis();
                    fragment.trackAction("long_press_speed_start");

                    String speedText = MainActivity.ratioFactor + "x" + fragment.getResources().getString(R.string.speed_ts2);
                    fragment.getBinding().textThree.setText(speedText);

                    fragment.setControlsVisible(false);
                    fragment.getBinding().layoutEight.setVisibility(View.VISIBLE);

                    // In this branch playback is restarted first, and the speed is applied only
                    // after both players have been resumed.
                    fragment.playAllowed = true;

                    ShortPlayFragment shortPlayFragment = fragment.playFragment;
                    if (shortPlayFragment != null) {
                        shortPlayFragment.startPlay();
                    }

                    VideoPlayerFragment videoPlayerFragment = fragment.localPlayFragment;
                    if (videoPlayerFragment != null) {
                        videoPlayerFragment.resumePlayer();
                    }

                    // Set after the restart but before the speed change, so a later release ends
                    // speed play through the touch listeners.
                    fragment.speedPressed = true;

                    ShortPlayFragment shortFragment = fragment.playFragment;
                    if (shortFragment != null) {
                        shortFragment.setVideoSpeed(MainActivity.ratioFactor);
                    }

                    VideoPlayerFragment videoFragment = fragment.localPlayFragment;
                    if (videoFragment != null) {
                        videoFragment.setVideoSpeed(MainActivity.ratioFactor);
                    }

                    AppPrefs.INSTANCE.getClass();
                    AppPrefs.setGuideShown();
                }
                break;
        }

        // Returning true consumes the long press even when speed_open is off and nothing changed.
        return true;
    }
}
