package c

import com.example.syvanix.bean.AdPlatform

/**
 * The platform gate: when it is on, a group of several units loads only the units of `platform`
 * (platformOnDisable, set at SyvaNix's init). It is off unless the app turns it on.
 */
object AdConfig {
    var enabled = false
    var platformOnDisable: AdPlatform = AdPlatform.TOPON
    val platform: AdPlatform get() = platformOnDisable

    fun isPlatformGated(): Boolean = enabled
}
