/*
 * Sets up the app process and tracks when it moves between foreground and background. onCreate
 * stores the Application in a static field, settles the default ad type and initializes
 * preferences, the short-play SDK, TradPlus, TopOn, Adjust, Firebase and other helpers. Last, it
 * marks the app as created in CacheData. Adjust attribution comes from the preference cache or,
 * when none is cached, from a listener that caches the network and flags non-organic users. A
 * lifecycle callback counts started activities in CacheData: at zero it sends a timer broadcast
 * and reports online time and the last event, and the next start may raise isShowWelcom. Static
 * fields hold the SDK ids and mutable flags.
 */
package com.example.syvanix.function;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.http.AnalysisShorft;
import com.example.syvanix.utils.CacheData;
import com.example.syvanix.utils.MyShortFCloakAndGoogle;
import com.example.syvanix.utils.MySpUtils;
import com.example.syvanix.utils.TimerBroadcastReceiver;
import app.novel.ui.CallbackDispatcher;
import com.example.syvanix.utils.adUtils.pangle.PangleAdManager;
import com.google.firebase.FirebaseApp;
import com.tradplus.ads.open.TradPlusSdk;

import kotlin.Pair;

public class MyApplication extends Application {


    public static String fir_topic ="syvanix";

    /**
     * Set to "topon" by setAdType, and only when the stored ad type is empty.
     */
    public static String adType ="";

    /**
     * Raised by the started-activity callback when a return to the foreground qualifies for the
     * welcome screen; nothing in this class clears it.
     */
    public static boolean isShowWelcom =false;

    /**
     * While true, a return to the foreground does not raise isShowWelcom.
     */
    public static boolean isToTingNoToWelc;

    /**
     * One-shot skip: the next qualifying return to the foreground clears this flag instead of
     * raising isShowWelcom.
     */
    public static boolean isToTingNoToWelc_Qx;

    /**
     * Adjust app token given to AdjustConfig in initADjustMsg; the next id goes to setFbAppId.
     */
    public static final String Token = "YOUR_ADJUST_APP_TOKEN";
    public static final String ADjust_Meta_id = "YOUR_FACEBOOK_APP_ID";

   //--短剧广告信息
    public static final String ad_appid = "YOUR_TRADPLUS_APP_ID";

    public static final String ad_kp = "YOUR_TRADPLUS_SPLASH_UNIT_ID";
    public static final String ad_jl_video = "YOUR_TRADPLUS_REWARDED_UNIT_ID";
    public static final String ad_Tab = "YOUR_TRADPLUS_TAB_UNIT_ID";

    //--小说广告信息===========

    public static final String topO_appid = "YOUR_TOPON_APP_ID";
    /**
     * Passed with topO_appid to ATSDK.init in onCreate.
     */
    public static final String topO_appkey = "YOUR_TOPON_APP_KEY";
    public static final String topO_jl = "YOUR_TOPON_REWARDED_PLACEMENT_ID";
    public static final String topO_kp = "YOUR_TOPON_SPLASH_PLACEMENT_ID";

    public static final String topO_tab_jl = "YOUR_TOPON_TAB_REWARDED_PLACEMENT_ID";
    public static final String topO_tab = "YOUR_TOPON_TAB_PLACEMENT_ID";
    public static final String topO_novel_jl = "YOUR_TOPON_NOVEL_REWARDED_PLACEMENT_ID";
    public static final String topO_novel_ys = "YOUR_TOPON_NOVEL_NATIVE_PLACEMENT_ID";
    public static final String topO_novel_tab = "YOUR_TOPON_NOVEL_TAB_PLACEMENT_ID";

    public static final String admob_full_ys = "YOUR_ADMOB_FULL_NATIVE_UNIT_ID";
    public static final String admob_ys = "YOUR_ADMOB_NATIVE_UNIT_ID";
    public static final String admob_banner = "YOUR_ADMOB_BANNER_UNIT_ID";

