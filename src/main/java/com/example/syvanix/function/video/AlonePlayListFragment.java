/*
 * Hosts one drama as a vertical pager of AlonePlayFragment episode pages, gates later episodes
 * behind ad unlocks, and offers an episode-picker bottom sheet. onCreate reads the arguments
 * through initFragmentData, which sets the start episode and any saved progress, then preloads ads
 * and registers their listeners. onViewCreated reads the unlock counters from the activity-scoped
 * PlayViewModel and builds the pager. It then calls setData, which builds pages either from a
 * fetched play list (initLocalVideoFragment) or one per episode (initPangleVideoFragment); both
 * paths end in setViewByInitData, which jumps to startJS. Each page selection refreshes expiring
 * URLs and compares the index with getJsPage: unlocked pages may show an interstitial, and locked
 * ones run the unlock ad path, where setJsSuc raises and persists seeNum. Most helpers act on
 * fragments.get(showIndext) and share the edge and suppression flags declared below.
 */
package com.example.syvanix.function.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.syvanix.R;
import com.example.syvanix.bean.SaveAdBean;
import com.example.syvanix.bean.SaveDao;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.bean.video.LocalVideoBean;
import com.example.syvanix.bean.video.VideoNetAllResBean;
import com.example.syvanix.bean.video.VideoNetOneResBean;
import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.http.AnalysisShorft;
import com.example.syvanix.http.video.VideoNetGetUtils;
import com.example.syvanix.utils.AppraiseUtils;
import com.example.syvanix.utils.MySpUtils;
import com.example.syvanix.utils.WindowUiUtils;
import com.example.syvanix.utils.adUtils.AdJlTabUtils;
import com.example.syvanix.utils.adUtils.AdTabUit;
import com.example.syvanix.utils.videoPlay.VideoDataUtils;
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils;
import com.example.syvanix.view.dialog.MyLoadingDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the episode pages in `fragments`, index = episode number - 1, and hands the same objects
 * to FeedListAdapter. Most helpers check fragments.size() > showIndext before touching the current
 * page, because pages arrive asynchronously on the fetched-list path.
 */
public class AlonePlayListFragment extends Fragment {
    /**
     * Set true in onCreate and false in onDestroy. The full-list callback in setData checks it, so
     * a response that arrives after destroy falls into the branch that finishes the activity
     * instead of building pages.
     */
    public boolean acIsCreat=false;
    /**
     * Bound to the main looper, so any runnable posted to it runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public FeedListAdapter feedListAdapter2;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_INDEX = "index";
    public static final String ARG_IS_SHOW_XJ = "is_show_xj";
    public ShortPlay mParam1;
    public ViewPager2 vp2;
    /**
     * 0-based index of the selected page. It is written by onPageSelected and playIndex and read
     * by nearly every helper.
     */
    public int showIndext = 0;
    /**
     * 1-based episode to open first. initFragmentData sets it and setViewByInitData passes it to
     * playIndex. Only the page whose number equals it receives the activity's saved play time.
     */
    public int startJS = 1;
    public boolean isShowXj = false;

    /**
     * Added to MainActivity.nomrPage in getJsPage. It is loaded from SaveAdBean.freeEP in
     * onViewCreated and again by refreshGiveEp after a successful appraise.
     */
    public int giveEpNum = 0;    //免费次数
    /**
     * Multiplied by the per-unlock episode count in getJsPage. setJsSuc increments it and writes
     * it back to SaveAdBean.
     */
    public int seeNum = 0;       //已经解锁了的次数
    /**
     * Set true just before the initial jump so that selection shows no ad. showTab resets it on
     * its next call.
     */
    public boolean isNoShowGG = false;    //标记不显示广告

    /**
     * 广告相关
     */
    public final AdTabUit adTabUit = new AdTabUit();
    public final AdJlTabUtils adJlTabUtils = new AdJlTabUtils();
    public PlayViewModel viewModel;

    //视频播放相关的统计
    public String pointType1="", pointType2="";
    /**
     * Set in the locked path of onPageSelected when no ad is cached. setJSAdSeeSuc acts only while
     * it is true, and every page selection clears it.
     */
    public boolean isJSShowErr = false; //标记当前加载广告有没有看完（异常中断）

    public AppraiseUtils appraiseUtils = null;


    /**
     * Sent with the analytics events. It becomes "own" when the drama has no categories.
     */
    public String drama_type = "pangle";
    /**
     * A non-null value selects the fetched play-list path and enables the URL refresh in
     * refVideoUrl. initPangleVideoFragment resets it to null.
     */
    public String locaVid = null;     //本地电影的id
    /**
     * Expiry as a millisecond timestamp. Starting at 0 means the first refVideoUrl call always
     * counts the URLs as expired.
     */
    public Long videoOverTime = 0L;   //url过期的时间

