package app.config

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import ads.reporting.AdEventReporter
import app.dialog2.QxDialogHelper
import com.example.syvanix.function.BaseActivity2
import com.tracking.RefereeEventTracker

/**
 * Asks for notification permission: the system request on API 33+ the first time, the app's own
 * dialog otherwise. The dialog's open button leads to this app's notification settings.
 */
class MainPresenter(val context: BaseActivity2) {
    val qxDialog: QxDialogHelper by lazy { QxDialogHelper().apply { lastEvent = "" } }

    init {
        qxDialog.tracker = RefereeEventTracker(this)
    }

    /**
     * No request within 12 hours of the last recorded one; only [record] calls record the time.
     */
    fun setActive(record: Boolean) {
        val prefs = AppPrefs.getPrefs()
        if (System.currentTimeMillis() - prefs.getLong("setReqstQxTime", 0L) < 43200000L) return
        if (record) prefs.edit { putLong("setReqstQxTime", System.currentTimeMillis()) }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.areNotificationsEnabled()) return
        if (!prefs.getBoolean("setIsRequstQx", false) && Build.VERSION.SDK_INT >= 33) {
            AdEventReporter.trackEvent("notify_pop", "action" to "show")
            context.getRequestPermissionLauncher().launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            qxDialog.show(context)
        }
    }

    companion object {
        var settingsOpened = false
    }
}
