/*
 * Keeps one holder per Activity in the shared NovelByTypeCompanion.holders map, keyed by the
 * Activity's hash code, and registers or unregisters it as a global layout listener on the
 * Activity's root view. attach gets or creates the holder, starts tracking and calls process once.
 * detach removes the holder from the map and unregisters it if it was tracking. Each step is
 * guarded by CrashGuard at two levels, the holder class and the single holder, and any thrown
 * error is passed to CrashGuard instead of propagating.
 */
package app.ad.visibility

import android.app.Activity
import app.crash.CrashGuard
import app.ui.ActivityViews

/**
 * Starts and stops watching an Activity's view-tree layout changes.
 *
 * Holders are kept per Activity, keyed by the Activity's hash code.
 */
object ActivityLayoutWatcher {

    @JvmStatic
    fun attach(activity: Activity) {
        // detach computes the same key, so both methods find the same map entry.
        val key = activity.hashCode()
        // The holder map is only read while the crash guard has not disabled the holder class.
        var holders: HashMap<Int, NovelByTypeCompanion>? = null
        if (!CrashGuard.isCrashing(NovelByTypeCompanion::class.java)) {
            try {
                holders = NovelByTypeCompanion.holders
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(NovelByTypeCompanion::class.java, e)
            }
        }
        // If the holder map could not be read, holders is null and this returns.
        val holder = holders?.getOrPut(key) {
            // A holder is created only on the first attach for a key, and later calls reuse it
            // along with its isTracking state.
            NovelByTypeCompanion(activity)
        } ?: return
        if (!CrashGuard.isCrashing(NovelByTypeCompanion::class.java)) {
            try {
                if (!CrashGuard.isCrashing(holder)) {
                    try {
                        // Only the call that flips isTracking from false to true registers the
                        // listener, so repeated attach calls do nothing while tracking.
                        if (!holder.isTracking.getAndSet(true)) {
                            val view = ActivityViews.rootView(holder.activityRef.get())
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalLayoutListener(holder)
                                    // process runs once at registration, so the current layout is
                                    // handled without waiting for the next layout pass.
                                    holder.process()
                                } else {
                                    holder.isTracking.set(false)
                                }
                            } else {
                                // With no root view, tracking is undone so a later attach can
                                // retry.
                                holder.isTracking.set(false)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(holder, e)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(NovelByTypeCompanion::class.java, e)
            }
        }
    }

    @JvmStatic
    fun detach(activity: Activity) {
        val key = activity.hashCode()
        var holders: HashMap<Int, NovelByTypeCompanion>? = null
        if (!CrashGuard.isCrashing(NovelByTypeCompanion::class.java)) {
            try {
                holders = NovelByTypeCompanion.holders
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(NovelByTypeCompanion::class.java, e)
            }
        }
        // The entry is removed before unregistering, so the next attach always creates a new
        // holder.
        val holder = holders?.remove(key) ?: return
        if (!CrashGuard.isCrashing(NovelByTypeCompanion::class.java)) {
            try {
                if (!CrashGuard.isCrashing(holder)) {
                    try {
                        // The flag is cleared before the view lookup, so it ends false even if no
                        // live observer is found below.
                        if (holder.isTracking.getAndSet(false)) {
                            val view = ActivityViews.rootView(holder.activityRef.get())
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(holder)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(holder, e)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(NovelByTypeCompanion::class.java, e)
            }
        }
    }
}