    //播放相关的数据
    public static AlonePlayListFragment newInstance(ShortPlay param1, int  idx, boolean isShowXj) {
        // The values go into the arguments Bundle so they survive fragment recreation. onCreate
        // reads them back with the same keys.
        AlonePlayListFragment fragment = new AlonePlayListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putInt(ARG_INDEX, idx);
        args.putBoolean(ARG_IS_SHOW_XJ, isShowXj);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 获得当前状态下的可播放的进度
     * @return
     */
    public int getJsPage(){
        // Stays "" when there is no drama, which is then passed to getAdJsNum as-is.
        String drama_id ="";
        if (mParam1!=null){
            drama_id = mParam1.id+"";
        }

        // Number of leading episodes that play without an unlock. Example: nomrPage 5, giveEpNum
        // 2, getAdJsNum 3, seeNum 2 gives 5+2+3×2 = 13, so page indices 0–12 play freely and index
        // 13 needs an unlock, because onPageSelected tests getJsPage() > showIndext.
        int jsPage = MainActivity.nomrPage + giveEpNum + VideoDataUtils.INSTANCE.getAdJsNum(drama_id)*seeNum;
        // With ads switched off, 99999 makes every index count as unlocked, so the ad branches of
        // onPageSelected are not reached.
        if (!MainActivity.adIsOpen){
            jsPage = 99999;
        }

        return jsPage;
    }

    /**
     * Must run before setData because setData and both page builders read mParam1, startJS and
     * isShowXj. It is called from onCreate with the argument values.
     */
    public final void initFragmentData( ShortPlay pla, int ind, boolean isShow){
        mParam1 = pla;

        // A null or empty category list marks the drama as "own"; otherwise the default value
        // stays.
        if (pla.categories==null || pla.categories.isEmpty()){
            drama_type = "own";
        }


        startJS = ind;
        // Starting on the last episode steps back one when there is more than one, e.g. ind 10
        // with total 10 gives startJS 9. A saved progress record below still overrides this.
        if (ind>1 && ind==pla.total) {
            startJS = ind-1;
        }
        SaveDao saveDao = VideoDataUtils.INSTANCE.getSaveDataDaoB();
        if (saveDao!=null) {
            SaveShortPlay sav = saveDao.getDataByIdAndType("1", pla.id);
            if (sav!=null) {
                // The saved record's seeIndex replaces whatever index was passed in.
                startJS = sav.seeIndex;
                // The continue toast shows only when a saved record was found.
                if (getContext()!=null && isAdded()){
                    Toast.makeText(getContext(), getResources().getString(R.string.play_continue), Toast.LENGTH_SHORT).show();
                }
            }
        }
        isShowXj = isShow;
        // Starts loading a reward ad early so one can be ready when the unlock point is reached.
        adJlTabUtils.loadTopOe();


        //获得本地关联的显示数据
        LocalVideoBean data  = VideoDataUtils.INSTANCE.getLocalVideoBeanById(pla.id);
        // Each type is replaced only when non-null, so missing values stay "". pointType2 is also
        // passed to EndRecommendActivity.
        if (data!=null){
            if (data.getPrimary_type()!=null)
                pointType1 = data.getPrimary_type();
            if (data.getSecondary_type()!=null)
                pointType2 = data.getSecondary_type();
        }
    }

    /**
     * Bound in onViewCreated. It is shown while the play list loads and hidden once pages are
     * appended.
     */
    public ImageView coverImg = null;

    /**
     * Builds one page per item returned for locaVid, not per mParam1.total. It uses coverImg and
     * feedListAdapter2, so it only works after onViewCreated has bound them.
     */
    public final void initLocalVideoFragment(){
        Gson gson = new Gson();

        if (getContext()!=null) {
            coverImg.setVisibility(View.VISIBLE);
            if (mParam1!=null) {
                String cover = VideoDataUtils.INSTANCE.getNewCover(mParam1.id, mParam1.coverImage);
                Glide.with(getContext()).load(cover).placeholder(R.mipmap.img).into(coverImg);
            }
        }

        if (locaVid!=null && mParam1!=null){
            // The loading dialog is closed inside the callback, after the pages are appended.
            MyLoadingDialog.INSTANCE.showNor2(requireContext());
            //请求视频剧集的数据
            VideoNetGetUtils.INSTANCE.getPlayListById(locaVid, mParam1.id+"", (body) -> {

                List<VideoNetOneResBean.EclimPlayBean> list = new ArrayList<>();
                // A null body or missing list leaves the list empty. No pages are added, but the
                // cover is still hidden and setViewByInitData still runs.
                if (body!=null && body.getDassi()!=null && body.getDassi().getErev()!=null){
                    list.addAll(body.getDassi().getErev());
                }
                if (!list.isEmpty()) {
                    // The first item's expiry becomes the refresh deadline used by refVideoUrl.
                    videoOverTime = list.get(0).getFistOutTime();
                }


                // i is the 1-based episode number and uses list item i-1.
                for (int i = 1; i <= list.size(); i++) {
                    // Each page gets its own copy of the drama, with the categories copied,
                    // serialized to JSON together with its play item.
                    ShortPlay shorBean = new ShortPlay(mParam1.id, mParam1.title, mParam1.total, mParam1.progressState, mParam1.desc, mParam1.coverImage, mParam1.language);
                    shorBean.categories.addAll(mParam1.categories);
                    AlonePlayFragment fragment = AlonePlayFragment.newInstance(gson.toJson(shorBean), gson.toJson(list.get(i - 1)));
                    fragment.setPraFragment(AlonePlayListFragment.this);

                    long time1 = 0;
                    // Only the start episode resumes at the saved time; every other page starts at
                    // 0.
                    if (startJS == i) {
                        time1 = AlonePlayActivity.Companion.getPlayTime();
                    }

                    // Only episode 1 receives isShowXj; later pages always get false.
                    if (i == 1) {
                        fragment.setPlayData(i, isShowXj, time1);
                    } else {
                        fragment.setPlayData(i, false, time1);
                    }
                    fragments.add(fragment);
                }

                coverImg.setVisibility(View.GONE);
                // appendData notifies an insert at the adapter's previous size, so the pager shows
                // the pages without a full reset.
                feedListAdapter2.appendData(fragments);

                MyLoadingDialog.INSTANCE.close();

                //设置后续的一些数据
                setViewByInitData();

                return null;
            });
        }
    }

    /**
     * Builds pages 1..mParam1.total synchronously with an empty play-item JSON. Clearing locaVid
     * keeps refVideoUrl from requesting a play list for this drama.
     */
    public final void initPangleVideoFragment(){
        Gson gson = new Gson();
        locaVid = null;
        for (int i =1; i<=mParam1.total ; i++) {
            ShortPlay shorBean = new ShortPlay(mParam1.id, mParam1.title, mParam1.total, mParam1.progressState, mParam1.desc, mParam1.coverImage, mParam1.language);
            shorBean.categories.addAll(mParam1.categories);
            AlonePlayFragment fragment = AlonePlayFragment.newInstance(gson.toJson(shorBean), "");
            fragment.setPraFragment(AlonePlayListFragment.this);

            long time1 = 0;
            if (startJS == i) {
                time1 = AlonePlayActivity.Companion.getPlayTime();
            }

            if (i == 1) {
                fragment.setPlayData(i, isShowXj, time1);
            } else {
                fragment.setPlayData(i, false, time1);
            }
            fragments.add(fragment);

        }
        feedListAdapter2.appendData(fragments);

        //设置后续的一些数据
        setViewByInitData();
    }


    /**
     * Chooses the page source: a known play-list id goes to initLocalVideoFragment, ids starting
     * with "9" fetch the full list first, and all others go to initPangleVideoFragment.
     */
    private void setData(){
        if (mParam1!=null){

            VideoNetAllResBean.LsummPlayBean pla = VideoLocalPTUtils.INSTANCE.getBeanById(mParam1.id);
            if (pla!=null){
                // A bean from the lookup supplies the id through getDope. Otherwise getLocalYwId
                // is asked directly and may return null.
                locaVid = pla.getDope();
            }else {
                locaVid = VideoLocalPTUtils.INSTANCE.getLocalYwId(mParam1.id);
            }


            // This local shadows the field and is used only for the "create_fragment" event, e.g.
            // id 9123 gives "own" and 1234 gives the default string.
            String drama_type="";
            if ((mParam1.id+"").startsWith("9")){
                drama_type = "own";
            }else {
                drama_type = "pangle";
            }

            Map<String, Object> extras = new HashMap<>();
            extras.put("drama_id", mParam1.id);
            extras.put("drama_type", drama_type);
            // String concatenation turns a null id into the text "null" in the event.
            extras.put("local_yw_id", locaVid+"");
            AnalysisShorft.INSTANCE.sendPointShort("create_fragment", extras);



            //如果剧有本地版
            if (locaVid!=null && !locaVid.isEmpty()){
                // The id is non-empty, so pages come from the fetched play list.
                initLocalVideoFragment();
            }else {

                // An id starting with "9" with no known play-list id fetches the full list,
                // rebuilds the lookup and retries. If there is still no id, or the response is
                // unusable, the activity finishes.
                if ((mParam1.id+"").startsWith("9")) {
                    MyLoadingDialog.INSTANCE.showNor2(requireContext());
                    VideoNetGetUtils.INSTANCE.getVideoAllList((body) -> {
                        MyLoadingDialog.INSTANCE.close();

                        if (acIsCreat && body!=null && body.getDassi()!=null
                                && body.getDassi().getLspee()!=null){

                            // initData reloads the lookup so getLocalYwId can find ids that were
                            // just listed.
                            VideoLocalPTUtils.INSTANCE.initData(body.getDassi().getLspee());
                            locaVid = VideoLocalPTUtils.INSTANCE.getLocalYwId(mParam1.id);
                            if (locaVid!=null && !locaVid.isEmpty()){
                                initLocalVideoFragment();
                            }else {
                                if (getActivity()!=null) {
                                    requireActivity().finish();
                                }
                            }
                        }else {
                            if (getActivity()!=null) {
                                requireActivity().finish();
                            }
                        }

                        return null;
                    });


                }else {
                    // Any other id builds one page per episode right away.
                    initPangleVideoFragment();
                }

            }

        }

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any async response can check it in setData.
        acIsCreat = true;
        if (getArguments() != null) {
            mParam1 = getArguments().getParcelable(ARG_PARAM1);
            int idx = getArguments().getInt(ARG_INDEX);
            boolean isShowXj = getArguments().getBoolean(ARG_IS_SHOW_XJ);
            // Runs before the view exists, so it only sets fields, preloads an ad and may show the
            // continue toast.
            initFragmentData(mParam1, idx, isShowXj);
        }

        if (getContext()!=null) {
            // close() resumes the current page after the prompt. resSuc() rereads freeEP, which
            // raises getJsPage.
            appraiseUtils = new AppraiseUtils(getActivity());
            appraiseUtils.setResListener(new AppraiseUtils.ApprResListener() {
                @Override
                public void close() {
                    // The size check covers a prompt that closes before any page exists.
                    if (fragments.size()>showIndext && fragments.get(showIndext).isAdded()) {
                        fragments.get(showIndext).startPlay();
                    }
                }

                @Override
                public void resSuc() {
                    refreshGiveEp();
                }
            });
        }

        // dialogIsShow is static and shared by every instance, so each new fragment starts by
        // clearing it.
        dialogIsShow = false;
        // Preloads an interstitial before the first page selection can ask for one.
        adTabUit.loadTabAD();

        setAdListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain R.id.cover and R.id.vp_shortplay_feed, which onViewCreated looks
        // up.
        return inflater.inflate(R.layout.fragment_alone_play_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogIsShow = false;
        acIsCreat = false;
        // Reports the end of playback for the page on screen when the fragment is destroyed.
        if (fragments.size()>showIndext && fragments.get(showIndext).isAdded()) {
            fragments.get(showIndext).playEndPoint();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the picker is open, playback stays paused; the dialog's dismiss listener restarts
        // it instead.
        if (!dialogIsShow && fragments.size()>showIndext && fragments.get(showIndext).isAdded()) {
            fragments.get(showIndext).onResume();
        }

        // Re-enables swiping in case it was turned off through setVpScro.
        setVpScro(true);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity()!=null) {
            // Using the activity as the ViewModelStoreOwner shares one PlayViewModel with
            // everything else in that activity.
            ViewModelProvider.AndroidViewModelFactory vmFactory2 = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
            // 获取当前activity对应的PlayViewModel
            viewModel = new ViewModelProvider(getActivity(), vmFactory2).get(PlayViewModel.class);

            if (mParam1!=null) {
                // The counters load here, after onCreate, so getJsPage includes them only from
                // this point on.
                SaveAdBean adData = viewModel.getAdDataById(mParam1.id);
                if (adData != null) {
                    seeNum = adData.seeNum;
                    giveEpNum = adData.freeEP;
                }
            }
        }


        coverImg = view.findViewById(R.id.cover);
        vp2 = view.findViewById(R.id.vp_shortplay_feed);
        // Vertical paging, with one page kept alive on each side of the current one.
        vp2.setOrientation(RecyclerView.VERTICAL);
        vp2.setOffscreenPageLimit(1);


        //视频列表适配器
        if (getActivity()!=null) {
            // Pages are child fragments, but their lifecycle follows the activity.
            feedListAdapter2 = new FeedListAdapter(getChildFragmentManager(), getActivity().getLifecycle());
        }
        vp2.setAdapter(feedListAdapter2);
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // A zero pixel offset means the pager has settled on a page. On the first page the
                // first settle arms isOne and a later one shows the top toast. On the last page
                // the first settle arms isEnd and a later one opens EndRecommendActivity and
                // finishes. Any middle page disarms both flags.
                if (positionOffsetPixels==0){
                    if (showIndext==0){
                        if (isOne) {
                            if (getContext()!=null) {
                                Toast.makeText(getContext(), getResources().getString(R.string.no_more_msg_top), Toast.LENGTH_SHORT).show();
                            }
                        }
                        isOne = true;
                    }else if (showIndext==fragments.size()-1) {
                        if (isEnd) {
                            if (getActivity()!=null && mParam1 != null) {
                                EndRecommendActivity.Companion.startAc(mParam1.id , pointType2, getActivity());
                                getActivity().finish();
                            }
                        }
                        isEnd = true;
                    }else {
                        isOne = false;
                        isEnd = false;
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //刷新视频时效
                refVideoUrl();

                // Compared with the previous index, so position >= old index counts as scrolling
                // down. showTab uses this.
                isScrollDown = position >= showIndext;
                showIndext = position;
                isJSShowErr = false;    //清除报错的播放广告

                // Within 400 ms of a handled selection, later selections only update the index.
                // They skip the ads, the unlock and the stop of the previous page.
                if (isNoOnPage){
                    return;
                }
                // Opens the 400 ms window that the check above reads.
                louckVpLis();

                loadAd();

                // The page is unlocked when its index is below getJsPage, e.g. with jsPage 13,
                // index 12 shows showTab and index 13 takes the unlock path.
                if (getJsPage()>showIndext){
                    showTab();
                    AlonePlayActivity.Companion.setAllowToNext(true);

                }else {
                    if (getActivity() != null) {
                        //进行广告展示
                        String drama_id="";
                        String language="";
                        // No ad cached: with ads on, it logs the miss, sets isJSShowErr, blocks
                        // the next swipe and reloads both ads. loadVideoSuc2 then reports the
                        // unlock only if the page data is already loaded.
                        if (!adJlTabUtils.adIsRead() && !adTabUit.isRead()) {
                            if (mParam1 != null) {
                                drama_id = mParam1.id+"";
                                language = mParam1.language;
                            }

                            //开启了人工干预才走请求广告逻辑
                            if (MainActivity.adIsOpen){

                                Map<String, String> pointMap = new HashMap<>();
                                pointMap.put("drama_id", drama_id);
                                pointMap.put("drama_type", drama_type);
                                pointMap.put("drama_language", language);
                                AnalysisShorft.INSTANCE.sendPointShort("ad_show_err", pointMap);
                                isJSShowErr = true;
                                AlonePlayActivity.Companion.setAllowToNext(false);    //暂时不允许滑动

                                AnalysisShorft.INSTANCE.sendAdLocation("video_unlock");
                                Map<String, String> extras2 = new HashMap<>();
                                extras2.put("position", "video_unlock");
                                extras2.put("fail_reason", "no_ad_cached");
                                AnalysisShorft.INSTANCE.sendPointShort("ad_no_show", extras2);

                                adJlTabUtils.loadTopOe();
                                adTabUit.loadTabAD();
                                loadVideoSuc2(showIndext);

                            }else {
                                MySpUtils.INSTANCE.setSkipAdNum();
                            }

                        } else if (adJlTabUtils.adIsRead()) {
                            setJsSuc();

                            String jlId = "";
                            if (mParam1 != null) {
                                jlId = mParam1.id + "";
                            }
                            adJlTabUtils.showTopOn(getActivity(), jlId);
                            AlonePlayActivity.Companion.setAllowToNext(true);
                        } else if (adTabUit.isRead()) {
                            setJsSuc();
                            adJlTabUtils.loadTopOe();

                            String tabId = "";
                            if (mParam1 != null) {
                                tabId = mParam1.id + "";
                            }
                            adTabUit.showTabAD(getActivity(), 5, tabId);
                            AlonePlayActivity.Companion.setAllowToNext(true);
                        }
                    }
                }

                //停止播放
                if (fragments.size()>showIndext-1 && showIndext-1>=0 && fragments.get(showIndext-1).isAdded()){
                    fragments.get(showIndext-1).playEndPoint();
                }

            }
        });

        //设置数据
        setData();
    }


    /**
     * 当前集数据获取完成时上报解锁成功
     */
    public void loadVideoSuc2(int inx){
        // Reports the unlock only when the page at inx exists and its isGetOver() is true.
        if (isAdded() && fragments.size()>inx && fragments.get(inx).isGetOver()){
            setJsSuc();
        }
    }



    //根据传过来的数据，调整显示数据的位置
    /**
     * ind  大于0才生效
     */
    public void playIndex(int ind){
        // Disarms the edge flags so the jump's own settle is not taken as a second edge hit.
        isOne = false;
        isEnd = false;
        // Allows one episode past the unlocked range, e.g. jsPage 13 permits episodes up to 14
        // (index 13), whose selection then runs the unlock path in onPageSelected.
        if (getJsPage()+1>=ind) {
            showIndext = ind - 1;
            // An ind of 0 or less returns without moving the pager.
            if (showIndext<0){
                return;
            }

            // A jump inside the built pages happens without animation and still triggers
            // onPageSelected.
            if (fragments.size()>showIndext) {
                if (isAdded()) {
                    vp2.setCurrentItem(showIndext, false);
                }
            }else {
                // An index past the built pages opens the end recommendation and finishes the
                // activity.
                long id = 0;
                if (mParam1!=null){
                    id = mParam1.id;
                }

                EndRecommendActivity.Companion.startAc(id, pointType2, getActivity());
                if (isAdded() && getActivity()!=null) {
                    getActivity().finish();
                }
            }
        }else {
            if (getContext()!=null) {
                Toast.makeText(getContext(), getResources().getString(R.string.xj_sx_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * The same instances are handed to FeedListAdapter, so position n in both lists is episode
     * n+1.
     */
    public List<AlonePlayFragment> fragments = new ArrayList<AlonePlayFragment>();       //fragment数据

    public final void setViewByInitData(){
        // Runs 400 ms after the pages are appended, and only if the fragment is still added by
        // then.
        vp2.postDelayed(() -> {
            // Marks the coming jump so showTab skips its ad for that selection.
            isNoShowGG = true;
            if (isAdded()) {
                playIndex(startJS);    //进行视频集数显示

                // Opens the picker at episode 1 when the arguments asked for it.
                if (isShowXj){
                    if (isAdded()) {
                        showBotmDialog(mParam1, 1, false);
                    }
                }
            }
        }, 400);
    }


    public void setVpScro(Boolean isScor){
        // Turns user swiping on or off; programmatic setCurrentItem still works.
        vp2.setUserInputEnabled(isScor);
    }

    /**
     * Serves the prebuilt episode pages instead of creating them, and keeps its own list that
     * appendData extends.
     */
    public static class FeedListAdapter extends FragmentStateAdapter {
        public final List<AlonePlayFragment> fragments = new ArrayList<>();
        public FeedListAdapter(FragmentManager supportFragmentManager, Lifecycle lifecycle) {
            super(supportFragmentManager, lifecycle);
        }
        @Override
        public int getItemCount() {
            return fragments.isEmpty() ? 0 : fragments.size();
        }
        @Override
        public long getItemId(int position) {
            // With positions inside the list the modulo leaves them unchanged, so each page's id
            // is its position. An empty list returns -1.
            return fragments.isEmpty() ? -1 : super.getItemId(position % fragments.size());
        }
        public void appendData(List<AlonePlayFragment> fg) {
            // Inserts at the old size, e.g. appending 10 pages to 0 notifies positions 0–9.
            int curSize = fragments.size();
            fragments.addAll(fg);
            notifyItemRangeInserted(curSize, fg.size());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt page for the position. A new empty AlonePlayFragment is only
            // the fallback for an index outside the list.
            return fragments.size() > position % fragments.size() ? fragments.get(position % fragments.size()) : new AlonePlayFragment();
        }
    }


    /**
     * 加载广告
     */
    public final void loadAd() {
        // Preloads the reward ad once the index reaches the last free page, e.g. jsPage 13
        // triggers at index 12. isLoadJl keeps this to one load while it stays true.
        if (showIndext>=getJsPage()-1 && !isLoadJl) {
            adJlTabUtils.loadTopOe();
            isLoadJl = true;
        }
    }

    public boolean isLoadJl = false;            //是否加载激励
    /**
     * Edge flags: each becomes true on the first settled callback at the top or bottom page. A
     * second callback then acts on it.
     */
    public boolean isOne = false;
    public boolean isEnd = false;
    /**
     * True for 400 ms after each handled page selection.
     */
    public boolean isNoOnPage = false;



    public final void louckVpLis(){
        if (isAdded()) {
            // Cleared after 400 ms. Without a pager there is nothing to post to, so it is cleared
            // at once.
            isNoOnPage = true;
            if (vp2 != null){
                vp2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isNoOnPage = false;
                    }
                }, 400);
            }else {
                isNoOnPage = false;
            }
        }
    }


    /**
     * Static, so one open picker affects every instance. onResume checks it and the dialog's
     * dismiss listener clears it.
     */
    public static boolean dialogIsShow = false;    //标记对话框
    /**
     * Makes showTab skip its ad for one call; showTab resets it afterwards.
     */
    public boolean isBackVideo = false;

    /**
     * Set by a picker item tap so the following showTab call can show the tap ad. showTab clears
     * it.
     */
    public boolean isClickXj = false;    //标记通过选集点击切换

    public boolean isScrollDown = true;    //标记是向下滑动

    /**
     * 添加插屏和激励关闭的监听
     */
    public final void setAdListener() {
        // After an interstitial closes, the host activity shows its VIP dialog. The cast requires
        // the host to be AlonePlayActivity.
        adTabUit.setListener(new AdTabUit.Lisener() {
            @Override
            public void showAd() {

            }

            @Override
            public void dismisAd() {
                if (isAdded()) {
                    if (getActivity() != null) {
                        ((AlonePlayActivity) getActivity()).showVipDialog();
                    }
                }
            }

            @Override
            public void over() {

            }
        });
        // After a reward ad closes, the same VIP dialog is shown.
        adJlTabUtils.setListener(new AdJlTabUtils.JlListener() {
            @Override
            public void dismisAd() {
                if (isAdded()) {
                    if (getActivity() != null) {
                        ((AlonePlayActivity) getActivity()).showVipDialog();
                    }
                }
            }

            @Override
            public void showAd() {

            }

            @Override
            public void over() {

            }
        });
    }


    /**
     * 解锁广告看完后放行并上报解锁成功
     */
    public void setJSAdSeeSuc() {
        // Acts only after the locked path set isJSShowErr. Clearing it first means repeated calls
        // report the unlock once.
        if (isAdded() && isJSShowErr) {
            isJSShowErr = false;
            AlonePlayActivity.Companion.setAllowToNext(true);
            adJlTabUtils.loadTopOe();
            setJsSuc();
        }
    }


    /**
     * 视频播放的时候展示广告
     */
    public void showTab(){

        // Skipped once after the initial jump or a return to the video. The flags at the end are
        // reset either way.
        if (!isNoShowGG && !isBackVideo) {

            String drama_id ="";
            if (mParam1!=null){
                drama_id = mParam1.id+"";
            }

            // A swipe ad plays on every Nth index while scrolling down inside the unlocked range,
            // e.g. N = 4 gives indices 4, 8, 12; index 0 never qualifies.
            if (showIndext != 0 && showIndext%VideoDataUtils.INSTANCE.getTabAdShowNum(drama_id)==0 && getJsPage()>showIndext && isScrollDown) {

                if (getActivity() != null && MainActivity.adIsOpen) {
                    AnalysisShorft.INSTANCE.sendAcPotion("show_slip_int", 5);
                    // Interstitial first, then the reward ad (reloading the interstitial),
                    // otherwise it logs the miss and reloads. Each attempt is counted with
                    // setSkipAdNum.
                    if (adTabUit.isRead()) {

                        adTabUit.showTabAD(getActivity(), 0, drama_id);

                    } else if (adJlTabUtils.adIsRead()) {
                        adTabUit.loadTabAD();

                        adJlTabUtils.showTopOn(getActivity(), drama_id);
                    } else {
                        AnalysisShorft.INSTANCE.sendAdLocation("slip_int");

                        Map<String, String> extras = new HashMap<>();
                        extras.put("position", "slip_int");
                        extras.put("fail_reason", "no_ad_cached");
                        AnalysisShorft.INSTANCE.sendPointShort("ad_no_show", extras);
                        adTabUit.loadTabAD();
                    }
                    MySpUtils.INSTANCE.setSkipAdNum();
                }
            }else {
                // Selections that do not qualify can still show the tap ad when they came from a
                // picker tap.
                if (isClickXj && getActivity()!=null ){
                    AnalysisShorft.INSTANCE.sendAcPotion("show_tap_int", 5);

                    if (MainActivity.adIsOpen) {
                        if (adTabUit.isRead()) {
                            adTabUit.showTabAD(getActivity(), 3, drama_id);
                        } else if (adJlTabUtils.adIsRead()) {
                            adTabUit.loadTabAD();

                            adJlTabUtils.showTopOn(getActivity(), drama_id);

                        } else {
                            AnalysisShorft.INSTANCE.sendAdLocation("tap_int");

                            Map<String, String> extras = new HashMap<>();
                            extras.put("fail_reason", "no_ad_cached");
                            extras.put("position", "tap_int");
                            AnalysisShorft.INSTANCE.sendPointShort("ad_no_show", extras);
                            adTabUit.loadTabAD();
                        }
                    }

                    MySpUtils.INSTANCE.setSkipAdNum();
                }
            }
        }
        // All three one-shot flags clear on every call, so each applies to a single selection.
        isBackVideo = false;
        isNoShowGG = false;
        isClickXj = false;
    }


    /**
     * Both values are sent in the unlock event built by setJsSuc.
     */
    public float drama_time = 0;        //视频当前播放到的位置,播放第几秒
    public String resolution = "1080P";  //分辨率描述


    /**
     * True while a refresh request is in flight, so overlapping selections don't send a second
     * one.
     */
    public boolean isGetIng = false;               //是否正在请求

    /**
     * 刷新链接
     */
    public final void refVideoUrl(){
        // Nothing happens until the current time passes the stored expiry. Without a play-list id
        // there is nothing to refresh.
        if (System.currentTimeMillis()>videoOverTime){
            if (isGetIng) {
                return;
            }
            //如果剧有本地版,更换url
            if (locaVid!=null){
                // The deadline moves 1,200,000 ms ahead before the request, so a slow or failed
                // request is not repeated on every swipe. A good response replaces it with the
                // first item's expiry.
                videoOverTime = System.currentTimeMillis() + 1200000L;
                //请求视频剧集的数据
                List<VideoNetOneResBean.EclimPlayBean> list = new ArrayList<>();
                isGetIng = true;
                VideoNetGetUtils.INSTANCE.getPlayListById(locaVid, mParam1.id+"", (body) -> {
                    isGetIng = false;
                    if (body!=null && body.getDassi()!=null && body.getDassi().getErev()!=null){
                        list.addAll(body.getDassi().getErev());
                        if (!list.isEmpty()) {
                            videoOverTime = list.get(0).getFistOutTime();
                        }

                        //刷新视频播放的数据
                        int addIdx = 0;
                        // Items are matched to pages by position. Pages beyond the returned list
                        // keep their old data.
                        for (AlonePlayFragment ite : fragments){
                            if (addIdx<list.size()){
                                ite.refPlayBeanMsg(list.get(addIdx));
                                addIdx++;
                            }
                        }
                    }

                    return null;
                });
            }
        }
    }


    /**
     * 打开选集表格相关
     */
    public BottomSheetDialog btomDialog=null;
    public ViewPager2 vp;              //选集面板,viewapgere
    public RecyclerView zsqRC;         //展示选集区间
    public ImageView itemIv;           //选集信息,封面
    public TextView name, saveLog;              //选集信息
    public TextView msg1,msg2;              //选集信息
    public BaseQuickAdapter<Integer, BaseViewHolder> xjPageAdapter=null;
    /**
     * The drama the picker shows. The save button reads it, since the dialog outlives a single
     * call.
     */
    public ShortPlay showBean;

    public RecyclerView.Adapter<BaseViewHolder> xjVpAdapter2=null;
    /**
     * Episode numbers as strings, split on commas from the type "1" record's seeIndexList. Items
     * are matched with contains on the item's text.
     */
    public ArrayList<String> seeIndexs = new ArrayList<>();
    /**
     * The episode number highlighted in the picker grid.
     */
    public int xjShowIndex =0;
    /**
     * The 0-based range page shown in the picker; both the pager and the range list update it.
     */
    public int xjshowPage = 0;
    @SuppressLint("NotifyDataSetChanged")
    public void showBotmDialog(ShortPlay bean, int index, Boolean isShowGG){
        if (!isAdded()){
            return;
        }

        //停止播放
        if (fragments.size()>showIndext){
            // Playback stops while the picker is open; the dismiss listener starts it again.
            fragments.get(showIndext).stopPlay();
        }

        List<List<Integer>> list3 = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();

        // The picker page shown first is the one holding the 1-based episode index.
        xjshowPage = (index-1)/25;

        showBean = bean;
        xjShowIndex = index;
        // Ceiling division into pages of 25, e.g. total 60 gives 3 pages and total 50 gives 2.
        int page = bean.total%25>0 ? bean.total/25+1 : bean.total/25;
        for (int i=1; i<=page; i++){
            list2.add(i);
            // The last page takes the remainder, e.g. total 60 puts 51–60 on page 3.
            if (i==page){
                List<Integer> list = new ArrayList<>();
                for (int i2=1; i2<=(bean.total-(i-1)*25); i2++){
                    list.add((i-1)*25+i2);
                }
                list3.add(list);
            }else {
                List<Integer> list = new ArrayList<>();
                for (int i2=1; i2<=25; i2++){
                    list.add((i-1)*25+i2);
                }
                list3.add(list);
            }
        }

        // The dialog and its views are built once and reused. Later calls only rebind the
        // adapters, texts and icons.
        if (btomDialog==null){
            btomDialog = new BottomSheetDialog(requireContext());
            btomDialog.setOnDismissListener(di -> {
                dialogIsShow = false;
                if (fragments.size()>showIndext){
                    fragments.get(showIndext).startPlay();
                }
            });

            View xjView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_xj_layout, null);
            btomDialog.setContentView(xjView);

            //更新缩略图信息
            name = xjView.findViewById(R.id.name);
            msg1 = xjView.findViewById(R.id.msg1);
            msg2 = xjView.findViewById(R.id.msg2);
            itemIv = xjView.findViewById(R.id.iv);

            if (getContext()!=null) {
                if (WindowUiUtils.INSTANCE.getIsLightErr(getContext()) == 1){
                    //是白昼模式
                    xjView.findViewById(R.id.top).setVisibility(View.VISIBLE);
                }else {
                    xjView.findViewById(R.id.top).setVisibility(View.GONE);
                }
            }

            // Toggles the drama's type "2" record. Adding one may show the appraise prompt, which
            // stops playback, and both ways end with refSave syncing the current page.
            xjView.findViewById(R.id.save).setOnClickListener(view -> {
                //保存在了表
                SaveShortPlay sav =  viewModel.getDataByIdAndType("2", showBean.id);
                if (sav==null){
                    if (appraiseUtils.showAprMain(getContext(), showBean.id)){
                        //停止播放
                        if (fragments.size()>showIndext){
                            fragments.get(showIndext).stopPlay();
                        }
                    }

                    //保存数据
                    if (viewModel!=null) {
                        viewModel.addPlayBean(new SaveShortPlay(showBean, "2", xjShowIndex));
                    }
                    saveLog.setBackgroundResource(R.mipmap.log_save);
                }else {
                    //取消保存
                    if (viewModel!=null) {
                        viewModel.deleteData(sav);
                    }
                    if (getContext()!=null) {
                        if (WindowUiUtils.INSTANCE.getIsLightErr(getContext()) == 1) {
                            saveLog.setBackgroundResource(R.mipmap.log_save_no_l);
                        } else {
                            saveLog.setBackgroundResource(R.mipmap.log_save_no);
                        }
                    }
                }
                refSave();
            });
            saveLog = xjView.findViewById(R.id.save_log);
            vp = xjView.findViewById(R.id.vp);
            zsqRC = xjView.findViewById(R.id.page_rc);




            // Swiping the picker pager updates the range list's highlight.
            vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }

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
            });

        }




