// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's merged classes name; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

/** Recomposes an ad's content with the same arguments. */
class RecomposeAdContent(
    @JvmField val activity: android.app.Activity,
    @JvmField val adViewModel: Any?,
    @JvmField val adContent: Any?,
    @JvmField val closeButton: Any?,
    @JvmField val changed: Int,
    @JvmField val id: Int
)
