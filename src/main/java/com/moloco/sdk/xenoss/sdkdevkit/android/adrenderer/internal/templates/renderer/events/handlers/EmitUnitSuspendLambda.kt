/*
 * Pushes a bare Unit signal into the helper's unitFlow, suspending if needed.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

internal suspend fun CloudDbHelper.emitUnit() {
    this.unitFlow.emit(Unit)
}
