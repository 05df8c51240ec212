// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's merged classes name; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** A close button that composes [content] around itself. */
interface IIIIIHI_2 : HIIIH_2 {
    fun IHIHHHIH(content: Any?, composer: runtime.Composer, changed: Int)
}
