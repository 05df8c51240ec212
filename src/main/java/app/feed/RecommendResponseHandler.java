/*
 * Handles the result of a recommendation request. On a response it parses the body into a
 * RecommendBean with the shared Gson and, for each entry, writes a string of ids to the app
 * preferences. On a failure it only reads the error message.
 */
package app.feed;

import HHHHHHI.HHHIHIHIHHH_2;

import android.content.SharedPreferences;

import app.config.AppPrefs;
import app.config.FeedRecommendProvider;
import app.net.ApiCall;
import app.net.LoadCallback;
import app.net.MediaTypeFactory;

import com.example.syvanix.bean.video.RecommendBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stores the comma-joined recommended ids of each entry of a recommend response
 * in the preferences, keyed by "recommend" plus the entry's key.
 */
public final class RecommendResponseHandler implements LoadCallback {

    @Override
    public void onFailure(ApiCall call, Throwable e) {
        // The message is read and discarded, so nothing is written and any ids saved earlier stay
        // as they are.
        e.getMessage();
    }

    @Override
    public void onResponse(ApiCall call, MediaTypeFactory response) {
        String string = AnalyticsParam.bodyString(AnalyticsParam.INSTANCE, response);
        Gson gson = (Gson) AnalyticsParam.gson.getValue();
        RecommendBean bean = gson.fromJson(string, RecommendBean.class);
        // A null bean, as Gson gives for an empty body, ends handling with nothing written.
        if (bean == null) {
            return;
        }

        Integer sdrun = bean.getSdrun();
        // Only an sdrun of exactly 1 goes on; null or any other value, such as 0, leaves the
        // preferences untouched.
        if (sdrun == null || sdrun != 1) {
            return;
        }

        List<RecommendBean.Dassi> dassiList = bean.getDassi();
        if (dassiList == null) {
            return;
        }

        for (RecommendBean.Dassi dassi : dassiList) {
            String mrain = dassi.getMrain();
            // A missing key becomes empty, and the length check further down then skips the entry.
            if (mrain == null) {
                mrain = "";
            }

            List<RecommendBean.Cbuy> cbuy = dassi.getCbuy();
            String ids = "";
            if (cbuy != null) {
                Iterable<RecommendBean.Cbuy> cbuyIterable = cbuy;

                Collection<String> rinfList = new ArrayList<>();

                for (RecommendBean.Cbuy item : cbuyIterable) {
                    String value = item.getRinf();
                    // Null rinf values are left out, so items a, null, b give the list a, b.
                    if (value != null) {
                        rinfList.add(value);
                    }
                }

                // The kept values are joined with a comma between them, so a, b gives "a,b". A
                // non-null result replaces the empty default.
                String joined = HHHIHIHIHHH_2.HIHHIIHII(
                        (List) rinfList,
                        ",",
                        null,
                        null,
                        null,
                        62
                );
                if (joined != null) {
                    ids = joined;
                }
            }

            // An entry is written only when both the key and the ids are non-empty, so an entry
            // with no usable values never overwrites an older string under its key.
            if (mrain.length() > 0 && ids.length() > 0) {
                FeedRecommendProvider.INSTANCE.getClass();
                AppPrefs.INSTANCE.getClass();

                // Each qualifying entry gets its own editor and apply call, which writes
                // asynchronously; when two entries share a key, the later entry's ids are the ones
                // left.
                SharedPreferences.Editor editor = AppPrefs.getPrefs().edit();
                editor.putString("recommend".concat(mrain), ids);
                editor.apply();
            }
        }
    }
}
