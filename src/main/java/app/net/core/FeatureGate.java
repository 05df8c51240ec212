/*
 * Exposes the global enabled flag stored in BitmapConfigs as a static check.
 */
package app.net.core;

public final class FeatureGate {

    /** 读取全局开关的当前值 */
    public static boolean isEnabled() {
        return BitmapConfigs.enabled;
    }
}
