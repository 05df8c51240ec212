package app.dialog2

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The loading dialog: a new call replaces the one before it, a delayed one too, so dismissAll leaves none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogTest {
    @Test
    fun delayedLoadingsThatAreDismissedNeverShow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoadingDialog.showLoading(activity, true)
        LoadingDialog.showLoading(activity, true)
        LoadingDialog.dismissAll()
        Thread.sleep(800) // past the delayed calls' 500 ms
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }
}
