// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's merged classes name; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** An ad's controls, such as its close button. */
interface AdControls
