package review

import android.app.Activity
import java.io.Closeable

/** A request to show the in-app review: the [activity] it shows over, and the [session] it holds open. */
class ReviewPrompt(@JvmField var activity: Activity?) {
    @JvmField
    var session: Closeable? = null
}
