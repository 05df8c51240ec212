package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import com.moloco.sdk.internal.services.MraidBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ContextProvider

// Emits only when the bridge accepts the event key and a flow is present.
internal suspend fun RegionConfig.conditionalEmit(eventKey: String) {
    // Copied to a local so the null check and the emit use the same flow.
    val flow = this.flow
    // Either cast throws ClassCastException if the object has another type.
    val hasAd = ((adState as MraidBridge).bridge as ContextProvider).isEligible(eventKey)
    if (hasAd && flow != null) {
        flow.emit(Unit)
    }
}
