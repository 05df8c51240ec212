package app.ads.dispatch;

import ads.mediation.RetrofitBuilder;

/** Told when an ad check has answered with the ad to load. */
public interface AdEventSink {
    void onEvent(RetrofitBuilder response);
}
