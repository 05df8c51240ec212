/*
 * Drives a vertical full-screen episode feed for one short drama, where each episode lives in its
 * own child fragment and episodes past a computed unlock count need a rewarded ad or an
 * interstitial before playback continues. initData is called first to choose the drama, start
 * episode and ad tags. onCreate then opens the database DAOs, onViewCreated restores the saved
 * unlock counters and builds the pager, and setData fills it. Page selection compares the position
 * with getJsPage() and either lets the episode play or opens the unlock sheet, whose reward
 * callback raises seeNum and persists it. A second bottom sheet lists episodes in pages of 25 for
 * direct jumps.
 */
package com.example.syvanix.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.syvanix.AlonePlayActivity;
import com.example.syvanix.MainActivity;
import com.example.syvanix.function.MyApplication;
import com.example.syvanix.R;
import com.example.syvanix.bean.ConfigBean;
import com.example.syvanix.bean.LocalVideoBean;
import com.example.syvanix.bean.SaveAdBean;
import com.example.syvanix.bean.SaveAdDao;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveDatabase;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.utils.AdJlTabUtils;
import com.example.syvanix.utils.AdTabUit;
import com.example.syvanix.utils.AnalysisShorft;
import com.example.syvanix.utils.AppraiseUtils;
import com.example.syvanix.utils.CacheData;
import com.example.syvanix.utils.MySpUtils;
import com.example.syvanix.utils.VideoDataUtils;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tradplus.ads.base.bean.TPAdInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * Holds two bottom sheets and a static rewarded-ad object, so several callbacks share state on the
 * main thread. These include the current position, the unlock counters and the timing fields.
 */
public class AlonePlayListFragment extends Fragment {
    /**
     * Drama passed to initData; setData copies its fields into one ShortPlay per episode, and the
     * analytics calls read its id.
     */
    private ShortPlay mParam1;
    private SaveDao reDao = null;
    private SaveAdDao adDao = null;
    private ViewPager2 vp, vp2;
    /**
     * Main-looper handler, used to delay closing the unlock sheet after a rewarded ad closes.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Static, so it is shared by every instance. While true, onResume does not resume the current
     * episode, because the episode sheet is covering it.
     */
    public static boolean dialogIsShow = false;


    /**
     * Zero-based pager position of the current episode; episode numbers shown to users and sent in
     * events are showIndext + 1.
     */
    int showIndext = 0;
    /**
     * One-based episode opened after setData; initData may replace it with the saved watch
     * position.
     */
    int startJS = 1;
    boolean isShowXj = false;
    private ShortPlay showBean;
    private TextView name, msg1, msg2, saveLog;
    private ImageView itemIv;
    private RecyclerView zsqRC;


    /**
     * Free episodes granted from the stored record (giveEpNum) and count of successful ad unlocks
     * (seeNum); both feed getJsPage().
     */
    private int giveEpNum = 0, seeNum = 0;
    /**
     * Value returned by the most recent getJsPage() call; handleAdClosed compares the current
     * position against it.
     */
    private int oldJSNum = 0;
    public boolean jsDialogShow = false;
    BottomSheetDialog jsDialog;


    private boolean isNoShowGG = false;
    /**
     * Static, so one rewarded-ad instance outlives this fragment and is reused by later instances;
     * loadTopOn replaces its listener on each call.
     */
    public static ATRewardVideoAd mRewardVideoAd;
    private final AdTabUit adTabUit = new AdTabUit();
    private final AdJlTabUtils adJlTabUtils = new AdJlTabUtils();
    private ConfigBean configBean = null;
    /**
     * Set by the multiple-loaded listener when no sources are still loading; showAd uses it to
     * decide whether to show at once or wait.
     */
    private boolean isGetMax = false;
    private String pointType1 = "", pointType2 = "";
    /**
     * Marks that page selection found no ad ready for a locked episode; setJSAdSeeSuc acts only
     * while it is set.
     */
    private boolean isJSShowErr = false;

    private AppraiseUtils appraiseUtils = null;


    /**
     * Starts true. showTopOn sets it to false and onReward sets it back, so the failure events
     * fire only when a show attempt gave no reward.
     */
    private boolean jsSuc = true;
    /**
     * Time the last rewarded load request started (staet), used for load-duration events and the
     * 30 second check in showAd. btnStart is the time a show was requested.
     */
    private long staet = 0;
    private float lodTime = 0;
    private long btnStart = 0;


    /**
     * Becomes true after the first preload in loadAd and is never cleared in this class, so that
     * preload runs once per instance.
     */
    private boolean isLoadJl = false;



    /**
     * Reports one ad impression's revenue. The ecpm string is parsed and divided by 1000, so ecpm
     * "12.5" gives 0.0125 USD, sent both as ad revenue and as a logged purchase. If parsing
     * throws, nothing is reported.
     */
    public void toAdjust(TPAdInfo adinfo) {
        AppEventsLogger logger = AppEventsLogger.newLogger(MyApplication.instacn);
        try {
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");
            double ecpm = Double.parseDouble(adinfo.ecpm);

            adRevenue.setRevenue(ecpm / 1000d, "USD");
            BigDecimal bigDecimal = BigDecimal.valueOf(ecpm / 1000d);
            logger.logPurchase(bigDecimal, Currency.getInstance("USD"));

            adRevenue.setAdRevenueNetwork(adinfo.adSourceName);
            adRevenue.setAdRevenueUnit(adinfo.adSourceId);
            adRevenue.setAdRevenuePlacement(adinfo.tpAdUnitId);

            Adjust.trackAdRevenue(adRevenue);

            // The first-show event is gated by a stored flag that is set right away, so it fires
            // once per install, not once per fragment.
            if (MySpUtils.INSTANCE.isFirstShowGG()) {
                MySpUtils.INSTANCE.setFirstShowGG();
                AnalysisShorft.INSTANCE.sendAdFirstPointShort(ecpm, adinfo.adSourceName, "rewarded_video");
            }
        } catch (Exception e) {

        }
    }


