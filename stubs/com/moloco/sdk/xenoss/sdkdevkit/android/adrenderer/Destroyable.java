// Stand-in for an internal type of the Moloco SDK's ad renderer that the app's
// merged classes implement: something that can be destroyed. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface Destroyable {
    void destroy();
}
