/*
 * Fetches the cloak answer at construction, but only while MySpUtils holds no cloak message, and
 * stores each value the flow emits through AppPrefs. It then hands the Play install referrer to
 * AnalysisShorft together with the stored match message. A stored referrer is passed on directly.
 * Otherwise readReferrer connects to the Install Referrer service, stores the referrer on an OK
 * result and passes it on.
 */
package com.example.syvanix.utils

import app.config.AppPrefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Started once by the Application: asks the cloak service until it has answered once, and reads
 * the Play install referrer once. Both answers are stored, and later starts reuse them.
 */
class MyShortFCloakAndGoogle {
    init {
        if (MySpUtils.getCloakShortMsg().isEmpty()) {
            MainScope().launch {
                AnalysisShorft.cloak().collect { AppPrefs.setCloakShown(it.toString()) }
            }
        }
        val google = MySpUtils.getGoogleShortMsg()
        if (google.isEmpty()) {
            readReferrer()
        } else {
            AnalysisShorft.setGoogleShortMsg(MySpUtils.getMatchShortMsg(), google)
        }
    }

    private fun readReferrer() {
        val client = InstallReferrerClient.newBuilder(MyApplication.instacn).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // A null referrer is stored as an empty string, so the next start finds it
                    // empty and asks the service again.
                    val referrer = client.installReferrer.installReferrer ?: ""
                    MySpUtils.setGoogleShortMSg(referrer)
                    AnalysisShorft.setGoogleShortMsg(MySpUtils.getMatchShortMsg(), referrer)
                }
                // The connection is closed after any setup result. A result other than OK stores
                // nothing, so a later start tries again.
                client.endConnection()
            }

            // A disconnect is ignored and no retry is made in this run.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
