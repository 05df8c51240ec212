/*
 * Builds a common-type network request. It gathers the common parameter map with a fresh track id
 * and copies it in order into a CommonNetRequest, which it returns as a NetworkService.Request.
 */
package com.kwai.network.adcore

import adapter.NewAdapter
import android.text.TextUtils

class CommonParamsBuilder {

    fun buildCommonParams(): NetworkService.Request {
        // LinkedHashMap keeps the dynamic params in their insertion order for the copy below.
        val params: MutableMap<String, Any?> = LinkedHashMap()

        val dynamicParams = ParamsHelper.buildCommonMap(
            NewAdapter,
            TrackIdGenerator.instance.generate(""),
            null
        )

        params.putAll(dynamicParams)


        val builder: NetRequest = CommonNetRequest()

        builder.requestType = RequestTypes.common

        // Entries with an empty key are skipped; null values are copied as they are.
        for ((key, value) in params) {
            if (!TextUtils.isEmpty(key)) {
                builder.params[key] = value
            }
        }
        return builder
    }
}
