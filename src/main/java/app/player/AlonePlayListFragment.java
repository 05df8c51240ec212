/*
 * Shows one drama as a vertical ViewPager2 feed with one ShortPlayDetailFragment2 per episode,
 * plus a bottom-sheet episode picker, and limits how far the user may move by a count of watched
 * unlock ads. onCreate reads the arguments, works out the starting episode from the arguments and
 * any saved watch record, and registers this instance as the static ad listener. onViewCreated
 * loads the ad counters from the activity-scoped SaveViewModel, then fills the feed in one of
 * three ways: it builds the pages locally, fetches the full video list, or fetches the play list
 * through shareDrama. moveToEpisode, showEpisodeDialog and reportUnlockSuccess all share index,
 * playerFragments, showCount and freeEp, and the static dialogShown flag.
 */
package app.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.bean.SaveAdBean;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveDatabase;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.bean.notify.media.MediaBean;
import com.example.syvanix.bean.video.LocalVideoBean;
import com.example.syvanix.bean.video.VideoNetAllResBean;
import app.factory.AppUtils;
import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.function.video.AlonePlayActivity;
import com.example.syvanix.function.video.EndRecommendActivity;
import com.example.syvanix.http.video.VideoNetGetUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.shortbox.drama.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import ads.InterstitialAds;
import ads.VideoUnlockAds;
import ads.reporting.AdEventReporter;
import app.ads.dispatch.DelayedScrollTask;
import app.ads.dispatch.MultiTypeListener;
import app.util.CommonHelpers;
import app.config.AppEvaluateManager;
import app.config.AppPrefs;
import app.dialog2.LoadingDialogManager;
import app.dispatch.TypedWrapper;
import app.home2.FeedManager;
import app.home2.LocalPlayCache;
import app.listener.ClickListenerAdapter;
import com.example.syvanix.utils.notify.MyNitifyUtils;
import app.task2.EpisodeListener;
import app.unlock.AdListener2;
import syvanix.player.ShortPlayCallback;

/**
 * Hosts the episode feed for a single ShortPlay passed under the "param1" argument; the episode
 * limit comes from getMaxShoeLine, which depends on how many unlocks reportUnlockSuccess has
 * recorded.
 */
public class AlonePlayListFragment extends Fragment {

