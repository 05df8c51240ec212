package app.tasks3

import android.os.Handler

/** Holds the handler that its delayed callbacks are posted to and removed from. */
class DBUtil(@JvmField val handler: Handler)
