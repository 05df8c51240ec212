package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IlrdConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge

/**
 * Fields are fixed at construction, so repeated send() calls emit equal configs built from the
 * same values.
 */
class MraidCommandSender(
    val context: CloudDbHelper,
    val shouldOpen: Boolean,
    val bridge: MraidBridge
) {
    // Publishes a new command, built from the open flag and the bridge, to the context's state flow
    suspend fun send() {
        // send() finishes only after emit returns, so callers wait until the dispatcher has taken
        // the config.
        context.messageDispatcher.emit(
            IlrdConfig(
                shouldOpen = shouldOpen,
                bridge = bridge
            )
        )
    }
}
