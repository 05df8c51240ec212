package coroutines

/** Told when the job it watches has completed. */
interface FeedFragment {
    fun onCompleted()
}
