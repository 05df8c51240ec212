package callback

/** Told of a call that succeeded, with its [SuccessResult]. */
fun interface SuccessListener {
    fun onSuccess(result: SuccessResult)
}
