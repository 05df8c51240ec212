/*
 * Shows a vertical, swipeable feed of short-play videos, one child play fragment per page, with
 * extra pages created with setPlayView(false) inserted when MainActivity.adIsOpen is set. Data
 * comes from the activity-scoped HomeViewModel: each getDataEnd emission calls setNetData, which
 * either applies the list at once through setDataView or, before the view exists, stores it and
 * sets isToSetData so onViewCreated applies it later. showList rebuilds the pages from
 * VideoDataUtils' play list, falling back to VideoLocalPTUtils built from pangleAllData, and hands
 * them to FeedListAdapter. The page index showIndext, kept by the page callback, is wrapped by the
 * page count to route play, pause, resume and speed calls to the visible child.
 */
package com.example.syvanix.function.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.R;
import com.example.syvanix.bean.video.VideoNetAllResBean;
import com.example.syvanix.http.AnalysisShorft;
import com.example.syvanix.http.novel.NovelUtils;
import com.example.syvanix.http.video.VideoNetGetUtils;
import com.example.syvanix.utils.MySpUtils;
import com.example.syvanix.utils.videoPlay.VideoDataUtils;
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils;
import com.example.syvanix.view.PinClickImageView;
import com.example.syvanix.view.dialog.MyLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainVideoPlayListFragment extends Fragment {

    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is shared with other
     * fragments of the same activity; it stays null before that.
     */
    public HomeViewModel homeViewModel;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last error flag from the network load; onResume combines it with an empty page list to retry
     * the load.
     */
    public boolean getErr = false;

    public View mainView = null;
    /**
     * Pages exactly as handed to the adapter, including pages inserted by showList, so its size
     * can exceed fragmentsData.
     */
    public List<MainVideoPlayFragment> fragments = new ArrayList<>();
    /**
     * Play items only, without inserted pages; onPageSelected checks only whether it is empty.
     */
    public List<ShortPlay> fragmentsData = new ArrayList<>();
    /**
     * Copy of the last non-null network list, used by showList as the source when VideoDataUtils
     * has no play list.
     */
    public List<ShortPlay> pangleAllData = new ArrayList<>();
    /**
     * Cleared on the first page selection that has data, so that first selection never hides the
     * activity's tj layout.
     */
    public boolean isFisrt = true;
    /**
     * Raw ViewPager2 position; it can exceed fragments.size() when the adapter reports
     * Integer.MAX_VALUE items, so every use takes it modulo the list size.
     */
    public int showIndext = 0;
    public LinearLayout no_data_layoput = null;
    public ViewPager2 vp2 = null;
    public LinearLayout ydLayout = null;

    public FeedListAdapter feedListAdapter2;
    public PinClickImageView videoState = null;
    public boolean isCreatView = false;
    public boolean isToSetData = false;
    /**
     * Latest list passed to setNetData, kept so onViewCreated can apply it if it arrived before
     * the view existed.
     */
    public List<ShortPlay> pnagleList = new ArrayList<>();

    public int getFragmentSize() {
        return fragments.size();
    }

    /**
     * Returns the shared local video list, not this fragment's own pages.
     */
    public List<ShortPlay> getFrgAllDatas() {
        return VideoLocalPTUtils.INSTANCE.getAllVideoList();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shortplay_stream, container, false);
    }

    /**
     * Drops messages with what 0 still queued on the handlers of the state view and the root view,
     * so they do not run against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoState != null && videoState.getHandler() != null) {
            videoState.getHandler().removeMessages(0);
        }
        if (mainView != null && mainView.getHandler() != null) {
            mainView.getHandler().removeMessages(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset here so onResume shows videoState again unless the flag is set while paused.
        NovelUtils.INSTANCE.setPinOrderShow(false);
        // The pager position can exceed the list when the adapter loops, so the position is
        // wrapped to the list size.
        if (!fragments.isEmpty()) {
            fragments.get(showIndext % fragments.size()).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // videoState is shown only while no pin order is displayed.
        if (!NovelUtils.INSTANCE.isPinOrderShow()) {
            if (videoState != null) {
                videoState.show();
            }
        }
        // The isAdded check keeps a child the adapter has not attached yet from being resumed.
        if (!fragments.isEmpty() && fragments.get(showIndext % fragments.size()).isAdded()) {
            fragments.get(showIndext % fragments.size()).onResume();
        }
        // An empty feed after a failed load retries the request on every resume.
        if (fragments.isEmpty() && getErr) {
            homeViewModel.getNetData();
        }
        VideoDataUtils videoDataUtils = VideoDataUtils.INSTANCE;
        // A pending change flag rebuilds the pages with a new adapter, then is cleared so the
        // rebuild happens once.
        if (videoDataUtils.isToChangeViewFY()) {
            showList(true);
            videoDataUtils.setToChangeViewFY(false);
        }
        // Swiping is re-enabled on every resume, undoing any earlier setVpScro(false).
        setVpScro(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
            homeViewModel = new ViewModelProvider(requireActivity(), factory).get(HomeViewModel.class);
        }
        mainView = view;
        videoState = (PinClickImageView) view.findViewById(R.id.video_state);
        videoState.initUi("feed");
        videoState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoState != null) {
                    videoState.click();
                    Intent intent = new Intent(getActivity(), VideoStateActivity.class);
                    startActivity(intent);
                }
            }
        });
        no_data_layoput = (LinearLayout) view.findViewById(R.id.no_data_layoput);
        ydLayout = (LinearLayout) view.findViewById(R.id.yd_layou);
        // Must run after mainView is assigned, because setVpView finds the pager and retry button
        // through it.
        setVpView();

        if (getActivity() != null) {
            MyLoadingDialog.INSTANCE.showNor2(getActivity());
        }
        // Set before the deferred check so any later setNetData goes straight to setDataView.
        isCreatView = true;
        if (isToSetData) {
            setDataView(pnagleList, getErr);
        }


        // The emitted Boolean is ignored; each emission reads the current results and error flag
        // from the view model. Bound to the view lifecycle, so a value set before the view started
        // is still delivered once it starts.
        homeViewModel.getGetDataEnd().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setNetData(homeViewModel.getPresults(), homeViewModel.getGetErr());
            }
        });

    }

    /**
     * Forwards a speed refresh to the visible child; does nothing while detached or with no pages.
     */
    public void refSpeed() {
        if (isAdded()) {
            if (!fragments.isEmpty()) {
                fragments.get(showIndext % fragments.size()).refshSpeed();
            }
        }
    }

    /**
     * Blocks overlapping refresh requests while one is in flight.
     */
    public boolean isGeting = false;
    /**
     * Expiry time in epoch milliseconds; while it stays 0, refshVideoUrl does nothing.
     */
    public long videoOverTime = 0;

    /**
     * Runs on each page selection. Once the expiry time has passed, it fetches the full video list
     * and, on a non-empty reply, takes the first item's getFistOutTime as the new expiry and
     * reloads VideoLocalPTUtils.
     */
    public final void refshVideoUrl() {
        if (isGeting) {
            return;
        }
        if (videoOverTime > 0 && System.currentTimeMillis() > videoOverTime) {
            isGeting = true;
            // The expiry is pushed 20 minutes ahead (1000 * 60 * 20 = 1,200,000 ms) before the
            // request, so a failed or empty reply still waits 20 minutes before the next try.
            videoOverTime = System.currentTimeMillis() + 1000 * 60 * 20;
            VideoNetGetUtils.INSTANCE.getVideoAllList(new Function1<VideoNetAllResBean, Unit>() {
                @Override
                public Unit invoke(VideoNetAllResBean it) {
                    // Every level is null-checked; a null or empty reply keeps the 20-minute
                    // fallback expiry.
                    if (it != null && it.getDassi() != null && it.getDassi().getLspee() != null && !it.getDassi().getLspee().isEmpty()) {
                        videoOverTime = it.getDassi().getLspee().get(0).getFistOutTime();
                        VideoLocalPTUtils.INSTANCE.initData(it.getDassi().getLspee());
                    }
                    // Cleared whether or not data arrived, so the next expiry can start a new
                    // request.
                    isGeting = false;
                    return null;
                }
            });
        }
    }

    /**
     * Applies a loaded list: toggles the no-data layout against the pager by err, copies the list
     * into pangleAllData, rebuilds pages on the existing adapter, then asks the activity to
     * auto-play.
     */
    public final void setDataView(List<ShortPlay> pnagleList, boolean err) {
        getErr = err;
        // vp2 is null only before setVpView runs; the visibility toggle is then skipped.
        if (vp2 != null) {
            if (err) {
                no_data_layoput.setVisibility(View.VISIBLE);
                vp2.setVisibility(View.GONE);
            } else {
                no_data_layoput.setVisibility(View.GONE);
                vp2.setVisibility(View.VISIBLE);
            }
        }
        // A null list keeps the previous pangleAllData, so an error after a successful load still
        // rebuilds from the old data.
        if (pnagleList != null) {
            pangleAllData.clear();
            pangleAllData.addAll(pnagleList);
        }
        showList(false);
        // Posting runs autoPlay after the current message, once the pager has had the chance to
        // take the new pages; the isAdded check drops it if the fragment was removed meanwhile.
        // The cast expects MainActivity as host.
        mainView.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity != null) {
                        activity.autoPlay(true);
                    }
                }
            }
        });
    }

    public void setNetData(List<ShortPlay> pnagleList, boolean err) {
        this.pnagleList = pnagleList;
        getErr = err;
        // Before onViewCreated the views are missing, so the list is only marked for later.
        if (isCreatView) {
            setDataView(pnagleList, err);
        } else {
            isToSetData = true;
        }
    }

    /**
     * Enables or disables user swiping on the pager; does nothing while detached.
     */
    public void setVpScro(Boolean isScor) {
        if (isAdded()) {
            vp2.setUserInputEnabled(isScor);
        }
    }

    public final void setVpView() {

        vp2 = (ViewPager2) mainView.findViewById(R.id.vp_shortplay_feed);

        View rebtn = mainView.findViewById(R.id.re_get);
        rebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry logs a drama_load_click event under home, shows the pager again with the
                // loading dialog and re-requests data; the result returns through the getDataEnd
                // observer.
                Map<String, String> properties = new HashMap<>();
                properties.put("home", "drama_load_click");
                AnalysisShorft.INSTANCE.sendPointShort("home", properties);
                no_data_layoput.setVisibility(View.GONE);
                vp2.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    MyLoadingDialog.INSTANCE.showNor2(getActivity());
                }
                homeViewModel.getNetData();
            }
        });

        // 设置 ViewPager2 为垂直滑动
        vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        if (getActivity() != null) {
            // The adapter uses the child fragment manager with the activity's lifecycle; without
            // an activity feedListAdapter2 is left as it was.
            feedListAdapter2 = new FeedListAdapter(getChildFragmentManager(), getActivity().getLifecycle());
        }
        // 为 ViewPager2 设置适配器
        vp2.setOffscreenPageLimit(2);
        vp2.setAdapter(feedListAdapter2);
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Stores the raw position for the wrapped lookups, checks URL expiry, and on each
            // selection after the first one with data hides the activity's tj layout if it is
            // showing.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                showIndext = position;
                refshVideoUrl();
                if (!fragmentsData.isEmpty()) {
                    if (!isFisrt && MainActivity.tjLayoutShow && isAdded() && getActivity() != null) {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            activity.setTjLayout(false);
                            MainActivity.tjLayoutShow = false;
                        }
                    }
                    isFisrt = false;
                }
            }
        });

    }


    /**
     * Rebuilds all pages from scratch. When the play list is empty, the fallback items are added
     * into the list object returned by getPlayList itself.
     */
    public final void showList(boolean isRrfAdapter) {
        fragmentsData.clear();
        List<ShortPlay> list = VideoDataUtils.INSTANCE.getPlayList();
        if (list.isEmpty()) {
            list.addAll(VideoLocalPTUtils.INSTANCE.getAllList(pangleAllData));
        }
        fragmentsData.addAll(list);

        // Each item gets a new child that holds this parent and its data, marked as a playing
        // page.
        List<MainVideoPlayFragment> listFy = new ArrayList<>();
        for (ShortPlay data : list) {
            MainVideoPlayFragment frg = new MainVideoPlayFragment();
            frg.setPraFragment(this);
            frg.setData(data);
            frg.setPlayView(true);
            listFy.add(frg);
        }
        fragments.clear();
        // i counts play pages from 1 and advances only when adIsOpen; with tabCountLimitTwo = 4
        // and isShowTabYs set, an extra page follows every third item: 1, 2, 3, extra, 4, 5, 6,
        // extra. A limit of 1 or less inserts nothing, which also keeps the modulo from dividing
        // by zero.
        int i = 1;
        for (MainVideoPlayFragment playFragment : listFy) {
            fragments.add(playFragment);
            if (MainActivity.adIsOpen) {
                if (MainActivity.tabCountLimitTwo - 1 > 0 && MainActivity.isShowTabYs && i % (MainActivity.tabCountLimitTwo - 1) == 0) {
                    MainVideoPlayFragment yslist = new MainVideoPlayFragment();
                    yslist.setPraFragment(this);
                    yslist.setPlayView(false);
                    fragments.add(yslist);
                }
                i++;
            }
        }

        // With isRrfAdapter the pager gets a freshly created adapter; otherwise the existing
        // adapter is just given the new list.
        if (isRrfAdapter) {
            if (getActivity() != null) {
                feedListAdapter2 = new FeedListAdapter(getChildFragmentManager(), getActivity().getLifecycle());
            }
            vp2.setAdapter(feedListAdapter2);
        }
        feedListAdapter2.setDataList(fragments);
    }

    /**
     * Serves the stored child fragments by position modulo the list size, so more than 7 pages
     * scroll endlessly.
     */
    public static class FeedListAdapter extends FragmentStateAdapter {
        public final List<MainVideoPlayFragment> fragments = new ArrayList<>();

        public FeedListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public long getItemId(int position) {
            if (fragments.isEmpty()) {
                return 0;
            }
            return super.getItemId(position % (fragments.size()));
        }

        @Override
        public boolean containsItem(long itemId) {
            return super.containsItem(itemId);
        }


        /**
         * Returns stored instances rather than new ones; positions differing by a multiple of the
         * size map to the same instance.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position % fragments.size());
        }

        /**
         * More than 7 pages reports Integer.MAX_VALUE so the pager seems endless; 7 or fewer are
         * each shown once, without wrapping.
         */
        @Override
        public int getItemCount() {
            if (fragments.isEmpty()) {
                return 0;
            } else if (fragments.size() > 7) {
                return Integer.MAX_VALUE;
            } else {
                return fragments.size();
            }
        }

        /**
         * Appends and notifies only the new range; with 5 existing and 3 new pages, positions 5 to
         * 7 are notified.
         */
        public void appendData(List<MainVideoPlayFragment> fragments) {
            int size = this.fragments.size();
            this.fragments.addAll(fragments);
            notifyItemRangeInserted(size, fragments.size());
        }

        /**
         * Copies the given pages into the adapter's own list and reloads everything; later changes
         * to the caller's list are not seen until the next call.
         */
        public void setDataList(List<MainVideoPlayFragment> listt) {
            fragments.clear();
            fragments.addAll(listt);
            notifyDataSetChanged();
        }
    }

    public boolean isShowYd = false;

    /**
     * Shows the guide overlay at most once: guideEnabled gates it, isShowYd blocks repeats in this
     * instance, and the MySpUtils flag blocks it once stored. The flag is saved before the isAdded
     * check, so a call while detached still counts as shown.
     */
    public void showYdLayout() {
        if (!MainActivity.guideEnabled) {
            return;
        }
        if (isShowYd) {
            return;
        }
        isShowYd = true;
        if (MySpUtils.INSTANCE.getFeedYdLayoutShow()) {
            return;
        }
        MySpUtils.INSTANCE.setFeedYdLayoutIsShow();
        if (isAdded()) {
            ydLayout.setVisibility(View.VISIBLE);
            ydLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ydLayout.setVisibility(View.GONE);
                }
            });
            // The overlay hides on tap or after 3 seconds (3 * 1000 ms); the isAdded check skips
            // the delayed hide if the fragment has been removed.
            ydLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        ydLayout.setVisibility(View.GONE);
                    }
                }
            }, 3 * 1000);
        }
    }

    /**
     * Starts playback on the visible child, picked as showIndext modulo the page count; does
     * nothing while detached or with no pages.
     */
    public void startPlay() {
        if (isAdded()) {
            if (!fragments.isEmpty()) {
                fragments.get(showIndext % fragments.size()).startPlay();
            }
        }
    }

    /**
     * Stops playback on the visible child the same way, with the same guards.
     */
    public void stopPlay() {
        if (isAdded()) {
            if (!fragments.isEmpty()) {
                fragments.get(showIndext % fragments.size()).stopPlay();
            }
        }
    }


}
