/*
 * Callback contract reporting whether loading an ad slot succeeded or failed.
 */
package ad.controller;

/**
 * 监听接收广告加载的数据
 */
public interface AdLoadListener2 {

    void onFiveAdLoad(AdSlot adSlot);

    void onFiveAdLoadError(AdSlot adSlot, AdLoadError adLoadError);
}
