// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the handler its adapters
// report errors to. Called members only.
package com.unity3d.scar.adapter.common;

public interface ScarErrorHandler {
    void handleError(ScarAdapterError error);
}
