// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) that the
// app's merged classes call: the metrics poster. Called members only.
package com.moloco.sdk.acm.http

import endpoint.EndpointUrl

interface MetricsHttpClient {
    /** Posts [request] to [url]; the result says whether it went through. */
    suspend fun post(request: MetricsRequestBody, url: EndpointUrl): Result<String>
}
