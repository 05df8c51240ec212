package httpcall

/** One call to a server; it can be cancelled. */
interface RemoteCall {
    fun isCanceled(): Boolean

    /** The server's answer to this call: its status code and body text. */
    fun parseResponse(response: okhttp3.Response): RemoteResponse = RemoteResponse(response.code, response.body?.string())
}
