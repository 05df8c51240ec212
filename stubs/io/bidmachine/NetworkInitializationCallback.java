// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine;

/** Hears how a network's initialization ended. */
public interface NetworkInitializationCallback {
    void onSuccess();

    void onFail(String error);
}
