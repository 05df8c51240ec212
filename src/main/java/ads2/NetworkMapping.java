package ads2;

import adconfig.AdPlatform;
import reward.AdNetwork;

// Ordinal lookup tables for switches over AdPlatform and AdNetwork.
public abstract class NetworkMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] platformMapping = new int[AdPlatform.values().length];
        try {
            platformMapping[AdPlatform.ADMOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            platformMapping[AdPlatform.ADMOB_PRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = platformMapping;
        int[] networkMapping = new int[AdNetwork.values().length];
        try {
            networkMapping[AdNetwork.TOPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[AdNetwork.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkMapping[AdNetwork.INHOUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = networkMapping;
    }
}
