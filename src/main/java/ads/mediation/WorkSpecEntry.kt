package ads.mediation

import androidx.work.Constraints
import androidx.work.Data

/** What a work request is built from: its worker class, constraints and input data. */
class WorkSpecEntry(@JvmField val workerClassName: String) {
    @JvmField
    var constraints: Constraints? = null

    @JvmField
    var input: Data? = null
}
