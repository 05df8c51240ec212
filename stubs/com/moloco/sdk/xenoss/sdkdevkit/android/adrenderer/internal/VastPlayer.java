// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** A VAST player: its "ad finished" state. */
public class VastPlayer {
    /** A state that a compare-and-set changes. */
    public static final class State {
        private Object value;

        /** Sets the state to [update] when it equals [expect] (null: any). */
        public boolean setValue(Object expect, Object update) {
            if (expect != null && !expect.equals(value)) {
                return false;
            }
            value = update;
            return true;
        }

        public Object getValue() {
            return value;
        }
    }

    public final State finished = new State();
}
