// Stand-in for an internal type of the Moloco SDK's metrics store (com.moloco.sdk.acm)
// that the app's merged classes name: the kind of a recorded event. Called members only.
package com.moloco.sdk.acm.db;

public enum EventType {
    TIMER,
    COUNT
}