    /**
     * Same reporting for a rewarded-ad info object, but the publisher revenue is used as given,
     * with no division by 1000, while the raw ecpm goes to the first-show event.
     */
    public void toAdjust(ATAdInfo entity) {
        AppEventsLogger logger = AppEventsLogger.newLogger(MyApplication.instacn);
        try {
            AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

            adRevenue.setRevenue(entity.getPublisherRevenue(), "USD");
            BigDecimal bigDecimal = BigDecimal.valueOf(entity.getPublisherRevenue().doubleValue());
            logger.logPurchase(bigDecimal, Currency.getInstance("USD"));

            if (MySpUtils.INSTANCE.isFirstShowGG()) {
                MySpUtils.INSTANCE.setFirstShowGG();
                AnalysisShorft.INSTANCE.sendAdFirstPointShort(entity.getEcpm(), entity.getNetworkName(), "rewarded_video");
            }

            adRevenue.setAdRevenueNetwork(entity.getNetworkName());
            adRevenue.setAdRevenueUnit(entity.getNetworkPlacementId());
            adRevenue.setAdRevenuePlacement(entity.getPlacementId());

            Adjust.trackAdRevenue(adRevenue);
        } catch (Exception e) {

        }
    }


    /**
     * Defaults sent in events until getPlayThing reads real values from the current episode
     * fragment.
     */
    private Double drama_time = 0.0;
    private String resolution = "1080P";

    /**
     * Copies play time and resolution from the current child for the analytics events; if
     * showIndext is beyond the list, the previous values are kept.
     */
    private void getPlayThing() {
        try {
            if (fragments.size() > showIndext) {
                drama_time = fragments.get(showIndext).getDrama_time();
                resolution = fragments.get(showIndext).getResolution();
            }
        } catch (Exception e) {

        }
    }


    /**
     * Creates the shared rewarded ad if needed, attaches this fragment's listener, and starts a
     * load when no ad is ready. Because the listener is replaced each time, only the most recent
     * caller receives callbacks.
     */
    private void loadTopOn() {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(MyApplication.instacn, "YOUR_TOPON_PLACEMENT_ID");
        }
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                try {
                    // Converts elapsed milliseconds to seconds rounded to one decimal by
                    // formatting and parsing, e.g. 2345 ms gives 2.345 and then 2.3.
                    lodTime = (float) (System.currentTimeMillis() - staet);
                    lodTime = lodTime / 1000;
                    lodTime = Float.parseFloat(String.format(Locale.getDefault(), "%.1f", lodTime));
                } catch (Exception e) {

                }

