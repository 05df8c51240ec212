/*
 * Builds a lookup indexed by enum ordinal that holds 1 for SUPPORT, 2 for NOT_SUPPORT and 0
 * elsewhere. A constant that is missing at run time throws NoSuchFieldError, which is caught, so
 * its slot stays 0.
 */
package app.home;

import com.bytedance.sdk.shortplay.api.PSSDK;

// Maps PSSDK.ServiceAvailableResult ordinals to switch indices
public abstract class ServiceAvailabilityMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[PSSDK.ServiceAvailableResult.values().length];
        try {
            is[PSSDK.ServiceAvailableResult.SUPPORT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PSSDK.ServiceAvailableResult.NOT_SUPPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