    /**
     * Start of the current foreground stretch in milliseconds. It is set in onCreate when
     * CacheData does not yet mark the app as created, on each return to the foreground, and after
     * each online-time report; sendShowTimePoint measures from it.
     */
    public static Long onResmTime = 0L;
    /**
     * Time the last started activity stopped. A return to the foreground can raise the welcome
     * flag only if more than 10,000 ms have passed since then.
     */
    public long showTime =0;
    /** When the app process was created: deferred deep links report their delay from here. */
    public final long launchTime = System.currentTimeMillis();



    /**
     * The Application itself, assigned first in onCreate and handed to MySpUtils.initSp.
     */
    public static Context instacn;

    /** Placement ids that the program's ad code uses beside the ones above. */
    public static final String open_Ad_hot = "YOUR_TOPON_HOT_SPLASH_PLACEMENT_ID";
    public static final String topOn_novel_jl_en = "YOUR_TOPON_NOVEL_REWARDED_EN_PLACEMENT_ID";
    public static final String topOn_novel_tab_en = "YOUR_TOPON_NOVEL_TAB_EN_PLACEMENT_ID";

    /** 1 when the splash (or tab) ad is shown through TopOn. */
    public static int splashAdIsShowTopOn = 1;
    public static int tabAdIsShowTopOn = 1;

    /** Set from the PSSDK init result. Every video engine call is gated on it. */
    public static boolean isInitPangleSdkSuc;

    /** A full-screen ad is on screen (set by the ad adapters when one shows and closes). */
    public static boolean isAdShowing;

    public static boolean isHomeVipDialog;
    public static boolean homeAdShown;
    public static boolean copyrightHidden;

    public static final Config config = new Config();

    /** The app's SDK ids as the program's ad code reads them. */
    public static final class Config {
        public final String pangleAdAppId = "YOUR_PANGLE_APP_ID";
        public final String pangleColdSplashAdId = "YOUR_PANGLE_COLD_SPLASH_UNIT_ID";
        public final String pangleHotSplashAdId = "YOUR_PANGLE_HOT_SPLASH_UNIT_ID";
        public final String pangleUnlockInterstitialAdId = "YOUR_PANGLE_UNLOCK_INTERSTITIAL_UNIT_ID";
        public final String pangleBackInterstitialAdId = "YOUR_PANGLE_BACK_INTERSTITIAL_UNIT_ID";

        public String getAdmobUnlockInterstitialId() {
            return "YOUR_ADMOB_UNLOCK_INTERSTITIAL_UNIT_ID";
        }
    }

    /**
     * Reports an active_action event whose active value names the entry point: 1 gives notify, 2
     * gives icon and any other value gives menu.
     */
    public static void sendPointForAcQd(int fromPoint){
        if (fromPoint==1){
            AnalysisShorft.INSTANCE.sendPointShort("active_action",new Pair<>("active","notify"));
        }else if (fromPoint==2){
            AnalysisShorft.INSTANCE.sendPointShort("active_action",new Pair<>("active","icon"));
        }else{
            AnalysisShorft.INSTANCE.sendPointShort("active_action",new Pair<>("active","menu"));
        }


    }

