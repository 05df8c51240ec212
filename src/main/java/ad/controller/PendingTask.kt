/*
 * Runs one of four deferred jobs on a Runnable: seven untyped slots hold the arguments, and
 * taskType picks in run which routine casts and uses them, so what each slot means depends on the
 * type. Types 1 and 2 forward the slots to static MediationServiceImpl routines. Type 0 checks
 * whether an ad can load, then either starts the load or posts an error through the controller's
 * handler. Every other type rebuilds an AccessToken from a refresh result, and the manager's
 * pending-refresh flag is always reset at the end.
 */
package ad.controller

import app.ads.dispatch.AdCallbackDispatcher
import app.ads.dispatch.AdFormat
import app.ads.dispatch.AdRequestParams
import app.ads.dispatch.MultiTypeListener
import ad.sdk.support.AdRequestContext
import app.runner.AdChecker
import app.runner.AdCheckError
import crash.report.CrashReporter
import ads.mediation.AdLoadRequest
import snapshots.RefreshResult
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a
import com.applovin.impl.mediation.h
import com.applovin.impl.q2
import com.applovin.impl.t2
import com.facebook.AccessToken
import android.app.Activity
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean

class PendingTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    taskType: Int
) : Runnable {

    /**
     * Any value other than 0, 1 and 2 takes the access-token branch in run.
     */
    val taskType: Int = taskType

    /**
     * placement is stored in sixth and parameters in third, and run reads them back from those
     * slots for type 1. Changing this order without changing run would break the casts.
     */
    constructor(
        connection: MediationServiceImpl,
        adapterSpec: h,
        placement: String,
        parameters: MaxAdapterParametersImpl,
        callbacks: q2,
        activity: Activity,
        bridge: a.a_2
    ) : this(connection, adapterSpec, parameters, callbacks, activity, placement, bridge, 1)

    override fun run() {
        when (taskType) {
            // The slots are passed in the order first, second, sixth, third, fourth, fifth,
            // seventh, which restores the constructor's parameter order.
            1 -> MediationServiceImpl.IHIHHHIH(
                this.first as MediationServiceImpl,
                this.second as h,
                this.sixth as String,
                this.third as MaxAdapterParametersImpl,
                this.fourth as q2,
                this.fifth as Activity,
                this.seventh as a.a_2
            )
            // Type 2 has no dedicated constructor, so the caller must place t2, h, ViewGroup,
            // androidx.lifecycle.IHIIHIHHIH_2, Activity and a.a_2 in slots two through seven.
            2 -> MediationServiceImpl.IHIIIHIHHIIIH(
                this.first as MediationServiceImpl,
                this.second as t2,
                this.third as h,
                this.fourth as ViewGroup,
                this.fifth as androidx.lifecycle.IHIIHIHHIH_2,
                this.sixth as Activity,
                this.seventh as a.a_2
            )
            0 -> {
                // Type 0 slot layout: first is the AdHost, second the request context, third a
                // load request whose params must be AdRequestParams, fourth the format, fifth the
                // listener, sixth a String and seventh the AdPlacement.
                val controller = this.first as AdHost
                val adRequest2 = this.third as AdLoadRequest
                val placementPath = (adRequest2.params as AdRequestParams).placementId
                val request = this.second as AdRequestContext
                val type = this.fourth as AdFormat

                // When the check passes, the load starts with a dispatcher and a continuation, and
                // the return keeps the error path below from also running.
                if (AdChecker.isLoadable(request, placementPath, type)) {
                    val checker2 = AdCallbackDispatcher(1, controller, this.seventh as AdPlacement)
                    controller.adLoader.loadAd(
                        request, this.sixth as String, adRequest2, type, checker2,
                        AdTaskContinuation(
                            controller, request, adRequest2, type, this.fifth as MultiTypeListener,
                            1
                        )
                    )
                    return
                }

                // When the check fails, the unloadable-bid-response error is posted through the
                // controller's handler, so the listener receives it from the handler rather than
                // inside run.
                val loadError = CrashReporter(
                    21,
                    AdCheckError.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_AD_UNLOADABLE,
                    null, null
                )
                controller.handler.post(
                    ActionRunnable(
                        controller, this.fifth as MultiTypeListener, loadError, request, adRequest2.params as AdRequestParams, type,
                        0
                    )
                )
            }
            else -> {
                // Token slot layout: first the refresh result, second the current token, third the
                // success flag of the permissions call, fourth to sixth the granted, declined and
                // expired permission sets, seventh the manager.
                val token = this.second as AccessToken
                val refreshResult = this.first as RefreshResult
                val permissionsCallSucceeded = this.third as AtomicBoolean
                val permissions = this.fourth as Set<String>
                val declinedPermissions = this.fifth as Set<String>
                val expiredPermissions = this.sixth as Set<String>
                val manager = this.seventh as com.facebook.IIHIIHIHIHII_2
                // The flag is read before the try block so the finally block can clear it on every
                // exit, including the early returns.
                val pendingCurrentAccessTokenRefresh = manager.IIIHIIHHHI
                val notificationToken = refreshResult.accessToken as String?
                val expiresAt = refreshResult.expiresAt
                val dataAccessExpiresInSeconds = refreshResult.dataAccessExpirationTime as Long?
                val graphDomain = refreshResult.graphDomain as String?

                try {
                    // With no current token there is nothing to refresh, so the task ends and only
                    // the flag is cleared.
                    if (com.facebook.IIHIIHIHIHII_2.Companion.IHIHHHIH().IIHIHIIH == null) {
                        return
                    }

                    val previousToken =
                        com.facebook.IIHIIHIHIHII_2.Companion.IHIHHHIH().IIHIHIIH
                    val previousUserId = previousToken?.IIHIIHIHIHII
                    // The refresh applies only when the current token's IIHIIHIHIHII equals the
                    // refreshed token's IIHIIHIHIHII; otherwise the result is discarded.
                    if (previousUserId != token.IIHIIHIHIHII) {
                        return
                    }

                    // A new token is built only if the permissions call succeeded, a new token
                    // string arrived, or expiresAt is nonzero. Otherwise the current token stays
                    // in place.
                    if (permissionsCallSucceeded.get() || notificationToken != null
                        || expiresAt != 0
                    ) {
                        // Expiry priority: absolute expiresAt in seconds (100 becomes
                        // Date(100000)), then expiresIn relative to now (3600 adds 3,600,000 ms),
                        // then the old token's IHIHHHIH.
                        val expires = if (refreshResult.expiresAt != 0) {
                            java.util.Date(refreshResult.expiresAt * 1000L)
                        } else if (refreshResult.expiresIn != 0) {
                            java.util.Date(
                                java.util.Date().time
                                        + (refreshResult.expiresIn * 1000L)
                            )
                        } else {
                            token.IHIHHHIH
                        }

                        // Each field falls back to the old token's value. The three permission
                        // sets are replaced only when the permissions call succeeded, the refresh
                        // time is set to now, and the data-access expiry is converted from
                        // seconds.
                        val newToken = AccessToken(
                            notificationToken ?: token.HIIHHHIHHIIHH,
                            token.IHIIIHIHHIIIH,
                            token.IIHIIHIHIHII,
                            if (permissionsCallSucceeded.get())
                                permissions
                            else
                                token.IIIIIHI,
                            if (permissionsCallSucceeded.get())
                                declinedPermissions
                            else
                                token.IIHIHIIH,
                            if (permissionsCallSucceeded.get())
                                expiredPermissions
                            else
                                token.IIIHIIHHHI,
                            token.HHHHI_3,
                            expires,
                            java.util.Date(),
                            if (dataAccessExpiresInSeconds != null)
                                java.util.Date(dataAccessExpiresInSeconds * 1000L)
                            else
                                token.IHII,
                            graphDomain ?: token.HIHIHIHHIIHIH
                        )

                        com.facebook.IIHIIHIHIHII_2.Companion.IHIHHHIH().IIHIHIIH(
                            newToken, true
                        )
                    }
                } finally {
                    // Runs whether the refresh was applied, skipped or threw.
                    pendingCurrentAccessTokenRefresh.set(false)
                }

            }
        }
    }
}
