package app.ads;

import adtask.AdDelayedTask;

/**
 * Callbacks for one ad display, from show failure through close.
 */
public interface AdListener2 {

    /**
     * 广告展示失败回调
     *
     * @param adError 错误信息
     */
    void onAdShowFailed(AdDelayedTask adError);

    /**
     * 广告展示回调
     */
    void onAdShow();

    /**
     * 广告点击回调
     */
    void onAdClick();

    /**
     * 广告播放完成回调
     */
    void onAdPlayComplete();

    /**
     * 广告关闭回调
     */
    void onAdClose();
}
