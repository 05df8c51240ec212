package c

import com.example.syvanix.bean.AdPlatform

/**
 * The platform gate: when it is on, a group of several units loads only the units of `platform`
 * (set at SyvaNix's init). It is off unless the app turns it on.
 */
object AdConfig {
    var enabled = false
    var platform: AdPlatform = AdPlatform.TOPON

    fun isPlatformGated(): Boolean = enabled
}
