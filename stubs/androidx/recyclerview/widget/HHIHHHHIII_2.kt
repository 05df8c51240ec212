// Stand-in for an AndroidX RecyclerView internal under the made-up name that the merged classes use. Called members only.
package androidx.recyclerview.widget

import android.view.View

/** Measures children along the list's orientation. */
abstract class HHIHHHHIII_2 {
    /** The end of [view] with its decorations. */
    abstract fun IIIIIHI(view: View): Int

    /** The start of [view] with its decorations. */
    abstract fun HIIHHHIHHIIHH(view: View): Int

    /** The space for children. */
    abstract fun HHHI(): Int

    /** The start after the padding. */
    abstract fun HIHIHIHHIIHIH(): Int
}
