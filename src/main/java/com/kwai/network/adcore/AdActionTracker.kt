/*
 * Tracks ad actions: each action is reported with the current play time, and two action type codes
 * also trigger listener callbacks. The play-time function is called once per action, when the
 * parameters are built.
 */
package com.kwai.network.adcore

import app.ads.AdListener2
import com.kwai.network.framework.adCommon.model.KNAdInfo

internal class AdActionTracker(
    private val listener: PlayerView?,
    private val adInfo: KNAdInfo?,
    private val sceneId: String?,
    private val callback: AdListener2?,
    private val playTimeInvoke: Function0<Long>
) : ActionListener {

    override fun onAction(action: AdAction) {
        val type = AdUtils.actionType(action.params?.get("ACTION_TYPE"))
        val actionParams = mutableMapOf<String, String>()
        // PLAY_TIME is written before the action's own params are merged in, so an action that
        // carries its own PLAY_TIME replaces the measured value.
        actionParams["PLAY_TIME"] = playTimeInvoke.invoke().toString()
        action.params?.let { actionParams.putAll(it) }
        ActionReporter.report(sceneId, adInfo?.creativeId, type, adInfo?.adTrackInfo, actionParams)
        // Callbacks run only after the report has been sent. For type 1, the player is reset
        // before onAdShow is called.
        when (type) {
            23 -> callback?.onAdPlayComplete()
            1 -> {
                listener?.resetPlayer()
                callback?.onAdShow()
            }
        }
    }
}
