// Stand-in for the InMobi SDK type of the same name, which no registry here serves: no network.
// Called members only.
package com.inmobi.sdk;

/** Told when the SDK's initialisation ends; error is null on success. */
public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
