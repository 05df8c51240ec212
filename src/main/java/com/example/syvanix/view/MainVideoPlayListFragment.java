/*
 * Shows the recommended short-play feed as an endlessly scrolling vertical ViewPager2.
 * onViewCreated wires up the pager and the retry button, shows a loading dialog and calls getData.
 * getData checks play status, requests the feed list from PSSDK and hands a success to setData on
 * the main thread. A failure shows the empty layout and sets getErr so onResume retries. setData
 * replaces allData, has showList build one MainVideoPlayFragment per play with optional ad pages
 * between them, and passes the result to MainActivity. The adapter reports Integer.MAX_VALUE items
 * and maps positions onto its pages modulo their count, so showIndext is wrapped before indexing
 * fragments.
 */
package com.example.syvanix.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.MainActivity;
import com.example.syvanix.R;
import com.example.syvanix.utils.AnalysisShorft;
import com.example.syvanix.utils.VideoDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MainVideoPlayListFragment extends Fragment {

    /**
     * Main-thread handler; the feed callbacks post their view updates through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True after the last feed request failed; onResume retries only then, and only while there
     * are no pages.
     */
    private boolean getErr = false;
    /**
     * Raw pager position, not reduced modulo the page count. Callers wrap it modulo
     * fragments.size() before use.
     */
    int showIndext = 0;
    private View mainView = null;
    /**
     * The first onPageSelected, fired when pages first appear, does not hide MainActivity's bottom
     * layout; later selections do.
     */
    private boolean isFisrt = true;
    LinearLayout no_data_layoput=null;
    ViewPager2 vp2 = null;
    /**
     * Pages built by showList, with ad pages interleaved; the adapter keeps its own copy.
     */
    List<MainVideoPlayFragment> fragments = new ArrayList<>();
    /**
     * Plays from the last successful feed request, replaced as a whole by setData.
     */
    List<ShortPlay> allData = new ArrayList<>();
    private FeedListAdapter feedListAdapter2;

    /**
     * 获取推荐流数据，获取到数据后设置到ViewPager2中
     */
    private void getData() {


        // The check result is not read. Once the check returns, the feed request is made on the
        // main thread through mainView.post.
        PSSDK.checkPlayStatus(new PSSDK.ServiceCheckResultListener() {
            @Override
            public void onCheckResult(PSSDK.ServiceAvailableResult serviceAvailableResult) {
                mainView.post(new Runnable() {
                    @Override
                    public void run() {
                              PSSDK.requestFeedList(1, 200, new PSSDK.FeedListResultListener() {
                                  @Override
                                  public void onSuccess(PSSDK.FeedListLoadResult<ShortPlay> loadResult) {
                                      // Cleared before the view updates are posted, so a later
                                      // onResume does not fetch again.
                                      getErr =false;
                                      mHandler.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              // 获取到数据后处理Fragment添加的逻辑

                                              setData(loadResult);

                                              MyLoadingDialog.INSTANCE.close();

                                              AnalysisShorft.INSTANCE.sendPointShort("home","home","drama_sdk_suc");


                                          }
                                      });

                                  }

                                  @Override
                                  public void onFail(PSSDK.ErrorInfo errorInfo) {
                                      mHandler.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              // 获取视频列表失败
                                              no_data_layoput.setVisibility(View.VISIBLE);
                                              // On failure the pager is hidden behind the empty
                                              // layout, whose retry button calls getData again.
                                              vp2.setVisibility(View.GONE);

                                              MyLoadingDialog.INSTANCE.close();


                                              getErr =true;
                                              String csg ="";
                                              // A null message is reported as an empty sdk_err
                                              // value.
                                              if (errorInfo.msg!=null){
                                                   csg= errorInfo.msg;
                                              }
                                              AnalysisShorft.INSTANCE.sendPointShort("home","home","drama_sdk_err");
                                              AnalysisShorft.INSTANCE.sendPointShort("home","sdk_err",csg);
                                          }
                                      });
                                  }


                              });

                    }
                });


            }
        });

    }

    /**
     * 处理数据
     * @param loadResult
     */
    private void setData( PSSDK.FeedListLoadResult<ShortPlay> loadResult){
        // Replaces the feed and rebuilds the pages on the existing adapter through
        // showList(false). It then hands the result to MainActivity to cache and autoplay.
        // Exceptions there, including a host that is not MainActivity, are swallowed.
        allData.clear();
        allData.addAll(loadResult.dataList);
        showList(false);

        //吧数据发送到Activity 去缓存
        try{
            MainActivity ac = (MainActivity) getActivity();
            if (ac!=null){
                ac.changeSaveData(loadResult);
                ac.setBredRecvieData(allData);
            }
        }catch (Exception e){
        }

        try{
            MainActivity ac = (MainActivity) getActivity();
            if (ac!=null){
                ac.autoPlay();
            }
        }catch (Exception e){
        }


    }




    /**
     * Must run before getData, because showList reads vp2 and feedListAdapter2, which are set
     * here. The adapter is created only when the fragment is attached to an activity.
     */
    private void setVpView(){

        vp2 = mainView.findViewById(R.id.vp_shortplay_feed);
        View get = mainView.findViewById(R.id.re_get);
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisShorft.INSTANCE.sendPointShort("home","home","drama_load_click");
                // Retry swaps the empty layout back for the pager and shows the loading dialog
                // before fetching again.
                no_data_layoput.setVisibility(View.GONE);
                vp2.setVisibility(View.VISIBLE);
                if (getActivity()!=null){
                    MyLoadingDialog.INSTANCE.showNor2(getActivity());
                }

                getData();
            }
        });

        vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        if (getActivity()!=null){
            // Pages are hosted by the child fragment manager and follow the activity's lifecycle.
            feedListAdapter2 = new FeedListAdapter(getChildFragmentManager(), getActivity().getLifecycle());
        }

        vp2.setAdapter(feedListAdapter2);
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Stored raw; it can be far beyond the page count because the adapter reports
                // Integer.MAX_VALUE items.
                showIndext = position;
                if (!fragments.isEmpty()){

                    // On later page changes, hides the bottom recommendation layout if
                    // MainActivity shows it, then clears MainActivity's flag.
                    if (!isFisrt){

                        //隐藏底部推荐布局
                        if ( MainActivity.Companion.isShowBtmTj() ){
                            try{
                                MainActivity ac = (MainActivity) getActivity();
                                if (ac!=null){
                                    ac.setTjLayout(false);
                                    MainActivity.Companion.setShowBtmTj(false);
                                }
                            }catch (Exception e){
                            }

                        }

                    }
                    isFisrt =false;

                }
            }
        });

    }

    /**
     * Rebuilds the pages through VideoDataUtils. Its callback takes the recommended list, falling
     * back to allData when that list is empty, and makes one playable page per play. When ads are
     * open and the tab native flag is on, it inserts an ad page after every getTabYsNum()-1 plays.
     * With getTabYsNum() 4 the order is P1 P2 P3 Ad P4 P5 P6 Ad.
     */
    private void showList(boolean isRrf){
        // Cleared at once; the adapter keeps its own list, so the shown pages stay until
        // setDataList runs.
        fragments.clear();



        VideoDataUtils.INSTANCE.setListShortPlay(allData,()->{

            List<ShortPlay> alldatas= VideoDataUtils.INSTANCE.geTjtPlayList();
            List<MainVideoPlayFragment> fras =new ArrayList<>();

            if (alldatas.isEmpty()){
                alldatas.addAll(allData);
            }
            for (ShortPlay at :alldatas ){
                MainVideoPlayFragment df =new MainVideoPlayFragment();
                df.setPraFragment(MainVideoPlayListFragment.this);
                df.setData(at);
                df.setPlayView(true);
                fras.add(df);
            }

            int addNum =1;
            for (MainVideoPlayFragment mps:fras){
                fragments.add(mps);
                //添加原生信息 --
                if (MainActivity.Companion.getAdIsOpen()){
                    // A getTabYsNum() of 1 or less gives no positive divisor, so no ad pages are
                    // added.
                    if( MainActivity.Companion.getTabYsNum()-1>0 && MainActivity.Companion.isShowTabYs()){
                        if (addNum%(MainActivity.Companion.getTabYsNum()-1)==0){
                            MainVideoPlayFragment df =new MainVideoPlayFragment();
                            df.setPraFragment(MainVideoPlayListFragment.this);
                            // Ad pages get no play data and setPlayView(false).
                            df.setPlayView(false);
                            fragments.add(df);

                        }

                    }
                    // addNum counts only the plays added while ads are open.
                    addNum++;
                }


            }



            // With isRrf (data changed, from onResume), a new adapter replaces the old one, so
            // ViewPager2 drops the fragments it held for the old pages.
            if (isRrf){
                if (getActivity()!=null){
                    feedListAdapter2 = new FeedListAdapter(getChildFragmentManager(), getActivity().getLifecycle());
                }
                vp2.setAdapter(feedListAdapter2);
             }
            feedListAdapter2.setDataList(fragments);
            return null  ;
        });

    }

    /**
     * Returns the live list, not a copy; setData clears and refills it.
     */
    public List<ShortPlay> getFrgAllDatas(){
        return allData;
    }


    public static class FeedListAdapter extends FragmentStateAdapter {
        public final List<MainVideoPlayFragment> fragmentList = new ArrayList<>();
        public FeedListAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        public void addFragments(List<MainVideoPlayFragment> fragments) {
            int prevSize = fragmentList.size();
            fragmentList.addAll(fragments);
            // Notifies the inserted range starting at the old size.
            notifyItemRangeInserted(prevSize, fragments.size());
        }

        /**
         * Copies the list, so clearing the fragment's list in showList does not empty the adapter.
         */
        public void setDataList(List<MainVideoPlayFragment> listt){
            fragmentList.clear();
            fragmentList.addAll(listt);
            notifyDataSetChanged();
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Wraps the endless position onto the pages: with 5 pages, position 12 gives page 2.
            // Positions that wrap to the same index get the same fragment instance.
            int index = position % fragmentList.size();
            return fragmentList.get(index);
        }

        @Override
        public long getItemId(int position) {
            // The default id is the position, so wrapping gives positions 2, 7 and 12 the shared
            // id 2 when there are 5 pages.
            if (!fragmentList.isEmpty()) {
                position = position % fragmentList.size();
                return super.getItemId(position);
            }
            return 0;
        }

        @Override
        public boolean containsItem(long itemId) {
            return super.containsItem(itemId);
        }



        // 有数据时返回极大值以实现无限循环滑动
        @Override
        public int getItemCount() {
            if (!fragmentList.isEmpty()) {
                return  Integer.MAX_VALUE;
            }
            // A count of 0 when empty means createFragment is never asked for a page, so its
            // modulo never divides by zero.
            return 0;
        }
    }



    /**
     * Reports whether the active network is connected; requireContext throws when the fragment is
     * not attached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        }
        return false;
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

    @Override
    public void onPause() {
        super.onPause();
        // The position is wrapped onto the list before pausing.
        if (!fragments.isEmpty()){
            fragments.get(showIndext % fragments.size()).onPause();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            if (!fragments.isEmpty()){
                // Resumes the current page. With no pages and a failed last fetch, the feed is
                // requested again. Exceptions here are swallowed.
                fragments.get(showIndext % fragments.size()).onResume();
            }

            if(fragments.isEmpty()){
                if (getErr){
                    getData();
                }
            }
        }catch (Exception e){

        }

        //判断是否更改了数据
        if (VideoDataUtils.INSTANCE.isChangeData()){

            // When VideoDataUtils reports changed data, the pages are rebuilt on a fresh adapter.
            showList(true);
        }

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept first because setVpView and getData both read mainView.
        mainView = view;

        //一开始是空数据
        no_data_layoput =(LinearLayout) view.findViewById(R.id.no_data_layoput);

        //set 一下vp2
         setVpView();
        if (getActivity()!=null){

            // The loading dialog shown here is closed by getData's success or failure callback.
            MyLoadingDialog.INSTANCE.showNor2( getActivity());
        }
        getData();
    }

    public void stopPlay(){
        // The position is wrapped onto the list before stopping.
        if (!fragments.isEmpty()){
            // Only the current page is stopped.
            fragments.get(showIndext % fragments.size()).stopPlay();
        }
    }

}
