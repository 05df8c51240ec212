package androidx.work.impl.background.systemalarm;

/**
 * WorkManager's constraint proxy receivers and the update receiver's log tag, which WorkManager
 * keeps in its package.
 */
public final class ConstraintProxies {
    public static final Class<?> BATTERY_NOT_LOW = ConstraintProxy.BatteryNotLowProxy.class;
    public static final Class<?> BATTERY_CHARGING = ConstraintProxy.BatteryChargingProxy.class;
    public static final Class<?> STORAGE_NOT_LOW = ConstraintProxy.StorageNotLowProxy.class;
    public static final Class<?> NETWORK_STATE = ConstraintProxy.NetworkStateProxy.class;
    public static final String UPDATE_RECEIVER_TAG = ConstraintProxyUpdateReceiver.TAG;

    private ConstraintProxies() {
    }
}
