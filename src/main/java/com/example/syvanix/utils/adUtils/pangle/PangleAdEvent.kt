package com.example.syvanix.utils.adUtils.pangle

import android.util.Log

import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils

/**
 * 穿山甲广告事件
 */
object PangleAdEvent {
    // 日志标签
    const val TAG = "PangleAdEvent"
    
    // 广告类型
    const val AD_TYPE_SPLASH = "splash"
    const val AD_TYPE_INTERSTITIAL = "interstitial"
    
    /**
     * 广告展示
     * @param ecpmInfo 广告ecpm数据
     * @param position 广告位置
     * @param adType 广告类型
     * @param duration 广告时长
     * @param dramaId 剧集id
     */
    fun onAdShow(ecpmInfo: PAGAdEcpmInfo?, position: String, adType: String, duration: Float,dramaId: String): Unit? =
        ecpmInfo?.run {
            Log.d(TAG, "onAdShow()")
            // cpm is sent twice: as given, and divided by 1000 as a per-impression value, e.g.
            // 12.5 becomes 0.0125.
            AnalysisShorft.sendAdShowPointShort(position, adType, adnName,
                adUnit, placement, cpm.toDouble(), cpm.toDouble() / 1000, duration, 0,
                getAdFirst(position),dramaId,"pangle")
        }

    /**
     * 广告点击
     * @param ecpmInfo 广告ecpm数据
     * @param position 广告位置
     * @param adType 广告类型
     */
    fun onAdClick(ecpmInfo: PAGAdEcpmInfo?, position: String, adType: String): Unit? =
        ecpmInfo?.run {
            Log.d(TAG, "onAdClick()")
            AnalysisShorft.sendAdClickPointShort(position, adType, adnName,
                adUnit, placement,"pangle", getAdFirst(position))
        }

    /**
     * 广告加载
     * @param adId 广告id
     * @param position 广告位置
     * @param adType 广告类型
     */
    fun onAdLoad(position: String, adId: String, adType: String) {
        Log.d(TAG, "onAdLoad()")
        AnalysisShorft.sendAdReqPointShort(position, adType,adId,"pangle")
    }
    
    /**
     * 广告加载成功
     * @param position 广告位置
     * @param adId 广告id
     * @param adType 广告类型
     * @param loadDuration 广告加载耗时
     */
    fun onAdLoadSuccess(position: String, adId: String, adType: String, loadDuration: Float) {
        Log.d(TAG, "onAdLoadSuccess()")
        AnalysisShorft.sendAdResPointShort(position, adType, adId,loadDuration,"pangle")
    }
    
    /**
     * 广告加载失败
     * @param position 广告位置
     * @param adId 广告id
     * @param adType 广告类型
     * @param loadDuration 广告加载耗时
     * @param errMsg 错误信息
     */
    fun onAdLoadFail(position: String, adId: String, adType: String, loadDuration: Float, errMsg: String) {
        Log.d(TAG, "onAdLoadFail()")
        AnalysisShorft.sendAdResErrPointShort(position, adType, adId, loadDuration,"pangle",errMsg)
    }
    
    /**
     * 获取广告是否是首次展示或点击回传
     */
    fun getAdFirst(source: String):String{
        val adShowFirsOrClickMsg = MySpUtils.adShowFirsOrClickMsg
        var adFirst=source
        // A missing record counts as empty, so source is then treated as first. This is a
        // substring check, so a position contained in a longer listed name also counts as already
        // listed.
        if (!(adShowFirsOrClickMsg?.firstShowType ?: "").contains(source)){
            MySpUtils.adShowFirsMsg=source
        }else{
            adFirst=""
        }
        return adFirst

    }
}
