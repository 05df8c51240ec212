/*
 * Makes track ids by joining app id, placement id, a random UUID and TrackIdSuffix with "#". It
 * encodes the result as URL-safe Base64 without padding or line breaks. A null app or placement id
 * becomes an empty segment, as in "#p1#...".
 */
package com.kwai.network.adcore

import android.os.SystemClock
import android.util.Base64
import java.util.UUID

class TrackIdGenerator {
    companion object {
        @JvmField
        val instance = TrackIdGenerator()
    }

    fun generate(placementId: String?): String {
        val key = buildString {
            append(SdkHelper.sdkConfig?.appId ?: "")
            append("#")
            append(placementId ?: "")
            append("#")
            append(UUID.randomUUID())
            append("#")
            append(TrackIdSuffix.get())
        }
        return try {
            Base64.encodeToString(
                key.toByteArray(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If encoding throws, the milliseconds since boot are returned instead.
            SystemClock.elapsedRealtime().toString()
        }
    }
}
