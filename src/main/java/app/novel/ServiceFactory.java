/*
 * A zero-argument function that produces one object chosen by the index given at construction.
 * Index 0 builds the Retrofit NovelApi client, and 12 loads the saved search history. Indices 16
 * to 20 return a value held in a static field. The others create a new map, plugin, text object,
 * dialog, adapter, ad helper, receiver or fragment. Apart from 16 to 20, each invoke produces a
 * new object, so callers that need one shared instance must keep the first result themselves.
 */
package app.novel;

import app.player.PlaySpeedAdapter;
import app.player.RankPlayAdapter;
import app.player.ShortPlayCardAdapter;
import app.player.ShortPlayItemProvider;
import app.player.TitleAdapter;

import app.json.ClickListener;
import app.json.DialogClickListener;
import app.json.InterstitialAdLoader;
import app.json.JsonParser;
import app.json.LazyCreator;

import app.home.ShortPlayFeedFragment;
import com.example.syvanix.function.home.NewAdapter;
import app.home.MeFragment;
import app.home.HomeFragment;

import app.dialog2.ClearHistoryDialog;
import app.dialog2.VipExpireDialog;
import app.dialog2.VipDiscountDialog;

import ads.reporting.NovelApi;
import ads.mediation.RetrofitBuilder;
import app.config.AppPrefs;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import android.content.SharedPreferences;

import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.function.video.AlonePlayActivity;
import com.example.syvanix.function.video.HistoryActivity;
import com.example.syvanix.function.video.PlayActivity;
import com.example.syvanix.function.video.SaveActivity;
import com.example.syvanix.function.video.SearchActivity;
import com.example.syvanix.utils.MySpUtilsGetSearchHistKey1;
import com.example.syvanix.utils.TimerBroadcastReceiver;
import com.shortbox.drama.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class ServiceFactory implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Fixed for the life of the instance; every value outside 0 to 28, negatives included, falls
     * to the default case.
     */
    public final int caseIndex;

    public ServiceFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Each call builds a new Retrofit instance and API proxy. Requests use the shared
                // client from NovelChapterLoader, and JSON goes through Gson.
                RetrofitBuilder retrofitBuilder = new RetrofitBuilder(5);
                retrofitBuilder.baseUrl("https://books.api.example/");
                OkHttpClient client = NovelChapterLoader.httpClient;
                // If NovelChapterLoader.httpClient has not been set yet, this throws
                // NullPointerException with the message "client == null" before anything is built.
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.client(client);
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                return (NovelApi) retrofitBuilder.build().create(NovelApi.class);
            case 1:
                return new LinkedHashMap();
            case 2:
                return app.plugins.NamedFactory.create("io.ktor.client.plugins.SaveBody");
            case 3:
                return app.text.TextFactory.create("toString(...)");
            case 4:
                AlonePlayActivity.Companion.getClass();
                // Cases 4 and 23 both return a new VipDiscountDialog, and cases 5 and 24 both
                // return a new VipExpireDialog.
                return new VipDiscountDialog();
            case 5:
                AlonePlayActivity.Companion.getClass();
                return new VipExpireDialog();
            case 6:
                return new PlaySpeedAdapter(R.layout.item_speed_layout, 0);
            case 7:
                int i = HistoryActivity.DEFAULT_TAB;
                // Cases 7, 9, 10 and 22 each return a new InterstitialAds.
                return new ads.InterstitialAds();
            case 8:
                int i2 = PlayActivity.defaultIndex;
                return new RankPlayAdapter(R.layout.test_item_layout, 0, 0);
            case 9:
                int i3 = SaveActivity.DEFAULT_TAB;
                return new ads.InterstitialAds();
            case 10:
                int i4 = SearchActivity.defaultIndex;
                return new ads.InterstitialAds();
            case 11:
                int i5 = SearchActivity.defaultIndex;
                return new ClearHistoryDialog();
            case 12:
                int i6 = SearchActivity.defaultIndex;
                AppPrefs.INSTANCE.getClass();
                ArrayList data = new ArrayList();
                SharedPreferences prefs = AppPrefs.getPrefs();
                // A missing key gives the empty default, and a null string is also turned into "",
                // so both lead to an empty list without parsing.
                String string = prefs.getString("setSearchHistKey", "");
                if (string == null) {
                    string = "";
                }
                if (string.length() > 0) {
                    try {
                        MySpUtilsGetSearchHistKey1 listType = new MySpUtilsGetSearchHistKey1();
                        // The stored JSON is parsed with the shared Gson and the type from
                        // MySpUtilsGetSearchHistKey1. For example, a stored array of two strings
                        // becomes a two-element list.
                        Object fromJson = AppPrefs.getGson().fromJson(string, listType.getType());
                        // Any exception during parsing or the cast leaves data as the new empty
                        // list, so bad stored JSON reads as no history rather than an error.
                        data = (ArrayList) fromJson;
                    } catch (Exception unused) {
                    }
                }
                return data;
            case 13:
                int i7 = SearchActivity.defaultIndex;
                return new ShortPlayItemProvider(R.layout.item_ser_layout, 0);
            case 14:
                int i8 = SearchActivity.defaultIndex;
                return new ShortPlayCardAdapter(R.layout.item_ser_tj_layout, 0);
            case 15:
                int i9 = SearchActivity.defaultIndex;
                return new TitleAdapter(R.layout.item_search_hist_layout, 0);
            case 16:
                LazyCreator.INSTANCE.getClass();
                // Cases 16 to 20 create nothing; each returns the current value of the named
                // singleton's static field, so repeated calls see whatever that field holds at the
                // time.
                return LazyCreator.value;
            case 17:
                ClickListener.INSTANCE.getClass();
                return ClickListener.value;
            case 18:
                DialogClickListener.INSTANCE.getClass();
                return DialogClickListener.value;
            case 19:
                InterstitialAdLoader.INSTANCE.getClass();
                return InterstitialAdLoader.value;
            case 20:
                JsonParser.INSTANCE.getClass();
                return JsonParser.value;
            case 21:
                MainActivity.Companion.getClass();
                return new ads.VideoUnlockAds();
            case 22:
                MainActivity.Companion.getClass();
                return new ads.InterstitialAds();
            case 23:
                MainActivity.Companion.getClass();
                return new VipDiscountDialog();
            case 24:
                MainActivity.Companion.getClass();
                return new VipExpireDialog();
            case 25:
                MainActivity.Companion.getClass();
                return new TimerBroadcastReceiver();
            case 26:
                return new ShortPlayFeedFragment();
            case 27:
                return new HomeFragment();
            case 28:
                return new MeFragment();
            default:
                // Any index not matched above, for example 29 or -1, returns a new NewAdapter
                // using the item_new_adapter_layout layout.
                return new NewAdapter(R.layout.item_new_adapter_layout, 0);
        }
    }
}
