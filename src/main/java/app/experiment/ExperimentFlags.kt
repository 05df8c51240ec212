package app.experiment

import android.content.Intent
import app.tasks3.DBUtil

/** Receives the work that deferred tasks hand on: a start command's intent, or a handler holder. */
interface ExperimentFlags {
    fun handleIntent(startId: Int, intent: Intent)

    fun handle(holder: DBUtil, unit: Unit)
}
