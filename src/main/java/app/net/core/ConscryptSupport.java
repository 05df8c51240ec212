/*
 * Exposes two static checks: the experiment flag held in ExperimentFlags, and whether the
 * Conscrypt library's runtime version reaches 2.1.
 */
package app.net.core;

import org.conscrypt.Conscrypt;

public final class ConscryptSupport {

    /**
     * 读取实验开关的当前值。
     */
    public static boolean isExperimentEnabled() {
        return ExperimentFlags.enabled;
    }

    /**
     * 判断 org.conscrypt.Conscrypt.version() 是否不低于 2.1.0。
     */
    public static boolean isVersionSupported() {
        Conscrypt.Version v = Conscrypt.version();
        // Outside 2.1, only major and minor decide, so 2.0.9 gives false and 3.0.0 gives true.
        if (v.major() != 2 || v.minor() != 1) {
            return v.major() > 2 || (v.major() == 2 && v.minor() > 1);
        }
        switch (v.patch()) {
            case 0:
                return true;
            default:
                return v.patch() > 0;
        }
    }
}
