package fonts

import android.graphics.Typeface

/** A font request's outcome: [result] 0 with the [typeface], or the failure reason. */
class TypefaceResult(@JvmField val typeface: Typeface?, @JvmField val result: Int)
