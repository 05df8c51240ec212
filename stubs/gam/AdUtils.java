// Stand-in for an internal type of the BidMachine GAM network adapter under the made-up name that the
// app's merged classes import: no network. Called members only.
package gam;

import com.google.android.gms.ads.AdValue;

import java.lang.reflect.Field;

/** Reads what GAM reports about an ad for BidMachine. */
public final class AdUtils {
    private AdUtils() {
    }

    /** A paid event as BidMachine takes it: the value in micros, its currency and precision. */
    public static final class PaidEvent {
        public final long valueMicros;
        public final String currencyCode;
        public final int precisionType;

        PaidEvent(long valueMicros, String currencyCode, int precisionType) {
            this.valueMicros = valueMicros;
            this.currencyCode = currencyCode;
            this.precisionType = precisionType;
        }
    }

    public static PaidEvent convertAdValue(AdValue adValue) {
        return new PaidEvent(adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType());
    }

    /**
     * Follows the named fields from the ad down to its estimated price; null when one of them is
     * missing or null.
     */
    public static Object readEstimatedPrice(Object ad, String[] path) {
        Object current = ad;
        for (String name : path) {
            if (current == null) {
                return null;
            }
            Field field = null;
            for (Class<?> type = current.getClass(); type != null && field == null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                }
            }
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (Exception e) {
                return null;
            }
        }
        return current;
    }
}
