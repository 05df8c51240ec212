// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import. No ad is rendered. Called members only.
package io.bidmachine.rendering.internal.animation;

/** An ad view's animation; its end actions run once it is done (at once, as nothing animates here). */
public class a {
    public static void withEndAction(a animation, Runnable endAction) {
        endAction.run();
    }
}
