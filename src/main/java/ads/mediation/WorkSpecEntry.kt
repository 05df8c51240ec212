package ads.mediation

import androidx.work.HHHHI_2
import androidx.work.IHII_2

/** What a work request is built from: its worker class, constraints and input data. */
class WorkSpecEntry(@JvmField val workerClassName: String) {
    @JvmField
    var constraints: HHHHI_2? = null

    @JvmField
    var input: IHII_2? = null
}
