package common

import adstate.AdLoadState

/** The splash screen's branch for each ad load state: 1 shows the ad, 2 goes on without it, 0 waits. */
object WelcomeMappings {
    @JvmField
    val switchMapping = IntArray(AdLoadState.values().size).also {
        it[AdLoadState.LOADED.ordinal] = 1
        it[AdLoadState.FAILED.ordinal] = 2
    }
}