                AnalysisShorft.INSTANCE.sendAdResPointShort("video_unlock", "rewarded_video", "YOUR_TOPON_PLACEMENT_ID", lodTime);
            }


            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // Reports an unlock failure only while a show attempt is pending without a reward.
                if (!jsSuc) {
                    AnalysisShorft.INSTANCE.sendPointShort("drama_event", "status", "unlock_video_failed",
                            "drama_id", String.valueOf(mParam1.id), "episode", String.valueOf(showIndext + 1),
                            "drama_time", drama_time, "resolution", resolution, "primary_type", pointType1,
                            "secondary_type", pointType2);
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                // Marks that an ad is on screen, so the app does not treat the return from the ad
                // as a fresh launch.
                MyApplication.isToTingNoToWelc = true;
                float loadTime = 0;
                try {
                    // loadTime measures the time from the show request (btnStart) to play start,
                    // not the load time.
                    loadTime = (float) (System.currentTimeMillis() - btnStart);
                    loadTime = loadTime / 1000;
                    loadTime = Float.parseFloat(String.format(Locale.getDefault(), "%.1f", loadTime));
                } catch (Exception e) {

                }

                toAdjust(atAdInfo);

                double ecpm = 0, ecpmFloor = 0;
                try {
                    ecpm = atAdInfo.getEcpm();
                    ecpmFloor = ecpm / 1000d;
                } catch (Exception e) {

                }

                // The end event is left as unlock_show while the ad plays; the close callback
                // resets it to drama_show.
                CacheData.INSTANCE.setEnd_event("unlock_show");


                // resType is set to video_unlock only when the stored first-show types contain it,
                // and that type is then recorded through setAdShowFirsMsg.
                String resType = "";
                try {
                    if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg() != null) {
                        if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg().getFirstShowType() != null) {
                            if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg().getFirstShowType().contains("video_unlock")) {
                                resType = "video_unlock";
                                try {
                                    MySpUtils.INSTANCE.setAdShowFirsMsg("video_unlock");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }

                AnalysisShorft.INSTANCE.sendAdShowPointShort("video_unlock", "rewarded_video", atAdInfo.getNetworkName(),
                        atAdInfo.getPlacementId(), atAdInfo.getNetworkPlacementId(), ecpm, ecpmFloor
                        , loadTime, atAdInfo.getEcpmLevel(), resType);


                // Starts loading the next ad as soon as this one begins playing, so a later unlock
                // can find one ready; staet is reset so that load is timed separately.
                AnalysisShorft.INSTANCE.sendAdReqPointShort("video_unlock", "rewarded_video", "YOUR_AD_UNIT_ID");
                staet = System.currentTimeMillis();
                mRewardVideoAd.load();


            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Clears the flag set at play start, since the user is back in the app.
                MyApplication.isToTingNoToWelc = false;
                CacheData.INSTANCE.setEnd_event("drama_show");

                // The 200 ms post on the pager delays the follow-up until the ad's activity has
                // closed.
                vp2.postDelayed(this::handleAdClosed, 200L);


            }

            // When a reward was earned, the unlock sheet is dismissed after another 200 ms. If the
            // current position equals the unlock count from the last getJsPage() call, the episode
            // is resumed; otherwise playIndex is given the current one-based episode. A missing
            // reward is reported as an unlock failure.
            private void handleAdClosed() {
                if (jsSuc) {
                    if (jsDialog != null) {
                        try {
                            mHandler.postDelayed(this::dismissJsDialog, 200);
                        } catch (Exception e) {

                        }
                    }
                }
                if (showIndext == oldJSNum) {
                    onResume();
                } else {
                    playIndex(showIndext + 1);
                }
                if (!jsSuc) {
                    AnalysisShorft.INSTANCE.sendPointShort("drama_event", "status", "unlock_video_failed",
                            "drama_id", String.valueOf(mParam1.id), "episode", String.valueOf(showIndext + 1),
                            "drama_time", drama_time, "resolution", resolution, "primary_type", pointType1,
                            "secondary_type", pointType2);
                }
            }

            // Runs on the main-looper handler; failures while dismissing are ignored.
            private void dismissJsDialog() {
                try {
                    jsDialog.dismiss();
                } catch (Exception e) {
                }
            }

            // Mirrors the first-show logic for clicks, using the stored first-click types.
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                String resType = "";

                try {
                    if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg() != null) {
                        if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg().getFirstClickType() != null) {
                            if (MySpUtils.INSTANCE.getAdShowFirsOrClickMsg().getFirstClickType().contains("video_unlock")) {
                                resType = "video_unlock";
                                try {
                                    MySpUtils.INSTANCE.setAdClickFirsMsg("video_unlock");
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }

                AnalysisShorft.INSTANCE.sendAdClickPointShort("video_unlock", "rewarded_video"
                        , atAdInfo.getNetworkName(), "YOUR_TOPON_PLACEMENT_ID", atAdInfo.getNetworkPlacementId(), resType);
            }

            // The reward callback is the only place that sets jsSuc back to true and raises the
            // unlock count through setJsSuc.
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                jsSuc = true;
                setJsSuc();
            }
        });


        // When the wait config is on, tracks whether all ad sources have finished loading. An
        // empty or missing loading list sets isGetMax to true and sends the max-response event; a
        // non-empty list clears it.
        if (configBean != null && configBean.getAd_wait_config() != null && configBean.getAd_wait_config().getAd_wait_config() != null &&
                configBean.getAd_wait_config().getAd_wait_config()) {
            mRewardVideoAd.setAdMultipleLoadedListener(adInfoList -> {
                try {
                    lodTime = (float) (System.currentTimeMillis() - staet);
                    lodTime = lodTime / 1000;
                    lodTime = Float.parseFloat(String.format(Locale.getDefault(), "%.1f", lodTime));


                    if (adInfoList != null && adInfoList.getLoadingAdInfoList() != null) {
                        if (adInfoList.getLoadingAdInfoList().isEmpty()) {
                            isGetMax = true;

                            AnalysisShorft.INSTANCE.sendAdMaxResPointShort("video_unlock", "rewarded_video", "YOUR_TOPON_PLACEMENT_ID", lodTime);
                        } else {
                            isGetMax = false;
                        }
                    } else {
                        AnalysisShorft.INSTANCE.sendAdMaxResPointShort("video_unlock", "rewarded_video", "YOUR_TOPON_PLACEMENT_ID", lodTime);
                        isGetMax = true;
                    }

                } catch (Exception e) {
                }
            });

        }

        // Loads only when no ad is ready, so repeated calls do not restart a load for an ad
        // already waiting.
        if (mRewardVideoAd != null) {
            if (!mRewardVideoAd.isAdReady()) {
                staet = System.currentTimeMillis();
                AnalysisShorft.INSTANCE.sendAdReqPointShort("video_unlock", "rewarded_video", "YOUR_TOPON_PLACEMENT_ID");
                mRewardVideoAd.load();
            }
        }

    }


    /**
     * Preloads once when the user reaches the last unlocked episode or later. With getJsPage() at
     * 10 this happens from position 9. The choice of loader depends on
     * MainActivity.isShowJlDialog().
     */
    private void loadAd() {
        if (showIndext >= (getJsPage() - 1)) {
            if (!isLoadJl) {
                if (MainActivity.Companion.isShowJlDialog()) {
                    loadTopOn();
                } else {
                    adJlTabUtils.loadTopOe();
                }
                isLoadJl = true;
            }
        }
    }


    /**
     * One child per episode in order; index i holds episode i + 1. The same instances are passed
     * to the pager adapter.
     */
    List<AlonePlayFragment> fragments = new ArrayList<>();

    /**
     * Builds one child per episode from 1 to total, each with its own copy of the drama and its
     * categories. Only episode 1 receives isShowXj. With total 0 the list stays empty.
     */
    private void setData() {
        if (mParam1 != null) {
            for (int i = 1; i <= mParam1.total; i++) {
                ShortPlay shortPlay = new ShortPlay(mParam1.id,
                        mParam1.title,
                        mParam1.total,
                        mParam1.progressState,
                        mParam1.desc,
                        mParam1.coverImage,
                        mParam1.language);
                shortPlay.categories.addAll(mParam1.categories);
                AlonePlayFragment alonePlayFragment = new AlonePlayFragment();
                alonePlayFragment.setPraFragment(this);
                if (i == 1) {
                    alonePlayFragment.setData(shortPlay, i, isShowXj);
                } else {
                    alonePlayFragment.setData(shortPlay, i, false);
                }
                fragments.add(alonePlayFragment);
            }

            // Adds the whole list at once, so the adapter reports one range insert.
            feedListAdapter2.addFragments(fragments);

        }

        // The 400 ms delay gives the pager time to attach the pages. isNoShowGG makes showTab skip
        // its ad for this first selection, and playIndex(startJS) opens the saved or requested
        // episode. The episode sheet opens afterwards if isShowXj was requested.
        vp2.postDelayed(() -> {
            isNoShowGG = true;
            playIndex(startJS);

            if (isShowXj) {
                try {
                    showBotmDialog(mParam1, 1, false);
                } catch (Exception e) {

                }
            }

        }, 400);

    }

    private FeedPagerAdapter feedListAdapter2;

    private boolean unlockType = true;

    /**
     * Records one successful unlock: it sends the success events, raises seeNum, and writes it to
     * the drama's ad record, inserting the record if none exists. Each call adds js_page episodes
     * to getJsPage().
     */
    private void setJsSuc() {
        AnalysisShorft.INSTANCE.sendPointShort("drama_event", "status", "unlock_video_suc", "drama_id", String.valueOf(mParam1.id), "episode",
                String.valueOf(showIndext + 1), "drama_time", drama_time, "resolution", resolution, "primary_type", pointType1, "secondary_type", pointType2);
        seeNum++;
        AnalysisShorft.INSTANCE.sendAcPotion("unlock_suc", 7);

        // The stored record keeps freeEP from the existing row; only seeNum is overwritten, and a
        // new row starts with zero free episodes.
        SaveAdBean saveAd = adDao.getAdDataById(mParam1.id);
        if (saveAd == null) {
            saveAd = new SaveAdBean(mParam1.id, seeNum, 0);
            adDao.addData(saveAd);
        } else {
            saveAd.seeNum = seeNum;
            adDao.updateData(saveAd);
        }
    }

    /**
     * Chooses whether to show the ad at once. With the wait config on, a load started more than 30
     * seconds ago counts as finished; otherwise isGetMax decides. With the config off, the ad is
     * shown at once whenever it is ready.
     */
    private void showAd() {
        long time = (System.currentTimeMillis() - staet) / 1000;
        if (configBean != null && configBean.getAd_wait_config() != null && configBean.getAd_wait_config().getAd_wait_config() != null &&
                configBean.getAd_wait_config().getAd_wait_config()) {
            if (time > 30) {
                showTopOn(true);
            } else {
                showTopOn(isGetMax);
            }
        } else {
            showTopOn(true);
        }

    }

    /**
     * The parameter shadows the field. It is true when showing is allowed now and false when the
     * caller should wait for more sources.
     */
    private void showTopOn(boolean isGetMax) {
        // Marked as not rewarded before any show, so a close or failure without onReward is
        // reported as failed.
        jsSuc = false;
        // Shows immediately only when an ad is ready and showing is allowed; the field is cleared
        // so the next attempt re-evaluates.
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady() && isGetMax) {
            this.isGetMax = false;

            btnStart = System.currentTimeMillis();
            try {
                mRewardVideoAd.show(requireActivity());
            } catch (Exception e) {
            }
        } else {
            // Wait length: when told to wait for more sources, rewarded_wait_maxtime seconds from
            // config (e.g. 8 gives 8000 ms, default 10 s); when allowed to show but none is ready,
            // a fixed 6 s.
            long time;
            if (!isGetMax) {
                if (configBean != null && configBean.getAd_wait_config() != null && configBean.getAd_wait_config().getRewarded_wait_maxtime() != null) {
                    time = configBean.getAd_wait_config().getRewarded_wait_maxtime() * 1000L;
                } else {
                    time = 10 * 1000L;
                }
            } else {
                time = 6000;
            }

            // A missing ad object goes through loadTopOn, which also attaches the listener;
            // otherwise a new load request is timed from now.
            if (mRewardVideoAd == null) {
                loadTopOn();
            } else {
                staet = System.currentTimeMillis();
                AnalysisShorft.INSTANCE.sendAdReqPointShort("video_unlock", "rewarded_video", "YOUR_AD_UNIT_ID");
                mRewardVideoAd.load();
            }
            try {
                MyLoadingDialog.INSTANCE.showNor2(requireContext());
            } catch (Exception e) {

            }

            // After the wait the loading dialog closes and the ad is shown only if ready; if it is
            // still not ready, nothing is shown and the unlock sheet stays open.
            vp2.postDelayed(() -> {
                MyLoadingDialog.INSTANCE.close();
                this.isGetMax = false;
                if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
                    try {
                        btnStart = System.currentTimeMillis();
                        mRewardVideoAd.show(requireActivity());
                    } catch (Exception e) {
                    }
                }
            }, time);
        }

    }


    /**
     * Public so the child episodes can close the unlock sheet; it clears the flag before
     * dismissing.
     */
    public void closeJSDialog() {
        if (jsDialog != null) {
            jsDialogShow = false;
            try {
                jsDialog.dismiss();
            } catch (Exception e) {

            }

        }
    }

    /**
     * Counts the unlocked episodes as the base free count plus granted free episodes plus js_page
     * per ad unlock. For example, 5 + 2 + 3 × 1 gives 10, so episodes 1 to 10 (positions 0 to 9)
     * play freely. The result is also stored in oldJSNum.
     */
    public int getJsPage() {
        oldJSNum = MainActivity.Companion.getNomrPage() + giveEpNum + (MainActivity.Companion.getJs_page() * seeNum);
        return oldJSNum;
    }

    /**
     * Must run before the view is created, because setData and onViewCreated read mParam1, startJS
     * and isShowXj. A saved type "1" record replaces the start episode with its seeIndex and shows
     * a continue toast when a context exists.
     */
    public void initData(ShortPlay shortPlay, int index, boolean ishouw) {
        this.mParam1 = shortPlay;
        this.startJS = index;


        SaveDao saveDownDao = VideoDataUtils.INSTANCE.getSaveDataDaoB();
        if (saveDownDao != null) {
            try {
                SaveShortPlay shortPlay22 = saveDownDao.getDataByIdAndType("1", shortPlay.id);
                if (shortPlay22 != null) {
                    startJS = shortPlay22.seeIndex;

                    if (getContext() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.play_continue), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

            }
        }


        // Starts the other ad loader early so an ad may be ready when a locked episode is reached.
        isShowXj = ishouw;
        adJlTabUtils.loadTopOe();

        // Primary and secondary types come from the locally stored video data and tag every drama
        // event; missing values stay empty strings.
        if (shortPlay != null) {
            try {
                LocalVideoBean volD = VideoDataUtils.INSTANCE.getLocalVideoBeanById(shortPlay.id);
                if (volD != null) {
                    if (volD.getPrimary_type() != null) {
                        pointType1 = volD.getPrimary_type();
                    }
                    if (volD.getSecondary_type() != null) {
                        pointType2 = volD.getSecondary_type();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The DAOs are opened only when a context exists; the later handlers use reDao and adDao
     * without checking them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContext() != null) {
            SaveDatabase database = SaveDatabase.getDataBase(getContext());
            reDao = database.getRecordDao();
            adDao = database.getAdDao();
            appraiseUtils = new AppraiseUtils(getActivity());
            // A successful rating reloads the free-episode count, since the rating flow may grant
            // freeEP; closing the prompt restarts the current episode.
            appraiseUtils.setResListener(new AppraiseUtils.ApprResListener() {
                @Override
                public void resSuc() {
                    refreshGiveEp();
                }

                @Override
                public void close() {
                    try {
                        if (fragments.size() > showIndext) {
                            fragments.get(showIndext).startPlay();
                        }
                    } catch (Exception e) {

                    }
                }
            });

        }
        // Reset because the static flag may still be set by an earlier instance.
        dialogIsShow = false;


        // Config is read once here; showAd and showTopOn use this snapshot.
        configBean = MySpUtils.INSTANCE.getCOnfigBean();

        adTabUit.loadTabAD();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alone_play_list, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogIsShow = false;
    }

    /**
     * Resumes the current child's playback unless the episode sheet is covering it; handleAdClosed
     * also calls this directly. While the unlock sheet is up, the end event is set again to
     * pop_unlock_show.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!dialogIsShow) {
            if (fragments.size() > showIndext) {
                fragments.get(showIndext).onResume();
            }
        }
        if (jsDialogShow) {
            CacheData.INSTANCE.setEnd_event("pop_unlock_show");
        }
    }

    /**
     * Restores the unlock mode and the saved counters, then builds the vertical pager and its page
     * callback, and finally calls setData. The counters must be restored before setData, because
     * its delayed playIndex checks getJsPage().
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // unlockType true means locked episodes open the unlock sheet; false means page selection
        // tries to show an ad right away.
        if (MySpUtils.INSTANCE.getCOnfigBean() != null) {
            if (MySpUtils.INSTANCE.getCOnfigBean().getOrganize_command() != null &&
                    MySpUtils.INSTANCE.getCOnfigBean().getOrganize_command().getUnlock_type() != null) {
                unlockType = MySpUtils.INSTANCE.getCOnfigBean().getOrganize_command().getUnlock_type();
            }
        }

        try {
            SaveAdBean saveAd = adDao.getAdDataById(mParam1.id);
            if (saveAd != null) {
                seeNum = saveAd.seeNum;
                giveEpNum = saveAd.freeEP;
            }
        } catch (Exception e) {

        }


        vp2 = view.findViewById(R.id.vp_shortplay_feed);
        vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one neighbouring page alive each way, so the next episode's child is already
        // created when the user swipes.
        vp2.setOffscreenPageLimit(1);

        if (getActivity() != null) {
            feedListAdapter2 = new FeedPagerAdapter(getChildFragmentManager(), getActivity().getLifecycle());
        }
        vp2.setAdapter(feedListAdapter2);

        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // A zero pixel offset means the pager has settled. At the first or last page, the
                // first settle only arms isOne or isEnd, and a second settle there shows the
                // no-more toast. Settling on a middle page disarms both.
                if (positionOffsetPixels == 0) {
                    if (showIndext == 0) {
                        if (isOne) {
                            Toast.makeText(getContext(), getResources().getString(R.string.no_more_msg), Toast.LENGTH_SHORT).show();
                        }
                        isOne = true;
                    } else if (showIndext == (fragments.size() - 1)) {
                        if (isEnd) {
                            Toast.makeText(getContext(), getResources().getString(R.string.no_more_msg), Toast.LENGTH_SHORT).show();
                        }
                        isEnd = true;
                    } else {
                        isOne = false;
                        isEnd = false;
                    }
                }

            }

            // Every selection updates showIndext, clears the error flag, may preload, and then
            // checks the position against getJsPage().
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showIndext = position;
                isJSShowErr = false;
                loadAd();
                // Unlocked case: e.g. with getJsPage() at 10, positions 0 to 9 land here, close
                // any unlock sheet and may show the interstitial.
                if (getJsPage() > showIndext) {
                    closeJSDialog();
                    showTab();
                    AlonePlayActivity.Companion.setAllowToNext(true);
                } else {
                    // Locked case in sheet mode: with ads enabled the unlock sheet appears; with
                    // ads disabled the episode counts as unlocked at once.
                    if (unlockType) {
                        AlonePlayActivity.Companion.setAllowToNext(true);
                        if (MainActivity.Companion.getAdIsOpen()) {
                            showJsDialog();
                            showTab();
                        } else {
                            setJsSuc();
                        }
                    } else {
                        // Locked case in direct mode: whichever loader has an ad ready unlocks the
                        // episode before showing its ad. When neither is ready and ads are on, the
                        // failure is logged and moving on is blocked until setJSAdSeeSuc runs.
                        if (getActivity() != null) {
                            if (adJlTabUtils.adIsRead() || adTabUit.isRead()) {
                                if (adJlTabUtils.adIsRead()) {
                                    setJsSuc();
                                    adJlTabUtils.showTopOn(getActivity());
                                    AlonePlayActivity.Companion.setAllowToNext(true);
                                } else {
                                    if (adTabUit.isRead()) {
                                        setJsSuc();
                                        adJlTabUtils.loadTopOe();
                                        adTabUit.showTabAD(getActivity(), 5);
                                        AlonePlayActivity.Companion.setAllowToNext(true);
                                    }
                                }
                            } else {
                                if (MainActivity.Companion.getAdIsOpen()) {
                                    AnalysisShorft.INSTANCE.sendPointShort("ad_show_err", "drama_id", mParam1.id + "");
                                    isJSShowErr = true;
                                    loadVideoSuc2(showIndext);
                                    AlonePlayActivity.Companion.setAllowToNext(false);
                                }
                            }
                        }
                    }
                }
            }
        });
        setData();
    }

    /**
     * Counts an unlock for the given position only when its child reports isGetOver(); a position
     * beyond the list or an exception does nothing.
     */
    public void loadVideoSuc2(int index) {
        try {
            if (fragments.size() > index) {
                if (fragments.get(index).isGetOver()) {
                    setJsSuc();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Arm the no-more toasts at the first and last page; see onPageScrolled.
     */
    public boolean isOne = false, isEnd = false;

    /**
     * Jumps to a one-based episode without animation. It is allowed up to one past the unlock
     * count, so with getJsPage() at 10, episode 11 opens (position 10, which then shows the unlock
     * sheet) and episode 12 only shows a toast. Both toast flags are cleared so the jump itself
     * does not trigger the no-more toast.
     */
    public void playIndex(int index) {
        isOne = false;
        isEnd = false;
        if ((getJsPage() + 1) >= index) {
            showIndext = index - 1;
            if (fragments.size() > showIndext) {
                vp2.setCurrentItem(showIndext, false);
            }
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.xj_sx_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards a saved-state refresh to the current child after the save button in the episode
     * sheet changes the record.
     */
    public void refSave() {
        if (fragments.size() > showIndext) {
            fragments.get(showIndext).refSave();
        }
    }


    /**
     * Pager adapter over the same child instances held in fragments. Positions map directly
     * because the item count equals the list size, so the modulo leaves every valid position
     * unchanged.
     */
    public static class FeedPagerAdapter extends FragmentStateAdapter {

        public final List<AlonePlayFragment> fragmentList = new ArrayList<>();

        public FeedPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        /**
         * Appends and reports only the new range, so pages already created are kept.
         */
        public void addFragments(List<AlonePlayFragment> fragments) {
            int start = fragmentList.size();
            fragmentList.addAll(fragments);
            notifyItemRangeInserted(start, fragments.size());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position % fragmentList.size());
        }

        @Override
        public int getItemCount() {
            return fragmentList.isEmpty() ? 0 : fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 for an empty list; otherwise the id comes from the base adapter.
            return fragmentList.isEmpty() ? 0 : super.getItemId(position % fragmentList.size());
        }
    }

    /**
     * Reloads freeEP from the stored record so the next getJsPage() includes newly granted
     * episodes; it does nothing if the record is absent.
     */
    public void refreshGiveEp() {
        SaveAdBean saveAd = adDao.getAdDataById(mParam1.id);
        if (saveAd != null) {
            giveEpNum = saveAd.freeEP;
        }
    }


    /**
     * Public entry for a late ad completion after the direct-mode failure; it acts only while
     * isJSShowErr is set, then re-allows moving on, reloads and counts the unlock.
     */
    public void setJSAdSeeSuc() {
        try {
            if (isJSShowErr) {
                isJSShowErr = false;
                AlonePlayActivity.Companion.setAllowToNext(true);
                adJlTabUtils.loadTopOe();
                setJsSuc();
            }
        } catch (Exception e) {

        }
    }

    /**
     * State of the episode sheet. The dialog and its views are built once and reused, while the
     * adapters are rebuilt on each call.
     */
    private BottomSheetDialog btomDialog = null;
    private RecyclerView.Adapter<BaseViewHolder> xjVpAdapter2 = null;
    private BaseQuickAdapter<Integer, BaseViewHolder> xjPageAdapter = null;
    private int xjShowIndex = 0;
    int xjshowPage = 0;
    private boolean isClickXj = false;
    /**
     * Episode numbers, as strings, from the watch record's comma list; used to mark watched
     * episodes.
     */
    ArrayList<String> seeIndexs = new ArrayList<>();

    /**
     * Pauses the current episode and opens a sheet listing the drama's episodes in pages of 25,
     * with a tab row for the pages. sindex is the one-based episode to highlight; isShowGG is not
     * read.
     */
    public void showBotmDialog(ShortPlay shortPlay, int sindex, Boolean isShowGG) {
        if (fragments.size() > showIndext) {
            fragments.get(showIndext).stopPlay();
        }
        List<List<Integer>> dataList = new ArrayList<>();
        List<Integer> pageList = new ArrayList<>();
        // Page that holds sindex: e.g. episode 26 gives (26 - 1) / 25 = 1, the second page.
        xjshowPage = (sindex - 1) / 25;

        showBean = shortPlay;
        xjShowIndex = sindex;


        // Rounds up, e.g. 60 episodes give 2 full pages plus a remainder, so 3 pages: 1-25, 26-50
        // and 51-60.
        int pageNum = shortPlay.total / 25;
        if (shortPlay.total % 25 > 0) {
            pageNum = pageNum + 1;
        }

        for (int i = 1; i <= pageNum; i++) {
            pageList.add(i);
            List<Integer> indexList = new ArrayList<>();

            if (i == pageNum) {
                for (int q = 1; q <= (shortPlay.total - ((i - 1) * 25)); q++) {
                    int showNum = (i - 1) * 25;
                    indexList.add(showNum + q);
                }
            } else {
                for (int q = 1; q <= 25; q++) {
                    int showNum = (i - 1) * 25;
                    indexList.add(showNum + q);
                }
            }
            dataList.add(indexList);
        }

        // Built only on the first call; the dismiss listener restarts playback and clears the
        // static flag, whatever closed the sheet.
        if (btomDialog == null) {
            btomDialog = new BottomSheetDialog(requireContext());

            btomDialog.setOnDismissListener(dialog -> {
                if (fragments.size() > showIndext) {
                    fragments.get(showIndext).startPlay();
                }
                dialogIsShow = false;
            });

            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.dialog_xj_layout, null);
            btomDialog.setContentView(view);
            name = view.findViewById(R.id.name);
            msg1 = view.findViewById(R.id.msg1);
            msg2 = view.findViewById(R.id.msg2);
            itemIv = view.findViewById(R.id.iv);
            View saveBtn = view.findViewById(R.id.save);
            // Toggles the type "2" record for the drama and swaps the icon. When adding, playback
            // is paused if the rating prompt is shown; refSave then updates the child.
            saveBtn.setOnClickListener(v -> {
                SaveShortPlay savePlay = reDao.getDataByIdAndType("2", showBean.id);
                if (savePlay == null) {
                    if (appraiseUtils.showAprMain(getContext(), showBean.id)) {
                        try {
                            if (fragments.size() > showIndext) {
                                fragments.get(showIndext).stopPlay();
                            }
                        } catch (Exception e) {

                        }
                    }
                    reDao.addData(new SaveShortPlay(showBean, "2", xjShowIndex));
                    saveLog.setBackgroundResource(R.mipmap.log_save);
                } else {
                    reDao.deleteData(savePlay);
                    saveLog.setBackgroundResource(R.mipmap.log_save_no);
                }
                refSave();
            });
            saveLog = view.findViewById(R.id.save_log);

            vp = view.findViewById(R.id.vp);

            zsqRC = view.findViewById(R.id.page_rc);


            // Reads the xjPageAdapter field, so after later calls it updates the adapter from the
            // latest call.
            vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    xjshowPage = position;
                    xjPageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }

        if (getContext() != null) {
            zsqRC.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        // Tab labels are episode ranges clamped to the total, e.g. tab 3 of 60 shows 51-60. The
        // tab for xjshowPage is drawn highlighted.
        xjPageAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.xj_item_page_layout) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer item) {
                if (xjshowPage == (item - 1)) {
                    holder.setTextColor(R.id.tv1, Color.parseColor("#FF8B37"));
                } else {
                    holder.setTextColor(R.id.tv1, Color.parseColor("#80FFFFFF"));
                }
                int l = 1 + (item - 1) * 25;
                int r = 25 + (item - 1) * 25;
                if (r > shortPlay.total) {
                    r = shortPlay.total;
                }
                holder.setText(R.id.tv1, l + "-" + r);
            }
        };
        // Selecting a tab moves the grid pager to that page and redraws the highlight.
        xjPageAdapter.setOnItemClickListener((adapter, view, position) -> {
            xjshowPage = position;
            vp.setCurrentItem(position);
            xjPageAdapter.notifyDataSetChanged();
        });
        zsqRC.setAdapter(xjPageAdapter);
        xjPageAdapter.setList(pageList);

        // Rebuilds the watched list from the type "1" record each time; if there is no record the
        // list stays empty.
        try {
            SaveShortPlay sp = reDao.getDataByIdAndType("1", shortPlay.id);
            seeIndexs.clear();
            if (sp != null && sp.seeIndexList != null) {
                seeIndexs.addAll(Arrays.asList(sp.seeIndexList.split(",")));
            }
        } catch (Exception e) {

        }

        // One page per group of 25, each a 5-column grid of one-based episode numbers.
        xjVpAdapter2 = new RecyclerView.Adapter<BaseViewHolder>() {

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(requireContext()).inflate(R.layout.xj_item_vp_layout, parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                RecyclerView showRC = holder.getView(R.id.vp_rc);


                showRC.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                BaseQuickAdapter<Integer, BaseViewHolder> quickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_xj_layout) {

                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
                        // With ads on and sheet unlock mode, the lock marker appears on episodes
                        // above getJsPage() and the current episode is highlighted; watched marks
                        // are used only in the other mode.
                        if (MainActivity.Companion.getAdIsOpen() && unlockType) {
                            holder.setBackgroundResource(R.id.s_tv, R.mipmap.icon_s);
                            if (item > getJsPage()) {
                                holder.setGone(R.id.s_tv, false);
                            } else {
                                holder.setGone(R.id.s_tv, true);
                            }

                            if (item == xjShowIndex) {
                                holder.setGone(R.id.s_tv, true);
                                holder.setGone(R.id.log, false);
                                holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_check);
                            } else {
                                holder.setGone(R.id.log, true);
                                holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg);
                            }

                        } else {
                            holder.setGone(R.id.s_tv, true);

                            if (item == xjShowIndex) {
                                holder.setGone(R.id.log, false);
                                holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_check);
                            } else {
                                holder.setGone(R.id.log, true);
                                if (seeIndexs.contains(item.toString())) {
                                    holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_see);
                                } else {
                                    holder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg);
                                }
                            }
                        }
                        holder.setText(R.id.tv, item.toString());
                    }
                };
                // A tap marks the jump as coming from the sheet, so showTab can show its ad. It
                // then jumps through playIndex, which refuses episodes too far past the unlock
                // count, and closes the sheet.
                quickAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    isClickXj = true;
                    if (fragments.size() > showIndext) {
                        fragments.get(showIndext).setInIsShowXj(false);
                    }

                    playIndex(quickAdapter.getItem(position1));

                    xjShowIndex = quickAdapter.getItem(position1);
                    notifyDataSetChanged();
                    try {
                        btomDialog.dismiss();
                    } catch (Exception e) {

                    }

                });
                showRC.setAdapter(quickAdapter);
                quickAdapter.setList(dataList.get(position));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        };


        // The save icon reflects whether a type "2" record exists when the sheet opens.
        if (reDao.getDataByIdAndType("2", shortPlay.id) == null) {
            saveLog.setBackgroundResource(R.mipmap.log_save_no);
        } else {
            saveLog.setBackgroundResource(R.mipmap.log_save);
        }
        vp.setAdapter(xjVpAdapter2);
        vp.setCurrentItem(xjshowPage);

        Glide.with(requireContext())
                .load(shortPlay.coverImage)
                .placeholder(R.mipmap.img)
                .into(itemIv);

        name.setText(shortPlay.title);

        // progressState 1 selects the finished label; the episode-count text has its %s replaced
        // by the total.
        if (shortPlay.progressState == 1) {
            msg1.setText(getResources().getString(R.string.over) + " | " + getResources().getString(R.string.ji).replace("%s", "" + shortPlay.total));
        } else {
            msg1.setText(getResources().getString(R.string.over_no) + " | " + getResources().getString(R.string.ji).replace("%s", "" + shortPlay.total));
        }

        // Joins category names with a middle dot, with no separator before the first.
        StringBuilder stringBuilder = new StringBuilder();
        for (ShortPlay.ShortPlayCategory category : shortPlay.categories) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append("·");
                stringBuilder.append(category.name);
            } else {
                stringBuilder.append(category.name);
            }
        }
        msg2.setText(stringBuilder.toString());


        // The static flag is set only after show, so onResume stops resuming the episode
        // underneath.
        btomDialog.show();
        dialogIsShow = true;

    }

    /**
     * End event in effect before the unlock sheet opened; it is restored when the sheet is
     * dismissed.
     */
    private String oldEvent = "";

    /**
     * Opens the unlock sheet for the current locked episode and sends the show event with the play
     * details from getPlayThing.
     */
    public void showJsDialog() {
        oldEvent = CacheData.INSTANCE.getEnd_event();
        CacheData.INSTANCE.setEnd_event("pop_unlock_show");
        getPlayThing();
        AnalysisShorft.INSTANCE.sendPointShort("drama_event", "action", "pop_unlock_show",
                "drama_id", String.valueOf(mParam1.id), "episode", String.valueOf(showIndext + 1),
                "from", AlonePlayActivity.Companion.getForm(), "drama_time", drama_time,
                "resolution", resolution, "primary_type", pointType1, "secondary_type", pointType2);

        // Built once. It cannot be dismissed by touching outside or dragging, so leaving goes
        // through the close button, the back key or a successful reward.
        if (jsDialog == null) {
            try {
                jsDialog = new BottomSheetDialog(requireContext());
                jsDialog.setOnDismissListener(dialog -> {
                    jsDialogShow = false;
                    CacheData.INSTANCE.setEnd_event(oldEvent);
                });
                LayoutInflater inflater = LayoutInflater.from(requireContext());
                View view = inflater.inflate(R.layout.dialog_js_layout, null);
                jsDialog.setContentView(view);
                jsDialog.setCanceledOnTouchOutside(false);
                jsDialog.getBehavior().setHideable(false);
                // Back sends the user to the last unlocked episode, e.g. getJsPage() at 10 goes to
                // episode 10; returning false lets the dialog handle the key as well.
                jsDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        playIndex(getJsPage());
                    }
                    return false;
                });


                view.findViewById(R.id.close).setOnClickListener(v -> {
                    try {
                        jsDialog.dismiss();
                    } catch (Exception e) {

                    }
                    playIndex(getJsPage());
                });

                // The unlock button records the click and starts the show flow in showAd.
                view.findViewById(R.id.to_js).setOnClickListener(v -> {
                    AnalysisShorft.INSTANCE.sendAdLocation("video_unlock");
                    AnalysisShorft.INSTANCE.sendPointShort("drama_event", "action", "pop_unlock_click",
                            "drama_id", String.valueOf(mParam1.id), "episode", String.valueOf(showIndext + 1),
                            "from", AlonePlayActivity.Companion.getForm(), "drama_time", drama_time,
                            "resolution", resolution, "primary_type", pointType1, "secondary_type", pointType2);

                    showAd();
                });
            } catch (Exception e) {

            }
        }

        jsDialog.show();
        jsDialogShow = true;
    }


    /**
     * Shows the interstitial after a page selection, skipping the first selection after setData.
     * It shows on nonzero unlocked positions that are multiples of getTabNum(), e.g. with 4 on
     * positions 4 and 8 (episodes 5 and 9), or after a jump from the episode sheet.
     */
    public void showTab() {
        if (!isNoShowGG) {
            if (showIndext != 0 && (showIndext % MainActivity.Companion.getTabNum() == 0) && getJsPage() > showIndext) {
                AnalysisShorft.INSTANCE.sendAcPotion("show_slip_int", 5);
                AnalysisShorft.INSTANCE.sendAdLocation("slip_int");
                if (getActivity() != null) {
                    adTabUit.showTabAD(getActivity(), 0);
                }
            } else if (isClickXj) {
                AnalysisShorft.INSTANCE.sendAcPotion("show_slip_int", 5);
                AnalysisShorft.INSTANCE.sendAdLocation("slip_int");
                if (getActivity() != null) {
                    adTabUit.showTabAD(getActivity(), 3);
                }
            }
        }
        // Both flags last for one selection only, so they are cleared whether or not an ad was
        // shown.
        isNoShowGG = false;
        isClickXj = false;
    }
}
