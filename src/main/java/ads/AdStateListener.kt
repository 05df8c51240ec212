package ads

/** Told when a full-screen ad closes and when its flow has finished. */
interface AdStateListener {
    fun onAdClosed()

    fun onAdFinished()
}
