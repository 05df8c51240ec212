package app.report

import android.app.Activity
import android.view.View
import com.facebook.appevents.internal.AppEventUtility

/** The root view of an activity's window, or null without one. */
object ViewFinder {
    @JvmStatic
    fun findRootView(activity: Activity?): View? = activity?.let { AppEventUtility.getRootView(it) }
}
