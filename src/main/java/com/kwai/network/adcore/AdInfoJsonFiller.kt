/*
 * Function object that writes the ad's campaign, unit, creative and source-type fields into a
 * given JSON object, matching the extra-filler shape that AdDataMonitor.report accepts.
 */
package com.kwai.network.adcore

import com.kwai.network.framework.adCommon.model.KNAdInfo
import org.json.JSONObject

class AdInfoJsonFiller(private val adInfo: KNAdInfo) : (JSONObject) -> Unit {
    override fun invoke(props: JSONObject) {
        props.apply {
            put("campaignId", adInfo.campaignId)
            put("unitId", adInfo.unitId)
            put("creativeId", adInfo.creativeId)
            put("sourceType", adInfo.sourceType)
        }
    }
}
