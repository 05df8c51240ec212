package click

import android.view.View
import app.dispatch.DataListenerAdapter

/** A click listener ([kind] as the merged classes give it): kind 7, a tap outside the report, closes the report screen. */
class ClickDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as DataListenerAdapter).finish()
    }
}
