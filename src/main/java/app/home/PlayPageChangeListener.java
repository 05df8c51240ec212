/*
 * ViewPager2 page-change callback for HomeFragment whose kind picks the pager it serves. Kind 0
 * copies each selected position into the ranking adapter and skips the base onPageScrolled. Any
 * other kind resets rankingIndex, records selectedIndex, and loads the selected banner's cover
 * through GlobalState with a CoverLoadCallback.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import app.config.GlobalState;
import app.syvanix.adapter.RankingPagerAdapter;
import app.syvanix.adapter.ShortPlayBannerAdapter;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

public final class PlayPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final HomeFragment host;

    private final void updateKind(int i9) {
    }

    private final void updateScroll(float f10, int i9, int i10) {
    }

    public PlayPageChangeListener(HomeFragment homeFragment, int i9) {
        this.kind = i9;
        this.host = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                // rankingAdapter may still be null, and in that case the selection is dropped
                // rather than stored for later.
                RankingPagerAdapter rankingPagerAdapter = this.host.rankingAdapter;
                if (rankingPagerAdapter != null) {
                    rankingPagerAdapter.selectedPosition = position;
                }
                return;
            default:
                HomeFragment homeFragment = this.host;
                homeFragment.rankingIndex = 0;
                homeFragment.selectedIndex = position;
                ArrayList arrayList = ((ShortPlayBannerAdapter) homeFragment.topPagerAdapter.getValue()).items;
                // The position is taken modulo the item count, so a looping pager maps high
                // positions back onto the list: with 4 items, position 9 selects index 1.
                ShortPlay shortPlay = arrayList.size() > position % arrayList.size() ? (ShortPlay) arrayList.get(position % arrayList.size()) : null;
                GlobalState globalState = GlobalState.INSTANCE;
                String str = shortPlay != null ? shortPlay.coverImage : null;
                // A missing play or cover gives an empty path, and the callback is still built,
                // with a null play.
                if (str == null) {
                    str = "";
                }
                CoverLoadCallback callback = new CoverLoadCallback(1, shortPlay, homeFragment);
                globalState.getClass();
                GlobalState.loadCompressedImage(str, 15.0f, callback);
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                break;
            default:
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                break;
        }
    }
}
