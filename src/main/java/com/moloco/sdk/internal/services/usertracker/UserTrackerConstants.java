/*
 * Holds a single integer constant, zero, used as a default value.
 */
package com.moloco.sdk.internal.services.usertracker;

/**
 * UserTracker miscellaneous constants.
 */
public final class UserTrackerConstants {
    public static final int defaultValue = 0;
}
