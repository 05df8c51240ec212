/*
 * Loads a single Mintegral native ad and then forwards view registration and release to whichever
 * handler did the loading. loadAd reads the unit and slot ids from the server parameters and
 * reports a failure through the callback when the context or slot id is missing. Otherwise it uses
 * the bidding handler when a bid response is present and the plain handler when it is not.
 * registerView, unregisterView and getReqId act only on handlers created by loadAd, so before
 * loadAd has run they do nothing or return null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.MintegralAdapterUtils;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.List;
import java.util.Map;

public class NativeBaseAd<T> {

  /**
   * Stays false unless something outside this class sets it, and getReqId returns null while it is
   * false.
   */
  protected boolean isLoadSuccess = false;
  private final PAGMAdLoadCallback<T> mCallback;
  private final PAGMAdConfiguration mConfiguration;
  /**
   * At most one of the two handlers is created by a load, chosen by whether a bid response is
   * present.
   */
  private MBNativeHandler mbNativeHandler;
  private MBBidNativeHandler mbBidNativeHandler;

  public NativeBaseAd(PAGMAdConfiguration configuration, PAGMAdLoadCallback<T> callback) {
    this.mConfiguration = configuration;
    this.mCallback = callback;
  }


  public void loadAd(NativeListener.NativeAdListener listener) {
    BaseBundle serverParameters = mConfiguration.getServerParameters();
    String adUnitId = serverParameters.getString("adn_unit_id");
    String adSlotId = serverParameters.getString("adn_slot_id");

    Context context = mConfiguration.getContext();
    // The context is checked first, so a missing context is reported with code 106 even when the
    // slot id is also missing.
    if (context == null) {
      mCallback.onFailure(MintegralAdapterUtils.getAdapterError(106));
      return;
    }
    // An empty unit id is allowed and normalized to "" before the properties are built; only the
    // slot id is required.
    if (TextUtils.isEmpty(adUnitId)) {
      adUnitId = "";
    }
    if (TextUtils.isEmpty(adSlotId)) {
      mCallback.onFailure(MintegralAdapterUtils.getAdapterError(103));
      return;
    }
    MintegralAdapterUtils.setPAConsent(mConfiguration.getPAConsent());
    Map<String, Object> props = MBNativeHandler.getNativeProperties(adUnitId, adSlotId);
    props.put("videoSupport", true);
    props.put("ad_num",1);
    // An empty or null bid response gives a plain load, and any other string is passed as-is to
    // bidLoad.
    if (TextUtils.isEmpty(mConfiguration.getBidResponse())) {
      mbNativeHandler = new MBNativeHandler(props, context);
      mbNativeHandler.setAdListener(listener);
      mbNativeHandler.load();
    } else {
      mbBidNativeHandler = new MBBidNativeHandler(props, context);
      mbBidNativeHandler.setAdListener(listener);
      mbBidNativeHandler.bidLoad(mConfiguration.getBidResponse());
    }
  }

  public void registerView(View nativeView, List<View> clickableViews, Campaign campaign) {
    if (mbNativeHandler != null) {
      mbNativeHandler.registerView(nativeView, clickableViews, campaign);
    }
    if (mbBidNativeHandler != null) {
      mbBidNativeHandler.registerView(nativeView, clickableViews, campaign);
    }
  }

  public void unregisterView() {
    if (mbNativeHandler != null) {
      mbNativeHandler.release();
    }
    if (mbBidNativeHandler != null) {
      mbBidNativeHandler.bidRelease();
    }
  }

  /**
   * Returns a request id only for the non-bidding handler after a successful load, so a bid load
   * always gives null here.
   */
  public String getReqId() {
    if (mbNativeHandler != null && isLoadSuccess) {
      return mbNativeHandler.getRequestId();
    }
    return null;
  }
}
