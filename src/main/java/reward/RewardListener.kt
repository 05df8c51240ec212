package reward

/** Told when the user has earned an ad's reward. */
interface RewardListener {
    fun onRewarded()
}