        if (getContext()!=null){
            // The range labels scroll horizontally above the grid.
            zsqRC.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }


        xjPageAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.xj_item_page_layout) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer item) {

                // item is a 1-based range page, so the shown page (0-based) is highlighted when it
                // equals item-1.
                if (xjshowPage==item-1){
                    baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#FF8B37"));
                }else {
                    if (getContext()!=null) {
                        baseViewHolder.setTextColor(R.id.tv1, getContext().getResources().getColor(R.color.fff_80));
                    }else {
                        baseViewHolder.setTextColor(R.id.tv1, Color.parseColor("#80FFFFFF"));
                    }
                }

                // Range label clamped to the total, e.g. item 3 with total 60 gives "51-60".
                int s1 = ((item-1)*25+1);
                int s2 = ((item-1)*25+25);
                if (s2>bean.total){
                    s2 = bean.total;
                }
                baseViewHolder.setText(R.id.tv1, s1+"-"+s2);
            }
        };
        // Tapping a range moves the picker pager to it and repaints the highlight.
        xjPageAdapter.setOnItemClickListener((adapter, view, i) -> {
            //这里做跳转
            xjshowPage = i;
            vp.setCurrentItem(i);
            xjPageAdapter.notifyDataSetChanged();
        });
        zsqRC.setAdapter(xjPageAdapter);
        xjPageAdapter.setList(list2);



        //设置选集面板信息
        if (viewModel!=null) {
            // The type "1" record gives the watched episodes; without a record the list stays
            // empty.
            SaveShortPlay sav =  viewModel.getDataByIdAndType("1", bean.id);
            seeIndexs.clear();
            if (sav!=null && sav.seeIndexList!=null){
                seeIndexs.addAll(Arrays.asList(sav.seeIndexList.split(",")));
            }
        }

        // One picker page per 25-episode range, each showing its numbers in a five-column grid.
        xjVpAdapter2 = new RecyclerView.Adapter<BaseViewHolder>() {
            @Override
            public int getItemCount() {
                return list3.size();
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
                //布局展示
                RecyclerView rc =baseViewHolder.getView(R.id.vp_rc);
                rc.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                BaseQuickAdapter<Integer, BaseViewHolder> xjItemAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_xj_layout) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder baseViewHolder, Integer v) {

                        baseViewHolder.setGone(R.id.s_tv, true);
                        // The current episode gets the checked look. Other episodes show the seen
                        // background if they are in seeIndexs, else the plain one.
                        if (v==xjShowIndex){
                            baseViewHolder.setGone(R.id.log, false);
                            baseViewHolder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_check);
                            baseViewHolder.setTextColor(R.id.tv, Color.parseColor("#FF8B37"));

                        }else {
                            baseViewHolder.setTextColor(R.id.tv, Color.parseColor("#ffffff"));

                            baseViewHolder.setGone(R.id.log, true);
                            if (isAdded()) {
                                //设置是否有观看记录 观看过个加个无声的背景 没有则无背景
                                if (seeIndexs.contains(v.toString())) {
                                    baseViewHolder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg_see);
                                } else {
                                    baseViewHolder.setBackgroundResource(R.id.layout, R.drawable.xj_item_bg);
                                }
                            }
                        }


                        baseViewHolder.setText(R.id.tv, v.toString());

                    }
                };
                // isClickXj is set before the jump so the resulting selection's showTab can treat
                // it as a tap. xjShowIndex changes even when playIndex refuses and shows the
                // locked toast.
                xjItemAdapter.setOnItemClickListener((adapter, view, i2) -> {
                    //判断并播放适当数据
                    isClickXj = true;
                    if (fragments.size()>showIndext) {
                        fragments.get(showIndext).setInIsShowXj(false);
                    }
                    try {
                        playIndex(xjItemAdapter.getItem(i2));
                        xjShowIndex = xjItemAdapter.getItem(i2);
                    }catch (Exception ignored){

                    }

                    // Rebinds the picker pages so the new highlight appears. Dismissing then
                    // restarts playback on whichever page is current.
                    notifyDataSetChanged();
                    if (isAdded() && btomDialog!=null) {
                        btomDialog.dismiss();
                    }
                });
                rc.setAdapter(xjItemAdapter);
                if (isAdded()) {
                    // Each grid receives the episode numbers of its own range.
                    xjItemAdapter.setList(list3.get(i));
                }
            }

            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view=LayoutInflater.from(requireContext()).inflate(R.layout.xj_item_vp_layout, viewGroup, false);
                // ViewPager2 requires its page views to fill the pager, so the inflated page is
                // forced to match_parent.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new BaseViewHolder(view);
            }
        };


        //设置保存图片
        if (viewModel.getDataByIdAndType("2", bean.id)!=null){
            saveLog.setBackgroundResource(R.mipmap.log_save);
        }else {
            if (getContext()!=null) {
                if (WindowUiUtils.INSTANCE.getIsLightErr(getContext()) == 1) {
                    saveLog.setBackgroundResource(R.mipmap.log_save_no_l);
                } else {
                    saveLog.setBackgroundResource(R.mipmap.log_save_no);
                }
            }
        }



        vp.setAdapter(xjVpAdapter2);
        // Opens on the range that holds the requested episode.
        vp.setCurrentItem(xjshowPage);

        Glide.with(requireContext()).load(bean.coverImage).placeholder(R.mipmap.img).into(itemIv);
        name.setText(bean.title);
        if (getContext()!=null) {
            String smg1 ="";
            // progressState 1 selects the finished label; the episode-count string has "%s"
            // replaced by the total.
            if (bean.progressState == 1) {
                //完结
                smg1 = getResources().getString(R.string.over)+" | "+getResources().getString(R.string.ji).replace("%s", ""+bean.total);
            } else {
                smg1 = getResources().getString(R.string.over_no)+" | "+getResources().getString(R.string.ji).replace("%s", ""+bean.total);
            }
            msg1.setText(smg1);
        }

        String smg2 = "";

        StringBuilder build = new StringBuilder();
        // Category names joined with "·", e.g. A, B, C gives "A·B·C".
        for (ShortPlay.ShortPlayCategory s : bean.categories) {
            if (build.length()>0){
                build.append("·");
                build.append(s.name);
            }else {
                build.append(s.name);
            }
        }
        smg2 = build.toString();
        msg2.setText(smg2);

        //显示弹框
        if (isAdded() && btomDialog!=null) {
            btomDialog.show();
        }
        dialogIsShow = true;
    }



    /**
     * 播放剧集成功上报埋点
     */
    public final void setJsSuc(){
        // The episode is showIndext+1, so the reported number is 1-based.
        Map<String, Object> loadAdData=new HashMap<>();
        loadAdData.put("status", "unlock_video_suc");     //事件类型
        loadAdData.put("drama_id", mParam1.id+"");
        loadAdData.put("episode", (showIndext+1)+"");
        loadAdData.put("drama_time", drama_time);
        loadAdData.put("resolution", resolution);
        loadAdData.put("primary_type", pointType1);
        loadAdData.put("secondary_type", pointType2);
        loadAdData.put("drama_type", drama_type);
        loadAdData.put("drama_language", mParam1.language);
        loadAdData.put("drama_limit", VideoLocalPTUtils.INSTANCE.getLocalVideoLimitMsg(mParam1.id));
        AnalysisShorft.INSTANCE.sendPointShort("drama_event", loadAdData);

        // Each call raises getJsPage by getAdJsNum for this drama.
        seeNum++;
        AnalysisShorft.INSTANCE.sendAcPotion("unlock_suc", 7);

        if (viewModel!=null){
            //保存一个存储对象
            SaveAdBean bean= viewModel.getAdDataById(mParam1.id);
            // Creates the record with freeEP 0 when absent; otherwise only seeNum is updated,
            // keeping freeEP.
            if (bean==null){
                bean = new SaveAdBean(mParam1.id, seeNum, 0);
                viewModel.addPlayBean(bean);
            }else {
                bean.seeNum = seeNum;
                viewModel.updateData(bean);
            }
        }
    }


    /**
     * 刷新免费集数
     */
    public void refreshGiveEp(){
        // Only freeEP is reread; seeNum keeps the in-memory count.
        if (viewModel!=null){
            SaveAdBean bean= viewModel.getAdDataById(mParam1.id);
            if (bean!=null){
                giveEpNum = bean.freeEP;
            }
        }
    }

    /**
     * 刷新当前集的收藏状态
     */
    public void refSave(){
        // Forwards to the current page, if it exists.
        if (isAdded() && fragments.size()>showIndext) {
            fragments.get(showIndext).refSave();
        }
    }

    public void refSpeed() {
        // Forwards the speed refresh to the current page, if it exists.
        if (isAdded() && fragments.size()>showIndext) {
            fragments.get(showIndext).refshSpeed();
        }
    }

}
