package app.work.constraints

import androidx.work.Logger

abstract class WorkConstraintsTag {

    companion object {
        @JvmField
        val kind: Int = 0

        init {
            // The prefixed tag is built but not kept
            Logger.tagWithPrefix("WorkConstraintsTracker")
        }
    }
}
