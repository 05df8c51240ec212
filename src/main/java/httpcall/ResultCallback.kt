package httpcall

/** Told how a call ended. */
interface ResultCallback {
    fun onResponse(call: RemoteCall, response: RemoteResponse)

    fun onFailure(call: RemoteCall, cause: Throwable)
}
