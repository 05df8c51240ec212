package ads

import adinfo.AdConfig

/** An ad object that knows the unit settings it was loaded for. */
interface AdHolder {
    val adConfig: AdConfig
}