    /**
     * Runs when the count of started activities reaches zero. It first reports the foreground time
     * in whole seconds. It then sends a bye event with the last recorded event and, for matching
     * events, the drama or novel id. For example, an onResmTime 120,000 ms before now sends
     * online_time 120.
     */
    private void sendShowTimePoint() {

        try {
            long showtime = System.currentTimeMillis() - onResmTime;
            // A negative span, or one above 86,400,000 ms (a day), is reported as 0; this covers
            // an onResmTime still at 0.
            if (showtime <0 || showtime > 24 * 3600 * 1000){
               showtime =0;
            }
            // Restarting the clock here keeps a later report from counting the same span twice.
            onResmTime =System.currentTimeMillis();
            AnalysisShorft.INSTANCE.sendPointShort("user_online_time",new Pair<>("online_time",showtime/1000));
        }catch (Exception e){

        }

        CacheData ca =CacheData.INSTANCE;

        String dramaid ="";
        String novelid ="";
        // This is a substring test against the comma-joined list, so an end event such as
        // back_int_show matches and its video id is reported as drama_id.
        if ("drama_show,pop_unlock_show,slip_int_show,back_int_show,ulnlock_show".contains(ca.getEnd_event())){
            dramaid  =ca.getEnd_video_id();
        }

        // The same substring test applies to the novel detail event; the stored id goes out as
        // novels_id.
        if ("novels_detail,".contains(ca.getEnd_event())){
            novelid  =ca.getEnd_video_id();
        }

        // No bye event is sent when no end event was recorded.
        if (!ca.getEnd_event().isEmpty()){


            AnalysisShorft.INSTANCE.sendPointShort("bye",new Pair<>("action",ca.getEnd_event()),new Pair<>("drama_id",dramaid),new Pair<>("novels_id",novelid));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Configures Adjust for production and registers the lifecycle callbacks that drive session
     * tracking and foreground state. onCreate calls it once, after the PSSDK, TradPlus and TopOn
     * setup.
     */
    public void initADjustMsg(){

        String Environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, Token, Environment);
        config.setFbAppId(ADjust_Meta_id);
        // Adjust waits 5.5 seconds before sending its first data.
        config.setDelayStart(5.5);
        // A deferred deep link is kept for the splash screen (CallbackDispatcher.launchReceivedDeeplink).
        config.setOnDeeplinkResponseListener(new CallbackDispatcher(this, 2));


        // Added before Adjust.onCreate so sessions carry the Android id from AnalysisShorft.
        Adjust.addSessionCallbackParameter("customer_user_id", AnalysisShorft.INSTANCE.getAndroidId());
        String ads_id =MySpUtils.INSTANCE.getAdjustShortMsg();

        // With no cached attribution, the network is awaited through a listener. Otherwise the
        // cached value goes straight to AnalysisShorft and no listener is registered.
        if (ads_id.isEmpty() ){
            //没有缓存的归因信息时添加回调
            config.setOnAttributionChangedListener( new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    //android platform 可以获取Adjust归因信息 attribution.adid  , 关键的归因值是： attribution.network  ，其他两个暂时不用：attribution.adgroup  attribution.trackerName
                    String traker = attribution.network ;

                    // The raw network string is cached both in AnalysisShorft and in preferences,
                    // so later launches take the else branch.
                    AnalysisShorft.INSTANCE.setAdjustShortMSg(traker);
                    MySpUtils.INSTANCE.setAdjustShortMsg(traker);

                    try {
                        // Lowercasing makes the organic check case-insensitive. Any network whose
                        // name does not contain organic marks the user as a buyer.
                        traker =traker.toLowerCase();
                    }catch (Exception e){

                    }
                    if (!traker.contains("organic") && !traker.contains("Organic")){
                        MySpUtils.INSTANCE.setBuyerShortMsg(true);
                    }

                }
            });
        }else{

            AnalysisShorft.INSTANCE.setAdjustShortMSg(ads_id);

        }

        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Adjust's pause and resume calls follow each activity so Adjust can track session
                // time.
                Adjust.onPause();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Adjust.onResume();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
               // Counts started activities in CacheData. Ht_short, set when the count last fell to
               // zero, marks this start as a return from the background, so the block below runs
               // once per return.
               CacheData ca =CacheData.INSTANCE;
                ca.setAcnums(ca.getAcnums()+1);
                if (ca.getAcnums()>0 && ca.isHt_short()){


                    if (ca.isCreatWelc() ){
                        // Reports a hot_start splash event when CacheData's isCreatWelc flag is
                        // set.
                        AnalysisShorft.INSTANCE.sendPointShort("show_splash","action","hot_start");

                    }
                    // The welcome screen is requested only when MainActivity has been created,
                    // more than 10 s passed since the app went to the background, the start did
                    // not come from a notification, and isToTingNoToWelc is off. For example,
                    // coming back after 8 s does not qualify, but after 12 s does.
                    if(MainActivity.Companion.getCreatAc() && (System.currentTimeMillis() -showTime) > 10000 && !WelcomeActivity2.Companion.isFromNitify() && !isToTingNoToWelc){
                        if (isToTingNoToWelc_Qx){
                            isToTingNoToWelc_Qx =false;

                        }else{
                            isShowWelcom =true;
                        }

                    }
                    // Clearing the flag and restarting the clock stop later activity starts in the
                    // same foreground stretch from repeating this block.
                    ca.setHt_short(false);
                    onResmTime =System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

                CacheData ca =CacheData.INSTANCE;
                // At zero started activities the app counts as backgrounded. The stop time is kept
                // for the 10 s test, Ht_short marks the next start as hot, a broadcast with
                // TimerBroadcastReceiver's action goes out, and the online time is reported.
                ca.setAcnums(ca.getAcnums()-1);
                if(ca.getAcnums()<=0){
                    showTime =System.currentTimeMillis();
                    ca.setHt_short(true);
                    Intent sendIntent = new Intent(TimerBroadcastReceiver.Companion.getBr_Action_timer());
                    sendBroadcast(sendIntent);
                    sendShowTimePoint();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // CacheData's created flag is set at the very end of this method, so the onResmTime check
        // below sees it only from an earlier completed run in the same process.
        super.onCreate();
        instacn =this;
        setAdType();
        MySpUtils.INSTANCE.initSp(instacn);
        PSSDK.Config.Builder builder = new PSSDK.Config.Builder();
        // Short-play SDK credentials and license file, with debug output off; the built config is
        // passed to PSSDK.init below.
        builder.appId("YOUR_PSSDK_APP_ID")
                .vodAppId("YOUR_PSSDK_VOD_APP_ID")
                .securityKey("YOUR_PSSDK_SECURITY_KEY")
                .licenseAssertPath("l-479-ch-vod-a-589874.lic")
                .debug(false);

        // The foreground clock starts here unless CacheData already marks the app as created.
        if (!CacheData.INSTANCE.isCreatApp()){
            onResmTime =System.currentTimeMillis();
        }
        //添加有数信息
        AnalysisShorft.INSTANCE.initDeviceMsg();

        // The init result arrives in onInitFinished and is stored in isInitPangleSdkSuc, which
        // starts as false.
        PSSDK.init(this, builder.build(), new PSSDK.PSSDKInitListener() {
            @Override
            public void onInitFinished(boolean success, PSSDK.ErrorInfo errorInfo) {
                isInitPangleSdkSuc = success;
            }
        });

        PSSDK.setEligibleAudience(true);

        // The TradPlus init listener is registered before initSdk and does nothing on success.
        TradPlusSdk.setTradPlusInitListener(new TradPlusSdk.TradPlusInitListener() {
            @Override
            public void onInitSuccess() {
            }
        });

        TradPlusSdk.initSdk(this, ad_appid);

        //小说广告初始化
       ATSDK.init(this,topO_appid,topO_appkey);


        initADjustMsg();


        //添加谷歌、fir判断
        new MyShortFCloakAndGoogle();

        // The default FirebaseApp is initialized before InitUtils.initFirebase and the topic setup
        // in AnalysisShorft.
        FirebaseApp.initializeApp(this);
        InitUtils.INSTANCE.initFirebase();
        InitUtils.INSTANCE.initS(this);
        PangleAdManager.INSTANCE.init(this);
        AnalysisShorft.INSTANCE.initFirTopic();

        //创建app
        CacheData.INSTANCE.setCreatApp(true);

    }

    /**
     * Writes "topon" to both the static adType and preferences when no ad type is stored; a stored
     * value leaves adType untouched.
     */
    public void setAdType(){
        MySpUtils msp =MySpUtils.INSTANCE;

        if (msp.getAdType().isEmpty()){
            MyApplication.adType ="topon";
            msp.setAdType("topon");
        }


    }
}
