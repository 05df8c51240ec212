/*
 * Reacts to ViewPager2 page events for AlonePlayListFragment, with mode choosing which pager it
 * serves. In mode 0, settled scrolls at the first or last page arm a latch and on a repeated
 * settle show a no-more toast or open EndRecommendActivity; each selection may request a play
 * list, picks an interstitial or unlock ad from the page index against getMaxShoeLine(), and tells
 * the previous detail fragment it is ready. In other modes a selection only stores the page index
 * and redraws the episode grid. State lives in the fragment's fields and in static fields of
 * MainActivity and AlonePlayActivity.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.function.video.AlonePlayActivity;
import com.example.syvanix.function.video.EndRecommendActivity;
import com.example.syvanix.http.video.VideoNetGetUtils;
import com.shortbox.drama.R;

import app.config.AppPrefs;
import app.imageloader.CallbackRunnable;
import app.mappings.AdFormat;
import app.mappings.AdLoader2;
import app.util.CommonHelpers;
import ads.InterstitialAds;
import ads.VideoUnlockAds;
import ads.reporting.AdEventReporter;
import syvanix.player.ShortPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class VideoPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * 0 serves the player pager; every other value serves the episode grid pager.
     */
    public final int mode;
    public final AlonePlayListFragment fragment;

    public VideoPageChangeCallback(AlonePlayListFragment listFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = listFragment;
    }

    private final void skipScroll(int state) {
    }

    private final void skipSelect(int state) {
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        int currentMode = this.mode;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int i3 = this.mode;
        AlonePlayListFragment alonePlayListFragment = this.fragment;
        switch (i3) {
            case 0:
                super.onPageScrolled(i, f, i2);
                // i2 is the offset in pixels, so only a settled position, not a swipe in progress,
                // reaches the edge checks below.
                if (i2 != 0) {
                    return;
                }
                // The edge checks use fragment.index, which onPageSelected keeps updated, not the
                // position passed in.
                int i4 = alonePlayListFragment.index;
                if (i4 == 0) {
                    // lastLoadRunOpt is a two-step latch: the first settle at page 0 only arms it,
                    // and a later settle at page 0 while it is still armed shows the toast.
                    if (alonePlayListFragment.lastLoadRunOpt && alonePlayListFragment.getContext() != null) {
                        Toast.makeText(alonePlayListFragment.getContext(), alonePlayListFragment.getResources().getString(R.string.no_more_msg_top), 0).show();
                    }
                    alonePlayListFragment.lastLoadRunOpt = true;
                } else {
                    // A settle on any page between the first and last disarms both latches, so
                    // each edge again needs two settles before acting.
                    if (i4 != alonePlayListFragment.playerFragments.size() - 1) {
                        alonePlayListFragment.lastLoadRunOpt = false;
                        alonePlayListFragment.vpInitFlag = false;
                        return;
                    }
                    // vpInitFlag is the matching latch for the last page: its second settle there
                    // opens the end recommendation, provided the activity and shortPlay exist.
                    if (alonePlayListFragment.vpInitFlag && alonePlayListFragment.getActivity() != null) {
                        ShortPlay shortPlay = alonePlayListFragment.shortPlay;
                        if (shortPlay != null) {
                            Long endId = shortPlay.id;
                            String secondaryType = alonePlayListFragment.eventTypePri;
                            Context context = alonePlayListFragment.getActivity();
                            if (context != null) {
                                Intent intent = new Intent(context, EndRecommendActivity.class);
                                // The drama id goes as a Long under endId and eventTypePri as a
                                // String under scdType.
                                intent.putExtra("endId", endId);
                                intent.putExtra("scdType", secondaryType);
                                context.startActivity(intent);
                            }
                            // The host activity is finished right after the start call, so the
                            // player is removed from the back stack.
                            alonePlayListFragment.getActivity().finish();
                        }
                    }
                    alonePlayListFragment.vpInitFlag = true;
                }
                return;
            default:
                super.onPageScrolled(i, f, i2);
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int i2 = this.mode;
        AlonePlayListFragment alonePlayListFragment = this.fragment;
        switch (i2) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                String str = "";
                // lastPlayId holds a deadline timestamp in milliseconds; the play list is
                // requested only once it has passed, checked is clear and thirdPlayId is set.
                if (currentTimeMillis > alonePlayListFragment.lastPlayId && !alonePlayListFragment.checked && alonePlayListFragment.thirdPlayId != null) {
                    // run this check at most once every 20 minutes
                    alonePlayListFragment.lastPlayId = System.currentTimeMillis() + 1200000;
                    final ArrayList arrayList = new ArrayList();
                    // checked is set before the request goes out, so selections made while it is
                    // pending do not start another one.
                    alonePlayListFragment.checked = true;
                    String str2 = alonePlayListFragment.thirdPlayId;
                    StringBuilder sb = new StringBuilder();
                    String appendLongAndString = CommonHelpers.appendLongAndString(alonePlayListFragment.shortPlay.id, "", sb);
                    ShortPlayCallback shortPlayCallback = new ShortPlayCallback(3, alonePlayListFragment, arrayList);
                    // The drama id is turned into a string through CommonHelpers and sent with
                    // thirdPlayId; the reply goes to ShortPlayCallback in mode 3 together with the
                    // fragment and a new empty list.
                    VideoNetGetUtils.INSTANCE.getPlayListById(str2, appendLongAndString, (kotlin.jvm.functions.Function1) shortPlayCallback);
                }
                // Computed before index is overwritten, so it compares the new page with the
                // previous one: from index 3, selecting 4 or 3 sets enabled true and selecting 2
                // sets it false.
                alonePlayListFragment.enabled = i >= alonePlayListFragment.index;
                alonePlayListFragment.index = i;
                // Cleared on every selection; only the no-ad branch of the unlock path sets it
                // true again.
                alonePlayListFragment.flagSucAd = false;
                // The ad logic below runs only while adLoaded is false; the first selection that
                // finds the fragment added and feedViewPager present sets it true, so later
                // selections skip all of it until adLoaded is cleared again.
                if (!alonePlayListFragment.adLoaded) {
                    if (alonePlayListFragment.isAdded()) {
                        alonePlayListFragment.adLoaded = true;
                        View view = alonePlayListFragment.feedViewPager;
                        if (view != null) {
                            // CallbackRunnable with code 2 is posted to run after 400 ms; without
                            // a pager view the flag is rolled back so a later selection retries.
                            view.postDelayed(new CallbackRunnable(alonePlayListFragment, 2), 400L);
                        } else {
                            alonePlayListFragment.adLoaded = false;
                        }
                    }
                    int i4 = alonePlayListFragment.index;
                    // With getMaxShoeLine() of 10, lastFreeIndex is 9, so reaching page 9 or
                    // beyond calls showSlideInterstitial once, guarded by flag_autoUnlock.
                    int lastFreeIndex = alonePlayListFragment.getMaxShoeLine() - 1;
                    VideoUnlockAds videoUnlockAds = alonePlayListFragment.videoUnlockManger;
                    if (i4 >= lastFreeIndex && !alonePlayListFragment.flag_autoUnlock) {
                        VideoUnlockAds.showSlideInterstitial();
                        alonePlayListFragment.flag_autoUnlock = true;
                    }
                    int unlockLimit = alonePlayListFragment.getMaxShoeLine();
                    int currentIndex = alonePlayListFragment.index;
                    InterstitialAds interstitialAds = alonePlayListFragment.sampleInterstitialAd;
                    unlockCheck:
                    {
                        // With a limit of 10, pages 0 to 9 take this branch and pages 10 and up
                        // take the unlock branch.
                        if (unlockLimit > currentIndex) {
                            // page is still within the free range
                            freePage:
                            {
                                // When playFlag is set both ad attempts are skipped, but the
                                // resets after freePage still run.
                                if (!alonePlayListFragment.playFlag) {
                                    if (alonePlayListFragment.shortPlay != null) {
                                        StringBuilder sb2 = new StringBuilder();
                                        str = CommonHelpers.appendLongAndString(alonePlayListFragment.shortPlay.id, "", sb2);
                                    }
                                    int i5 = alonePlayListFragment.index;
                                    // Page 0 never qualifies for the slide ad and goes straight to
                                    // the tap check.
                                    if (i5 != 0) {
                                        int i6;
                                        // The divisor is tjBackNum when there is no drama id or
                                        // the last deeplink success is 24 hours old or more (the
                                        // default 0 always counts as old); within 24 hours it is
                                        // countTwoA when the id equals lastDramaTag and countTwoB
                                        // otherwise.
                                        if (str == null || str.length() == 0) {
                                            i6 = MainActivity.tjBackNum;
                                        } else {
                                            long j = AppPrefs.getPrefs().getLong("setDeeplinkSucTIme", 0L);
                                            i6 = System.currentTimeMillis() - j < 24 * 60 * 60 * 1000 ? str.equals(AlonePlayActivity.lastDramaTag) ? MainActivity.countTwoA : MainActivity.countTwoB : MainActivity.tjBackNum;
                                        }
                                        // A slide ad is due on pages that are multiples of the
                                        // divisor, inside the free range and reached by moving
                                        // forward; with a divisor of 3 and getMaxShoeLine() above
                                        // 9 that is pages 3, 6 and 9.
                                        if (i5 % i6 == 0 && alonePlayListFragment.getMaxShoeLine() > alonePlayListFragment.index && alonePlayListFragment.enabled) {
                                            if (alonePlayListFragment.getActivity() != null) {
                                                if (MainActivity.adIsOpen) {
                                                    // Fallback order: showInterstitialAd with code 0
                                                    // when isTabInterReady(), else the unlock-inter ad
                                                    // through VideoUnlockAds after showBackInterstitial,
                                                    // else a no_ad_cached report and
                                                    // showBackInterstitial alone.
                                                    AdEventReporter.reportDepth(5, "show_slip_int");
                                                    if (InterstitialAds.isTabInterReady()) {
                                                        interstitialAds.showInterstitialAd(alonePlayListFragment.getActivity(), 0, str);
                                                    } else if (AdLoader2.isAdReady(AdLoader2.INSTANCE, AdFormat.UNLOCK_INTER)) {
                                                        InterstitialAds.showBackInterstitial();
                                                        videoUnlockAds.showVideoUnlockAd(alonePlayListFragment.getActivity(), str);
                                                    } else {
                                                        AdEventReporter.reportAdOpportunity("slip_int");
                                                        HashMap map = new HashMap();
                                                        map.put("position", "slip_int");
                                                        map.put("fail_reason", "no_ad_cached");
                                                        AdEventReporter.reportEvent("ad_no_show", map);
                                                        InterstitialAds.showBackInterstitial();
                                                    }
                                                    AppPrefs.incrementSkipAdNum();
                                                }
                                            }
                                            // Leaving freePage here keeps the tap check from also
                                            // running on the same selection.
                                            break freePage;
                                        }
                                    }
                                    // The tap path uses code 3 and the same fallback order as the
                                    // slide path, but unlike the slide path its skip counter is
                                    // bumped even when adIsOpen is false.
                                    if (alonePlayListFragment.hasOpened && alonePlayListFragment.getActivity() != null) {
                                        AdEventReporter.reportDepth(5, "show_tap_int");
                                        if (MainActivity.adIsOpen) {
                                            if (InterstitialAds.isTabInterReady()) {
                                                interstitialAds.showInterstitialAd(alonePlayListFragment.getActivity(), 3, str);
                                            } else if (AdLoader2.isAdReady(AdLoader2.INSTANCE, AdFormat.UNLOCK_INTER)) {
                                                InterstitialAds.showBackInterstitial();
                                                videoUnlockAds.showVideoUnlockAd(alonePlayListFragment.getActivity(), str);
                                            } else {
                                                AdEventReporter.reportAdOpportunity("tap_int");
                                                HashMap map = new HashMap();
                                                map.put("fail_reason", "no_ad_cached");
                                                map.put("position", "tap_int");
                                                AdEventReporter.reportEvent("ad_no_show", map);
                                                InterstitialAds.showBackInterstitial();
                                            }
                                        }
                                        AppPrefs.incrementSkipAdNum();
                                    }
                                }
                            }
                            // These resets follow every free-range selection, so playFlag and
                            // hasOpened affect just one selection, and allowToNext is set true.
                            alonePlayListFragment.playFlag = false;
                            alonePlayListFragment.hasOpened = false;
                            AlonePlayActivity.allowToNext = true;
                        } else if (alonePlayListFragment.getActivity() != null) {
                            // page needs to be unlocked by an ad
                            AdLoader2 adLoader2 = AdLoader2.INSTANCE;
                            AdFormat adFormat = AdFormat.UNLOCK_INTER;
                            // The block below handles the case where neither the unlock-inter ad
                            // nor the tab interstitial is ready.
                            if (!AdLoader2.isAdReady(adLoader2, adFormat)) {
                                if (!InterstitialAds.isTabInterReady()) {
                                    String str3;
                                    if (alonePlayListFragment.shortPlay != null) {
                                        StringBuilder sb4 = new StringBuilder();
                                        str = CommonHelpers.appendLongAndString(alonePlayListFragment.shortPlay.id, "", sb4);
                                        str3 = alonePlayListFragment.shortPlay.language;
                                    } else {
                                        str3 = "";
                                    }
                                    // With ads open, the failure is reported with drama id, type
                                    // and language, allowToNext is set false,
                                    // showSlideInterstitial and showBackInterstitial are still
                                    // called, and unlock success is reported only if the current
                                    // detail fragment exists and is ready.
                                    if (MainActivity.adIsOpen) {
                                        HashMap m = com.applovin.impl.EventMaps.of("drama_id", str);
                                        m.put("drama_type", alonePlayListFragment.adCoreType);
                                        m.put("drama_language", str3);
                                        AdEventReporter.reportEvent("ad_show_err", m);
                                        alonePlayListFragment.flagSucAd = true;
                                        AlonePlayActivity.allowToNext = false;
                                        AdEventReporter.reportAdOpportunity("video_unlock");
                                        HashMap map1 = new HashMap();
                                        map1.put("position", "video_unlock");
                                        map1.put("fail_reason", "no_ad_cached");
                                        AdEventReporter.reportEvent("ad_no_show", map1);
                                        VideoUnlockAds.showSlideInterstitial();
                                        InterstitialAds.showBackInterstitial();
                                        int i9 = alonePlayListFragment.index;
                                        if (alonePlayListFragment.isAdded()) {
                                            ArrayList playerFragments = alonePlayListFragment.playerFragments;
                                            if (playerFragments.size() > i9 && ((ShortPlayDetailFragment2) playerFragments.get(i9)).detailReady) {
                                                alonePlayListFragment.reportUnlockSuccess();
                                            }
                                        }
                                        break unlockCheck;
                                    }
                                    // With ads closed only the skip counter changes; allowToNext
                                    // keeps its previous value.
                                    AppPrefs.incrementSkipAdNum();
                                    break unlockCheck;
                                }
                            }
                            // Reached when at least one ad is ready; the unlock-inter ad takes
                            // priority, and either way unlock success is reported before the ad is
                            // shown and allowToNext becomes true.
                            if (AdLoader2.isAdReady(adLoader2, adFormat)) {
                                alonePlayListFragment.reportUnlockSuccess();
                                if (alonePlayListFragment.shortPlay != null) {
                                    StringBuilder sb3 = new StringBuilder();
                                    str = CommonHelpers.appendLongAndString(alonePlayListFragment.shortPlay.id, "", sb3);
                                }
                                videoUnlockAds.showVideoUnlockAd(alonePlayListFragment.getActivity(), str);
                                AlonePlayActivity.allowToNext = true;
                            } else if (InterstitialAds.isTabInterReady()) {
                                alonePlayListFragment.reportUnlockSuccess();
                                VideoUnlockAds.showSlideInterstitial();
                                if (alonePlayListFragment.shortPlay != null) {
                                    StringBuilder sb5 = new StringBuilder();
                                    str = CommonHelpers.appendLongAndString(alonePlayListFragment.shortPlay.id, "", sb5);
                                }
                                // The tab interstitial is shown with code 5 after
                                // showSlideInterstitial is called.
                                interstitialAds.showInterstitialAd(alonePlayListFragment.getActivity(), 5, str);
                                AlonePlayActivity.allowToNext = true;
                            }
                        }
                    }
                    // After either branch, the detail fragment of the previous page is told it is
                    // ready: moving to index 4 calls reportReady on playerFragments[3], while
                    // index 0 gives -1 and is skipped.
                    int size = alonePlayListFragment.playerFragments.size();
                    int i10 = alonePlayListFragment.index - 1;
                    if (size > i10 && i10 >= 0 && ((ShortPlayDetailFragment2) alonePlayListFragment.playerFragments.get(i10)).isAdded()) {
                        ((ShortPlayDetailFragment2) alonePlayListFragment.playerFragments.get(alonePlayListFragment.index - 1)).reportReady();
                    }
                }
                return;
            default:
                // Other modes store the selected page and rebind the whole episode grid so its
                // items reflect the new pageIndex.
                alonePlayListFragment.pageIndex = i;
                alonePlayListFragment.episodeGridAdapter.notifyDataSetChanged();
                return;
        }
    }
}
