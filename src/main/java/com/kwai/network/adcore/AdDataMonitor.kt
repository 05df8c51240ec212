/*
 * Decides whether a monitoring event is reported. It looks up the event type's rule in the
 * config's rule map and drops unknown types. It samples the rest and runs a report task off the
 * caller's thread.
 */
package com.kwai.network.adcore

import com.kwai.network.library.datamonitor.bean.CheckPointRuleMap
import org.json.JSONObject

internal class AdDataMonitor : DataMonitor {
    override fun report(request: Any?, dataTypeKey: String, extraFiller: ((JSONObject) -> Unit)?) {
        val data = MonitorData(request, dataTypeKey, extraFiller)
        val dataTypeValue = data.config.ruleMap?.get(data.dataTypeKey) as CheckPointRuleMap?
        val params = data.config.params

        if (dataTypeValue == null) {
            SdkLog.debug("AdDataMonitor", "unknown dataType")
            return
        }

        val rate = dataTypeValue.sampleRate
        val r = MonitorRandom.random.nextFloat()

        // nextFloat is in [0,1), so a rate of 0.25 passes about a quarter of draws, and any rate
        // of 1 or more passes every draw.
        if (r <= rate) {
            val task = DataMonitorReportTask(data, params, dataTypeValue)
            SdkHelper.runAsync(task)
        } else {
            SdkLog.debug("AdDataMonitor", "${data.dataTypeKey} not hit data monitor")
        }
    }
}
