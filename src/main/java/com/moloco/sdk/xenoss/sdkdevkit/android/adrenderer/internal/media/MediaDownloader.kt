/*
 * Fetches media with a single GET request through the injected network client.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import client.NetworkClient
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.services.ConnectivityService
import http.RequestMethod
import request.RequestBuilder
import request.url
import requestutils.headers
import statement.RequestStatement

class MediaDownloader(
    private val connectivityService: ConnectivityService,
    private val errorReportingService: ErrorReporter,
    private val httpClient: NetworkClient,
) {

    /**
     * Builds the request and runs it at once, returning whatever execute yields for the statement.
     */
    suspend fun downloadMedia(urlString: String) = RequestStatement(
        RequestBuilder().apply {
            url(urlString)
            headers {
                set("Accept-Encoding", "")
            }
            method = RequestMethod.Get
        },
        httpClient,
    ).execute()
}
