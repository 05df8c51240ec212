// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab.utils;

/** Told when a click that an IAB ad handed out has been dealt with. */
public interface IabClickCallback {
    void clickHandled();

    void clickHandleError();
}
