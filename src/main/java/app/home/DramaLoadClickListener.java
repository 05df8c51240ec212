/*
 * One click listener serves three actions of a short-play feed fragment, chosen by the mode fixed
 * at construction. Mode 0 opens the video-state screen, mode 1 reports a load click and reloads
 * the feed, and any other mode hides a layout.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.reporting.AdEventReporter;
import app.dialog2.LoadingDialogManager;
import com.example.syvanix.function.home.VideoStateActivity;

import java.util.HashMap;

public final class DramaLoadClickListener implements View.OnClickListener {
    public final int mode;
    public final ShortPlayFeedFragment fragment;

    public DramaLoadClickListener(ShortPlayFeedFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 0 or 1, including negatives, falls to the default branch.
        switch (this.mode) {
            case 0 -> {
                ShortPlayFeedFragment frag = this.fragment;
                // Without a video state view, neither the click nor the navigation happens.
                if (frag.videoStateView != null) {
                    frag.videoStateView.click();
                    frag.startActivity(new Intent(frag.getActivity(), VideoStateActivity.class));
                }
            }
            case 1 -> {
                HashMap map = com.applovin.impl.EventMaps.of("home", "drama_load_click");
                AdEventReporter.reportEvent("home", map);
                ShortPlayFeedFragment frag = this.fragment;
                // The empty-state layout is swapped for the pager before the reload; noDataLayout
                // is used without a null check, so it must be set when this mode runs.
                View noDataLayout = frag.noDataLayout;
                noDataLayout.setVisibility(View.GONE);
                frag.viewPager.setVisibility(View.VISIBLE);
                FragmentActivity activity = frag.getActivity();
                // getActivity() is null once the fragment is detached; the loading dialog is then
                // skipped, but the reload still runs.
                if (activity != null) {
                    FragmentActivity ctx = frag.getActivity();
                    LoadingDialogManager.INSTANCE.showQuietly(ctx);
                }

                // The reload is requested after the dialog is shown.
                frag.viewModel.checkPlayStatus();
            }
            default -> {
                // ydLayout must also be non-null when this branch runs.
                ShortPlayFeedFragment frag = this.fragment;
                View ydLayout = frag.ydLayout;
                ydLayout.setVisibility(View.GONE);
            }
        }
    }
}