    /**
     * Static, so every instance shares it: showEpisodeDialog sets it, onCreate and onDestroy clear
     * it, and onResume does not resume the current player while it is true.
     */
    public static boolean dialogShown;
    public TextView nameText;
    public ShortPlay vpShortPlay;
    public ViewPager2 dialogViewPager;
    public TextView statusText;
    public ShortPlay shortPlay;
    public TextView saveLog;
    public TextView categoryText;
    public ViewPager2 feedViewPager;
    public ImageView dialogCoverIv;
    /**
     * Activity-scoped view model that gives access to the ad DAO and the record DAO; it stays null
     * if onViewCreated ran without an activity.
     */
    public SaveViewModel saveViewModel;
    public PagerFragmentAdapter feedAdapter;
    public RecyclerView rcPage;
    /**
     * Set true in onCreate and false in onDestroy, so it is true only while this fragment is
     * between those two calls.
     */
    public boolean flag = false;
    /**
     * Zero-based position of the current episode in playerFragments and the feed; moveToEpisode
     * sets it to the one-based episode minus one.
     */
    public int index = 0;
    /**
     * One-based episode to start from, taken from the "index" argument or from a saved record, and
     * used to choose which page gets the saved play time.
     */
    public int startIndex = 1;
    public boolean is_show_xj = false;
    /**
     * Count of extra free episodes, loaded from the stored SaveAdBean; together with showCount it
     * feeds the limit computed in getMaxShoeLine.
     */
    public int freeEp = 0;
    /**
     * Number of successful unlock ads, loaded from storage, raised by reportUnlockSuccess and
     * written back, and multiplied by the per-ad episode grant in getMaxShoeLine.
     */
    public int showCount = 0;
    public boolean playFlag = false;
    public final InterstitialAds sampleInterstitialAd = new InterstitialAds();
    public final VideoUnlockAds videoUnlockManger = new VideoUnlockAds();
    public String eventType = "";
    public String eventTypePri = "";
    /**
     * Guards unlockAfterAd, which reports an unlock only while this is true and then clears it.
     */
    public boolean flagSucAd = false;
    public AppEvaluateManager mDeviceEnv = null;
    /**
     * Reported as drama_type with the unlock event; onCreate changes it to "own" when the drama
     * has no categories.
     */
    public String adCoreType = "pangle";
    /**
     * External play-list id; when it is non-empty the feed is loaded through shareDrama instead of
     * being built locally.
     */
    public String thirdPlayId = null;
    public Long lastPlayId = 0L;
    public ImageView bgImg = null;
    public boolean flag_autoUnlock = false;
    public boolean lastLoadRunOpt = false;
    public boolean vpInitFlag = false;
    public boolean adLoaded = false;
    /**
     * One player fragment per episode, in episode order, so episode i is at position i - 1; it is
     * empty until the feed has been filled.
     */
    public final ArrayList<ShortPlayDetailFragment2> playerFragments = new ArrayList<>();
    public BottomSheetDialog dr = null;
    public NestedPageAdapter a1 = null;
    public EpisodePageAdapter episodeGridAdapter = null;
    /**
     * Episode id passed to the last showEpisodeDialog call; pageIndex is the zero-based 25-episode
     * page that contains it.
     */
    public int requestedIndex = 0;
    public int pageIndex = 0;
    public boolean hasOpened = false;
    public boolean enabled = true;
    /**
     * Episode numbers as strings, split from the saved comma-separated seeIndexList when the
     * episode dialog opens.
     */
    public final ArrayList<String> seeIndexes = new ArrayList<>();
    /**
     * Fixed resolution label sent with every unlock event.
     */
    public final String ra = "1080P";
    public boolean checked = false;

    private static final String ARG_PARAM1 = "param1";

