/*
 * Runs the Play Core in-app update flow. checkUpdate first installs an update that has already
 * downloaded. Otherwise it starts an immediate flow when one is available and allowed, or resumes
 * one that is already in progress. isUpdate records whether a flow was started. startUpdate
 * launches the flow and replaces any earlier install-state listener; that listener logs the start
 * of the download once and completes the install when the download finishes. close removes the
 * current listener, which otherwise stays registered with the manager.
 */
package com.example.syvanix.utils.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender

import com.example.syvanix.http.AnalysisShorft
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateManager(context: Context) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    private var listener: InstallStateUpdatedListener? = null
    var isStartDownload = false
    var isUpdate = false

    fun checkUpdate(activity: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Download status is checked before availability, so a finished download is
                // installed whatever updateAvailability reports.
                completeUpdate()
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    isUpdate = true
                    AnalysisShorft.sendPointShort("update", "action" to "strat_api")
                    startUpdate(activity, appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else {
                    // Only the immediate type is requested, so an update that allows only another
                    // type starts no flow.
                    isUpdate = false
                }
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An immediate flow that is already running is resumed with the same type.
                isUpdate = true
                AnalysisShorft.sendPointShort("update", "action" to "strat_api")
                startUpdate(activity, appUpdateInfo, AppUpdateType.IMMEDIATE)
            } else {
                isUpdate = false
            }
        }.addOnFailureListener {
            isUpdate = false
        }
    }

    fun startUpdate(
        activity: Activity,
        appUpdateInfo: AppUpdateInfo,
        appUpdateType: Int
    ) {
        try {
            val appUpdateOptions = AppUpdateOptions.newBuilder(appUpdateType).build()
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, activity, appUpdateOptions, UPDATE_REQUEST_CODE
            )

            // Removing the previous listener keeps a single listener registered when startUpdate
            // runs more than once.
            listener?.let { appUpdateManager.unregisterListener(it) }
            listener = InstallStateUpdatedListener { state: InstallState ->
                when (state.installStatus()) {
                    InstallStatus.DOWNLOADING -> {
                        // isStartDownload is never reset here, so start_download is logged at most
                        // once per instance.
                        if (!isStartDownload) {
                            isStartDownload = true
                            AnalysisShorft.sendPointShort(
                                "update",
                                "action" to "start_download"
                            )
                        }
                    }

                    InstallStatus.DOWNLOADED -> {
                        AnalysisShorft.sendPointShort(
                            "update",
                            "action" to "finish_download"
                        )
                        isUpdate = false
                        completeUpdate()
                    }
                }
            }
            appUpdateManager.registerListener(listener!!)
        } catch (e: IntentSender.SendIntentException) {
            isUpdate = false
        }
    }

    fun completeUpdate() {
        AnalysisShorft.sendPointShort("update", "action" to "update_down")
        appUpdateManager.completeUpdate()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    fun close() {
        listener?.let { appUpdateManager.unregisterListener(it) }
    }

    companion object {
        /**
         * Passed to startUpdateFlowForResult, so the activity's result for the flow arrives with
         * this code.
         */
        const val UPDATE_REQUEST_CODE = 1024
    }
}
