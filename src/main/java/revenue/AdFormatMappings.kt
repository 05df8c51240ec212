package revenue

import adtypes.AdFormat

/** Which revenue list each ad format goes to: 1 app open, 2 interstitial, 3 rewarded, 0 none. */
object AdFormatMappings {
    @JvmField
    val `$EnumSwitchMapping$0`: IntArray = IntArray(AdFormat.values().size).also {
        it[AdFormat.APP_OPEN.ordinal] = 1
        it[AdFormat.INTERSTITIAL.ordinal] = 2
        it[AdFormat.REWARDED.ordinal] = 3
    }
}
