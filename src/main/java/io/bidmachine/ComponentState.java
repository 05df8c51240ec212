/*
 * Two states, idle or busy, that a component can be in.
 */
package io.bidmachine;

public enum ComponentState {
    Idle,
    Busy
}
