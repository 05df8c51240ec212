package retrofit

/** Told how a call ended. */
interface Callback {
    fun onResponse(call: Call, response: Response)

    fun onFailure(call: Call, e: Throwable)
}
