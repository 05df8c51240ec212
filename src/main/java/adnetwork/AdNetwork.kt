package adnetwork

import java.util.Locale

/** The ad networks that fill the app's units. */
enum class AdNetwork {
    ADMOB, FACEBOOK, PANGLE, TOPON, TRADPLUS, MOLOCO;

    /** The network's name as reports send it. */
    fun platformName(): String = name.lowercase(Locale.ROOT)
}
