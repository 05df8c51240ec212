/*
 * Holds a single integer constant, zero, used as a default value.
 */
package com.moloco.sdk.internal.services.proto;

/**
 * Proto miscellaneous constants.
 */
public final class ProtoConstants {
    public static final int defaultValue = 0;
}
