/*
 * Fails over to a list of CDN domains, asking each in turn for host config until one succeeds or
 * the list runs out. startFailover sets up the shared state. requestCdn sends one asynchronous
 * request, and its callback either finishes the run through ResetCdnFlagAction or moves to the
 * next domain through RetryCdnAction and advanceCdn. A good response adds new api hosts to
 * NetIdcManager's config and posts a ConfigUpdate. The state is held in plain fields of this
 * object, and isRunning blocks a second run from starting while one is in progress.
 */
package com.kwai.network.adcore

import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import com.kwai.network.framework.adCommon.model.config.AllianceColdConfig
import org.json.JSONObject

/**
 * Requests the host config from the third-party CDN domains one after another.
 */
object ThirdCdnHelper {
    /**
     * The index of the domain being tried. advanceCdn moves it forward after each failure.
     */
    private var currentIndex: Int = 0
    private var isRunning: Boolean = false
    private var cdnDomains: MutableList<String>? = null
    /**
     * Counts the runs that got past the isRunning and empty-list checks. It is never reset here.
     */
    private var retryCount = 0

    fun startFailover(thirdCdnDomains: MutableList<String>?) {
        // Calls made while a run is in progress, or with a null or empty list, return before
        // retryCount is incremented.
        if (isRunning || thirdCdnDomains.isNullOrEmpty()) {
            return
        }

        // The post-increment compares the old value, so the first three accepted calls run (counts
        // 0, 1 and 2). The fourth sees 3, turns off CdnStats, increments the count to 4 and logs
        // 4.
        if (retryCount++ >= 3) {
            CdnStats.enabled = false
            AdLog.w("NetIdcThirdCdnHelper", "requestThirdCdn max count = $retryCount")
            return
        }

        cdnDomains = thirdCdnDomains
        currentIndex = 0
        isRunning = true
        requestCdn(currentIndex, ResetCdnFlagAction, RetryCdnAction)
    }

    private fun requestCdn(index: Int, finished: Function0<Unit>, fallback: Function0<Unit>) {
        // A missing list or an index past the end ends the run with finished, which clears
        // isRunning.
        if (cdnDomains.isNullOrEmpty() || index >= cdnDomains!!.size) {
            finished()
            return
        }
        AdLog.w("NetIdcThirdCdnHelper", "requestCdnNetWork index = $index")
        try {
            val url = cdnDomains?.get(index)
            // A missing NetService or an empty URL ends the whole run instead of moving on to the
            // next domain.
            val client = ServiceManager.get(NetService::class.java) ?: run {
                finished()
                return
            }
            if (url == null || TextUtils.isEmpty(url)) {
                finished()
                return
            }
            val startTimeMillis = System.currentTimeMillis()
            val json = JSONObject()
            json.put("url",url)
            if (CdnStats.enabled) {
                (EventLogger.logger as EventLoggerImpl).logEvent("domain_failover_cdn_reqeust_start", json)
            }
            val request = CdnRequestImpl()
            request.url = url

            // The request is asynchronous, so requestCdn returns at once. From then on, isRunning
            // stays true until a callback calls finished or advanceCdn runs out of domains.
            client!!.execute(request, object : NetService.Callback<AllianceColdConfig.CdnDomainsConfig>(
                AllianceColdConfig.CdnDomainsConfig::class.java
            ) {
                // A transport failure is reported with the response code and exception message,
                // and the next domain is tried.
                override fun onFailure(call: NetService.Call, exception: Exception, info: NetService.Response.Info) {
                    AdLog.w("NetIdcThirdCdnHelper", "requestCdnNetWork onFailure")
                    val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
                    CdnStats.reporter.report(url,false,elapsedTimeMillis,info.code,exception.message)
                    fallback()
                }

                override fun onResponse(
                    call: NetService.Call,
                    body: AllianceColdConfig.CdnDomainsConfig?,
                    info: NetService.Response.Info
                ) {
                    AdLog.w("NetIdcThirdCdnHelper", "requestCdnNetWork onResponse $body")
                    val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis

                    val domains = body?.domains
                    // A null body, or a body with null or empty domains, is treated as a
                    // conversion failure and moves on to the next domain.
                    if (body == null || domains == null || domains.isEmpty()) {
                        CdnStats.reporter.report(url,false,elapsedTimeMillis,0,"Json对象转化异常")
                        fallback()
                        return
                    }
                    // Only the "api" entry of the converted map is used, and it must have at least
                    // one host.
                    val hostConfig = CdnConfigConverter.toMap(body)["api"]

                    val hosts = hostConfig?.hosts
                    if (hosts == null || hosts.isEmpty()){
                        CdnStats.reporter.report(url,false,elapsedTimeMillis,0,"Json对象转化异常")
                        fallback()
                        return
                    }

                    // add the received api hosts missing from the local host list
                    hosts.forEach {
                        val baseConfig = NetIdcManager.configMap()["api"]
                        // The comparison with false is true only when the local api config and its
                        // host list both exist. If either is null, no host is added.
                        if (baseConfig?.hosts?.contains(it) == false) {
                            AdLog.w("NetIdcManager", "updateLocalHostList add host = $it")
                            NetIdcManager.configMap()["api"]?.hosts?.add(it)
                        }
                    }

                    AdLog.w("NetIdcStore", "saveHostConfigByCdn $body")

                    // merge extra hosts
                    body.domains?.apply {
                        // Each received domain gets the local api extra hosts appended. A domain
                        // whose extraHosts is null gets a new list first. The ConfigUpdate is
                        // posted even when there are no local extra hosts.
                        if (this.isNotEmpty()) {
                            val filterExtraHosts = NetIdcManager.configMap()["api"]?.extraHosts
                            if (filterExtraHosts != null && filterExtraHosts.isNotEmpty()) {
                                for (domain in this) {
                                    if (domain.extraHosts == null) {
                                        domain.extraHosts = ArrayList()
                                    }
                                    domain.extraHosts?.addAll(filterExtraHosts)
                                }
                            }
                            AdUtils.post(ConfigUpdate(body))
                        }
                    }

                    // A success is reported with code 0, and finished ends the run without trying
                    // the remaining domains.
                    CdnStats.reporter.report(url,true,elapsedTimeMillis,0,null)

                    finished()
                }
            })
        } catch (throwable: Exception) {
            // Exceptions thrown while the request is being set up end the run through finished, so
            // the remaining domains are not tried.
            AdLog.e("NetIdcThirdCdnHelper", "requestCdnNetWork error", throwable)
            finished()
        }
    }

    internal object ResetCdnFlagAction : Function0<Unit> {
        override fun invoke() {
            // Clears only the running flag; currentIndex and cdnDomains keep their last values
            // until the next startFailover.
            isRunning = false
        }
    }

    /**
     * Move to the next CDN when the current attempt fails.
     */
    internal object RetryCdnAction : Function0<Unit> {
        override fun invoke() {
            advanceCdn()
        }
    }

    /**
     * Switch to the next configured CDN domain.
     */
    private fun advanceCdn() {
        // The index is increased before the check. With three domains, a failure on index 2 raises
        // it to 3, which is not less than 3, so the run stops with isRunning false.
        if (++currentIndex >= (cdnDomains?.size ?: 0)) {
            isRunning = false
        } else {
            requestCdn(currentIndex, ResetCdnFlagAction, RetryCdnAction)
        }
    }
}
