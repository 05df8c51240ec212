// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.acm) under the made-up name that the
// app's merged classes call: the metrics poster. Called members only.
package com.moloco.sdk.acm.http

import endpoint.EndpointUrl

interface IHHI_2 {
    /** Posts [request] to [url]; the result says whether it went through. */
    suspend fun IIIIIHI(request: IIIHIIHHHI_2, url: EndpointUrl): Result<String>
}
