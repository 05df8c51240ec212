package loader

import android.content.Context

/** The app's image loader, as its system callbacks know it. */
class RealLoader(val context: Context)
