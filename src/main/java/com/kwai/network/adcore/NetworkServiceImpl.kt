/*
 * Fronts the network service held by NetworkServiceHolder. post wraps the caller's listener in a
 * ResponseListenerWrapper and submits a NetworkPostTask to NetworkExecutor, which forwards the
 * request to the held service. When the holder is empty, getCurrentHost returns an empty string
 * and the task only logs. A throw from the service increments the wrapper's shared failure and
 * exception counters and reaches the listener as a failure with error code -1.
 */
package com.kwai.network.adcore

import android.text.TextUtils

class NetworkServiceImpl : NetworkService {

    override fun getCurrentHost(): String {
        val networkService = NetworkServiceHolder.instance.get()
        if (networkService != null) {
            return networkService.currentHost
        } else {
            SdkLog.error("NetworkService", "network service is null")
        }
        return ""
    }

    override fun <T_RESP> post(
        request: NetworkService.Request?,
        listener: NetworkService.Listener<T_RESP>?
    ) {
        // 外层传入 NetworkService.Listener<T>, 内层处理需要 ResponseListenerWrapper, 由此转换.
        val pureRespListener = ResponseListenerWrapper(listener)
        NetworkExecutor.executor.submit(
            NetworkPostTask(
                request,
                pureRespListener
            )
        )
    }

    class NetworkPostTask(
        private val context: NetworkService.Request?,
        private val listener: ResponseListenerWrapper<*>,
    ) : Runnable {
        override fun run() {
            if (context != null) {
                val laneHeader = "";
                if (!TextUtils.isEmpty(laneHeader)) {
                    (context as NetRequest).headers.put(
                        "trace-context", "{\"laneId\":\"" + laneHeader.toString() + "\"}"
                    );
                }
            }
            val networkService = NetworkServiceHolder.instance.get()
            // The holder is checked on the executor thread when the task runs, not when post is
            // called.
            if (networkService != null) {
                try {
                    networkService.post(context, listener)
                } catch (throwable: Throwable) {
                    SdkLog.error("NetworkService", "network service post error", throwable)
                    // Wrapping gives the listener an Exception even when the service threw an
                    // Error.
                    val exception = RuntimeException(throwable)
                    ResponseListenerWrapper.failureCount++
                    ResponseListenerWrapper.exceptionCount++
                    SdkLog.error("NetworkService", "onNetWorkException " + exception.message)
                    listener.onFailure(context, exception, NetworkService.Listener.ErrorResponse(-1))
                    listener.trackEvent("onFailure", context, exception)
                }
            } else {
                SdkLog.error("NetworkService", "network service is null")
            }
        }
    }
}
