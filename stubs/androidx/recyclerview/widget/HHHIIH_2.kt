// Stand-in for an AndroidX RecyclerView internal under the made-up name that the merged classes use. Called members only.
package androidx.recyclerview.widget

import android.view.View

/** Lays out a list's children. */
abstract class HHHIIH_2 {
    abstract val childCount: Int

    /** The adapter position of [view]. */
    abstract fun getPosition(view: View): Int
}
