package ads.mediation2;

// Switch lookup table keyed by MediationAdType ordinals.
public abstract class AdTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MediationAdType.values().length];
        try {
            // Only ordinal 2 maps to case 1; every other ordinal stays 0.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