    public AlonePlayListFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = true;
        // Without arguments shortPlay stays null, so startIndex and the event types keep their
        // defaults.
        if (getArguments() != null) {
            shortPlay = getArguments().getParcelable(ARG_PARAM1);
            int playIndex = getArguments().getInt("index");
            is_show_xj = getArguments().getBoolean("is_show_xj");
            ShortPlay shortPlay1 = shortPlay;
            shortPlay = shortPlay1;
            // A drama with no categories is reported with drama type "own" instead of the default.
            if (shortPlay1.categories == null || shortPlay1.categories.isEmpty()) {
                adCoreType = "own";
            }
            startIndex = playIndex;
            // Starting on the last episode moves the start back by one: index 10 with total 10
            // gives startIndex 9, but index 1 with total 1 stays 1 because index must be above 1.
            if (playIndex > 1 && playIndex == shortPlay1.total) {
                startIndex = playIndex - 1;
            }

            SaveDatabase dataBase = SaveDatabase.getDataBase(AppUtils.getApp());
            SaveDao temDao;
            if (dataBase != null) {
                temDao = dataBase.getRecordDao();
            } else {
                temDao = null;
            }
            if (temDao != null) {
                // A saved record of type "1" for this drama replaces startIndex with its seeIndex,
                // overriding the argument and the adjustment above, and shows a continue-playing
                // toast.
                SaveShortPlay temp = temDao.getDataByIdAndType("1", shortPlay1.id);
                if (temp != null) {
                    startIndex = temp.seeIndex;
                    if (getContext() != null && isAdded()) {
                        Toast.makeText(getContext(), getResources().getString(R.string.play_continue), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            videoUnlockManger.showSlideInterstitial();

            // Primary and secondary types from the feed cache are sent with unlock events; each
            // stays "" when the video or the field is missing.
            LocalVideoBean localVideoBean = FeedManager.findVideoByDramaId(shortPlay1.id);
            if (localVideoBean != null) {
                if (localVideoBean.getPrimary_type() != null) {
                    eventType = localVideoBean.getPrimary_type();
                }
                if (localVideoBean.getSecondary_type() != null) {
                    eventTypePri = localVideoBean.getSecondary_type();
                }
            }

        }

        if (getContext() != null) {
            mDeviceEnv = new AppEvaluateManager(getActivity());
            // mDeviceEnv is created only when a context exists, so it may stay null.
            mDeviceEnv.closeable = new EpisodeListener(AlonePlayListFragment.this, 11);
        }

        dialogShown = false;

        sampleInterstitialAd.showBackInterstitial();

        // Both ad listeners are static fields, so whichever fragment ran onCreate most recently
        // receives the callbacks.
        InterstitialAds.mSaiserListener = new TypedWrapper(AlonePlayListFragment.this, 6);

        VideoUnlockAds.adListener = new AdListener2(AlonePlayListFragment.this, 12);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alone_play_list, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dialogShown = false;
        flag = false;
        // The size check avoids an out-of-range get while the feed is still empty, for example
        // while a network load is pending.
        if (playerFragments.size() > index && playerFragments.get(index).isAdded()) {
            playerFragments.get(index).reportReady();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!dialogShown && playerFragments.size() > index && playerFragments.get(index).isAdded()) {
            playerFragments.get(index).onResume();
        }

        // feedViewPager is assigned in onViewCreated, which runs before onResume.
        feedViewPager.setUserInputEnabled(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            Application application = getActivity().getApplication();
            ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
            // Scoping the view model to the activity means fragments in the same activity share
            // the DAO instances.
            SaveViewModel viewModel = saveViewModel = new ViewModelProvider(getActivity(), factory).get(SaveViewModel.class);
            if (shortPlay != null) {
                // Restores the unlock counters for this drama; without a stored row both stay 0,
                // so only the base limit applies.
                SaveAdBean temp = viewModel.adDao.getAdDataById(shortPlay.id);
                if (temp != null) {
                    showCount = temp.seeNum;
                    freeEp = temp.freeEP;
                }
            }
        }
        bgImg = view.findViewById(R.id.cover);
        feedViewPager = view.findViewById(R.id.vp_shortplay_feed);

        feedViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Keeps one page on each side alive, so the neighbouring episode fragments are created
        // before the user swipes to them.
        feedViewPager.setOffscreenPageLimit(1);

        if (getActivity() != null) {
            // The adapter is created only with an activity present; the code below relies on it
            // when it fills the feed.
            feedAdapter = new PagerFragmentAdapter(getChildFragmentManager(), getActivity().getLifecycle(), 0);
        }
        feedViewPager.setAdapter(feedAdapter);
        feedViewPager.registerOnPageChangeCallback(new VideoPageChangeCallback(AlonePlayListFragment.this, 0));

        if (shortPlay != null) {
            // Prefers the dope value of a cached bean and otherwise falls back to the stored play
            // label; either may give null or empty.
            VideoNetAllResBean.LsummPlayBean lsummPlayBean = LocalPlayCache.INSTANCE.getBean(shortPlay.id);
            if (lsummPlayBean != null) {
                thirdPlayId = lsummPlayBean.getDope();
            } else {
                thirdPlayId = LocalPlayCache.getPlayLabel(shortPlay.id);
            }

            String playType = "" + shortPlay.id;
            // The drama type is decided by the first digit of the id: 9123 is reported as "own"
            // and 5123 as the default type.
            playType = playType.startsWith("9") ? "own" : "pangle";
            HashMap map = new HashMap<>();
            Object dramaType = shortPlay.id;
            map.put("drama_id", dramaType);
            map.put("drama_type", playType);
            map.put("local_yw_id", thirdPlayId + "");
            AdEventReporter.INSTANCE.reportEvent("create_fragment", map);

            // With no play-list id, ids not starting with "9" are built locally here and ids
            // starting with "9" go to a network list fetch; with a play-list id, shareDrama does
            // the loading.
            if (thirdPlayId == null || thirdPlayId.isEmpty()) {
                String playIdStr = "" + shortPlay.id;
                if (!playIdStr.startsWith("9")) {
                    Gson gson = new Gson();
                    thirdPlayId = null;
                    // Builds one page per episode from 1 to total; each page gets its own Gson
                    // JSON copy of the drama, and categories are copied separately because the
                    // constructor does not take them.
                    for (int i = 1; i <= shortPlay.total; i++) {
                        ShortPlay temp = new ShortPlay(shortPlay.id, shortPlay.title, shortPlay.total, shortPlay.progressState, shortPlay.desc, shortPlay.coverImage,shortPlay.language);
                        if (shortPlay.categories != null) {
                            temp.categories.addAll(shortPlay.categories);
                        }
                        ShortPlayDetailFragment2 fragment = ShortPlayDetailFragment2.newInstance(gson.toJson(temp), "");
                        fragment.currentFragment = AlonePlayListFragment.this;

                        // Only the starting episode resumes at the activity's saved playTime; with
                        // startIndex 3, page 3 gets it and every other page starts at 0.
                        long seTime = 0;
                        if (startIndex == i) {
                            seTime = AlonePlayActivity.playTime;
                        }

                        // Only episode 1 takes the is_show_xj argument as its pending-unlock flag;
                        // the other episodes are always false.
                        if (i == 1) {
                            fragment.episodeIndex = i;
                            fragment.unlockPending = is_show_xj;
                            fragment.startTime = seTime;
                        } else {
                            fragment.episodeIndex = i;
                            fragment.unlockPending = false;
                            fragment.startTime = seTime;
                        }
                        playerFragments.add(fragment);
                    }
                    // Records the adapter's old size so the range insert tells ViewPager2 exactly
                    // which positions are new.
                    int start = feedAdapter.fragments.size();
                    feedAdapter.fragments.addAll(playerFragments);
                    feedAdapter.notifyItemRangeInserted(start, playerFragments.size());
                    // The delayed task is posted 400 ms after the insert, so it runs once the
                    // pager has had time to lay out the new pages.
                    feedViewPager.postDelayed(new DelayedScrollTask(AlonePlayListFragment.this, 11), 400);

                    ShortPlay bean = new ShortPlay(shortPlay.id, shortPlay.title, shortPlay.total, shortPlay.progressState, shortPlay.desc, shortPlay.coverImage,shortPlay.language);
                    StringBuilder sb = new StringBuilder();
                    // Turns the numeric id into the string id the notification's MediaBean
                    // expects, with an empty suffix.
                    String playId = CommonHelpers.appendLongAndString(shortPlay.id, "", sb);
                    MediaBean mediaBean = new MediaBean(playId, shortPlay.title, shortPlay.desc, shortPlay.coverImage, bean);
                    Context tmpC = getContext();
                    if (tmpC != null) {
                        new MyNitifyUtils(tmpC).showNotification(tmpC, mediaBean, true);
                    }
                } else {
                    // Shows a loading dialog while the full video list is fetched;
                    // VideoResultCallback handles the result.
                    LoadingDialogManager.INSTANCE.showQuietly(requireContext());
                    VideoNetGetUtils.INSTANCE.getVideoAllList(new VideoResultCallback(AlonePlayListFragment.this));

                }
            } else {
                shareDrama();
            }
        }
    }

    /**
     * Shows the drama's cover as the background, then, when a play-list id and a drama are
     * present, shows the media notification and asks for the play list by that id;
     * ShortPlayCallback handles the reply with a shared Gson instance.
     */
    public final void shareDrama() {
        Gson gson = new Gson();
        Context tmpC = getContext();
        if (tmpC != null) {
            bgImg.setVisibility(View.VISIBLE);
            if (shortPlay != null) {
                // Uses the poster from the feed cache when there is one, otherwise the drama's own
                // cover image.
                String coverUrl = FeedManager.INSTANCE.getPosterOrDefault(shortPlay.id, shortPlay.coverImage);
                Glide.with(getContext()).load(coverUrl).placeholder(R.mipmap.img).into(bgImg);
            }
        }

        // Without a play-list id nothing is requested, so the cover stays as the only content.
        if (thirdPlayId != null && shortPlay != null) {
            ShortPlay temp = new ShortPlay(shortPlay.id, shortPlay.title, shortPlay.total, shortPlay.progressState, shortPlay.desc, shortPlay.coverImage,shortPlay.language);
            StringBuilder sb = new StringBuilder();
            String playId = CommonHelpers.appendLongAndString(shortPlay.id, "", sb);
            MediaBean mediaBean = new MediaBean(playId, shortPlay.title, shortPlay.desc, shortPlay.coverImage, temp);

            Context tmpC1 = getContext();
            if (tmpC1 != null) {
                new MyNitifyUtils(tmpC1).showNotification(tmpC1, mediaBean, true);
            }
            LoadingDialogManager.INSTANCE.showQuietly(requireContext());
            StringBuilder sb1 = new StringBuilder();
            String playId1 = CommonHelpers.appendLongAndString(shortPlay.id, "", sb1);
            VideoNetGetUtils.INSTANCE.getPlayListById(thirdPlayId, playId1, (kotlin.jvm.functions.Function1) new ShortPlayCallback(2, this, gson));
        }
    }

    // Called once the unlock ad has finished; reports the unlock if it was pending
    public final void unlockAfterAd() {
        if (isAdded() && flagSucAd) {
            // Clearing the flag before reporting means repeated callbacks report the unlock only
            // once.
            flagSucAd = false;
            AlonePlayActivity.allowToNext = true;
            videoUnlockManger.showSlideInterstitial();
            reportUnlockSuccess();
        }
    }

    /**
     * Takes a one-based episode number and either jumps to it, moves to the end-recommendation
     * screen, or refuses with a toast when the episode is past the unlocked limit.
     */
    public final void moveToEpisode(int esIndex) {
        lastLoadRunOpt = false;
        vpInitFlag = false;
        // With a limit of 5 from getMaxShoeLine, episodes up to 6 are allowed; asking for 7 only
        // shows the locked-episode toast.
        int temMax = 1 + getMaxShoeLine();
        if (temMax >= esIndex) {
            // The zero-based index is stored before any checks; esIndex 0 gives -1, and nothing
            // else happens.
            index = esIndex - 1;
            if (index >= 0) {
                // An episode past the end of the built list, such as 21 in a 20-episode list,
                // opens EndRecommendActivity with the drama id and secondary type, then finishes
                // this activity.
                if (playerFragments.size() > index) {
                    if (isAdded()) {
                        // Jumps without smooth scrolling, so the pages in between are not scrolled
                        // through.
                        feedViewPager.setCurrentItem(index, false);
                    }
                } else {
                    Long endId = shortPlay != null ? shortPlay.id : 0L;
                    String scdType = eventTypePri;
                    Context activity = getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, EndRecommendActivity.class);
                        intent.putExtra("endId", endId);
                        intent.putExtra("scdType", scdType);
                        activity.startActivity(intent);
                    }
                    if (isAdded() && getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), getResources().getString(R.string.xj_sx_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Episode selection dialog
    public final void showEpisodeDialog(final ShortPlay shortPlay, int id) {
        if (!isAdded()) {
            return;
        }
        // Stops the current episode so it does not keep playing behind the sheet.
        if (playerFragments.size() > index) {
            playerFragments.get(index).stopPlay();
        }
        ArrayList<ArrayList<Integer>> num = new ArrayList<>();
        ArrayList<Integer> temList1 = new ArrayList<>();

        int pageSize = 25;
        // Rounds up to whole pages of 25: a total of 60 gives 3 pages and a total of 50 gives 2.
        int temCount = shortPlay.total % pageSize > 0 ? (shortPlay.total / pageSize + 1) : shortPlay.total / pageSize;
        // Zero-based page holding the requested id: id 30 gives page 1, the second page.
        pageIndex = id / pageSize;
        vpShortPlay = shortPlay;
        requestedIndex = id;

        for (int i = 1; i <= temCount; i++) {
            temList1.add(i);
            ArrayList<Integer> temList2 = new ArrayList<>();
            if (i == temCount) {
                // The last page holds only the remainder: with a total of 60, page 3 holds
                // episodes 51 to 60.
                for (int k = 1; k <= (shortPlay.total - ((i - 1) * pageSize)); k++) {
                    temList2.add(k + ((i - 1) * pageSize));
                }
            } else {
                for (int k = 1; k <= pageSize; k++) {
                    temList2.add(k + ((i - 1) * pageSize));
                }
            }
            num.add(temList2);
        }

        // The sheet and its views are built only once and reused, so later calls only rebind
        // adapters and texts.
        if (dr == null) {
            dr = new BottomSheetDialog(requireContext());
            dr.setOnDismissListener(new DismissListener(this, 0));

            View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_xj_layout, null);
            dr.setContentView(view);

            nameText = view.findViewById(R.id.name);
            statusText = view.findViewById(R.id.msg1);
            categoryText = view.findViewById(R.id.msg2);
            dialogCoverIv = view.findViewById(R.id.iv);
            if (getContext() != null) {
                view.findViewById(R.id.top).setVisibility(View.GONE);
            }
            view.findViewById(R.id.save).setOnClickListener(new ClickListenerAdapter(AlonePlayListFragment.this, 2));
            saveLog = view.findViewById(R.id.save_log);
            dialogViewPager = view.findViewById(R.id.vp);
            rcPage = view.findViewById(R.id.page_rc);
            dialogViewPager.registerOnPageChangeCallback(new VideoPageChangeCallback(AlonePlayListFragment.this, 1));
        }
        if (getContext() != null) {
            rcPage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }

        // The horizontal list shows page numbers 1 to pageCount, while NestedPageAdapter shows the
        // episode lists for each page.
        episodeGridAdapter = new EpisodePageAdapter(AlonePlayListFragment.this, shortPlay);
        episodeGridAdapter.setOnItemClickListener(new MultiTypeListener(AlonePlayListFragment.this, 16));
        rcPage.setAdapter(episodeGridAdapter);
        episodeGridAdapter.setList(temList1);

        if (saveViewModel != null) {
            SaveShortPlay temp = saveViewModel.recordDao.getDataByIdAndType("1", shortPlay.id);
            // Cleared first so numbers from an earlier dialog do not carry over when no record
            // exists.
            seeIndexes.clear();
            if (temp != null) {
                if (temp.seeIndexList != null) {
                    seeIndexes.addAll(Arrays.asList(temp.seeIndexList.split(",")));
                }
            }
        }

        a1 = new NestedPageAdapter(AlonePlayListFragment.this, num);
        // The save icon shows the saved state only when a type "2" record exists for this drama.
        SaveShortPlay saved = saveViewModel.recordDao.getDataByIdAndType("2", shortPlay.id);
        if (saved == null) {
            if (getContext() != null) {
                saveLog.setBackgroundResource(R.mipmap.log_save_no);
            }
        } else {
            saveLog.setBackgroundResource(R.mipmap.log_save);
        }

        dialogViewPager.setAdapter(a1);
        // Opens the sheet on the page that contains the requested episode.
        dialogViewPager.setCurrentItem(pageIndex);
        Glide.with(requireContext()).load(shortPlay.coverImage).placeholder(R.mipmap.img).into(dialogCoverIv);
        nameText.setText(shortPlay.title);
        if (getContext() != null) {
            if (shortPlay.progressState == 1) {
                // Joins the completed or ongoing label with the episode-count text, with %s
                // replaced by the total.
                statusText.setText(getResources().getString(R.string.over) + " | " + getResources().getString(R.string.ji).replace("%s", "" + shortPlay.total));
            } else {
                statusText.setText(getResources().getString(R.string.over_no) + " | " + getResources().getString(R.string.ji).replace("%s", "" + shortPlay.total));
            }
        }

        StringBuilder category = new StringBuilder();
        // Joins category names with "·", so categories A and B show as "A·B"; null categories give
        // an empty line.
        for (ShortPlay.ShortPlayCategory tmp : shortPlay.categories != null ? shortPlay.categories : new ArrayList<ShortPlay.ShortPlayCategory>()) {
            if (category.length() > 0) {
                category.append("·").append(tmp.name);
            } else {
                category.append(tmp.name);
            }
        }
        categoryText.setText(category.toString());

        if (isAdded() && (dr != null)) {
            dr.show();
        }
        // Keeps onResume from restarting the player while the sheet is open.
        dialogShown = true;
    }

    /**
     * Sends an unlock event for the current one-based episode, then raises showCount and stores
     * it, which widens the limit in getMaxShoeLine by one ad's grant.
     */
    public final void reportUnlockSuccess() {
        HashMap<String, Object> map = com.applovin.impl.EventMaps.of("status", "unlock_video_suc");
        map.put("drama_id", String.valueOf(shortPlay.id));
        map.put("episode", String.valueOf(index + 1));
        map.put("drama_time", 0.0f);
        map.put("resolution", ra);
        map.put("primary_type", eventType);
        map.put("secondary_type", eventTypePri);
        map.put("drama_type", adCoreType);
        map.put("drama_language", shortPlay.language);
        String limitLabel = LocalPlayCache.INSTANCE.getLimitLabel(shortPlay.id);
        map.put("drama_limit", limitLabel);

        AdEventReporter.INSTANCE.reportEvent("drama_event", map);
        // Incremented only after the event is built, so nothing in the event map includes the new
        // count.
        showCount += 1;
        AdEventReporter.reportDepth(7, "unlock_suc");

        SaveViewModel vm = saveViewModel;
        SaveAdBean temp;
        if (vm != null) {
            temp = vm.adDao.getAdDataById(shortPlay.id);
            // A first unlock creates the row with freeEP 0; later unlocks only update seeNum.
            if (temp == null) {
                SaveAdBean tem = new SaveAdBean(shortPlay.id, showCount, 0);
                saveViewModel.adDao.addData(tem);
            } else {
                temp.seeNum = showCount;
                saveViewModel.adDao.updateData(temp);
            }
        }

    }

    /**
     * Returns the highest unlocked episode count as nomrPage + freeEp + perAd × showCount, for
     * example 5 + 0 + 3 × 2 = 11, or 99999 when ads are off.
     */
    public final int getMaxShoeLine() {
        String id = "";
        if (shortPlay != null) {
            StringBuilder sb = new StringBuilder();
            id = CommonHelpers.appendLongAndString(shortPlay.id, "", sb);
        }

        int a = MainActivity.nomrPage + freeEp;
        int perAd;
        if (id != null && id.length() != 0) {
            long deeplinkTime = AppPrefs.INSTANCE.getPrefs().getLong("setDeeplinkSucTIme", 0L);
            // A deeplink opened within the last day changes the episodes granted per ad
            if (System.currentTimeMillis() - deeplinkTime < 86400000L) {
                // The countTwoA grant applies only when the drama's id matches the last drama tag;
                // any other drama gets countTwoB.
                perAd = id.equals(AlonePlayActivity.lastDramaTag) ? MainActivity.countTwoA : MainActivity.countTwoB;
            } else {
                perAd = MainActivity.defaultTabCount;
            }
        } else {
            perAd = MainActivity.defaultTabCount;
        }
        a += perAd * showCount;
        // With ads off, the limit is so high that moveToEpisode never shows the locked-episode
        // toast.
        if (!MainActivity.adIsOpen) {
            a = 99999;
        }
        return a;
    }
}
