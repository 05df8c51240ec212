/*
 * Holds two separate tables. AdSdkVendor ordinals map ADMOB to 1 and ADMOB_PRE to 2. AdNetwork2
 * ordinals map TOPON to 1, ADMOB to 2 and INHOUSE to 3. Unlisted constants read 0.
 */
package ads2;

import app.quill.config.AdSdkVendor;
import app.ads.reward.AdNetwork2;

// Ordinal lookup tables for switches over AdSdkVendor and AdNetwork2.
public abstract class NetworkMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] platformMapping = new int[AdSdkVendor.values().length];
        try {
            platformMapping[AdSdkVendor.ADMOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformMapping[AdSdkVendor.ADMOB_PRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = platformMapping;
        // The same case number means different constants in the two tables. For example, 2 is
        // ADMOB_PRE in the first and ADMOB in the second.
        int[] networkMapping = new int[AdNetwork2.values().length];
        try {
            networkMapping[AdNetwork2.TOPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[AdNetwork2.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[AdNetwork2.INHOUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = networkMapping;
    }
}
