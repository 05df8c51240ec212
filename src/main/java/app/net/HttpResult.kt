package app.net

import app.http.HeaderMap
import app.http.Protocol
import app.http.Status
import app.request.RequestBody
import kotlin.coroutines.CoroutineContext

/** A response as the call takes it: status, request time, headers, protocol, body and the call's context. */
class HttpResult(
    @JvmField val status: Status,
    @JvmField val requestTime: RequestBody,
    @JvmField val headers: HeaderMap,
    @JvmField val protocol: Protocol,
    @JvmField val body: Any,
    @JvmField val callContext: CoroutineContext,
)
