/*
 * Function object that fills a parameter map with the compote value and three entries whose keys
 * come from AnalysisShorft.getPrefix, then passes that same map on to the callback.
 */
package com.example.syvanix.utils

import com.example.syvanix.http.AnalysisShorft

class CompoteParamsSetter(private val compote: String, private val callback: (MutableMap<String, Any?>) -> Unit)
    : (MutableMap<String, Any?>) -> Unit {
    private fun setParams(map: MutableMap<String, Any?>) {
        map["compote"] = compote
        map[AnalysisShorft.getPrefix("reffer")] = AnalysisShorft.adjustshort
        map[AnalysisShorft.getPrefix("keyword_ref_url")] = AnalysisShorft.googleshort
        map[AnalysisShorft.getPrefix("keyword_ref")] = AnalysisShorft.matchshort

        // The callback runs only after all four puts, so it sees them; any earlier values under
        // these keys are overwritten.
        callback(map)
    }
    override fun invoke(map: MutableMap<String, Any?>) {
        setParams(map)
    }


}
