// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backpress

import android.view.View

/** The parent view of a view, or null. */
class ParentViewLambda : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = (view as? View)?.parent as? View

    companion object {
        @JvmField val INSTANCE = ParentViewLambda()
    }
}
