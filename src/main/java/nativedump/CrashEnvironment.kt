package nativedump

import android.content.Context

/** Where a native crash happened: the app's context. */
class CrashEnvironment(val context: Context)
