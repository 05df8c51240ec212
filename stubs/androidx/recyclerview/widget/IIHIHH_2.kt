// Stand-in for an AndroidX RecyclerView internal under the made-up name that the merged classes use. Called members only.
package androidx.recyclerview.widget

/** The state of a list: its item count. */
abstract class IIHIHH_2 {
    /** The number of items. */
    abstract fun IIIIIHI(): Int
}
