/*
 * Looks up the hidden SystemProperties.get(String) method by reflection once, at class load. If
 * that fails, it logs and leaves getPropMethod null.
 */
package app.util.common;

import java.lang.reflect.Method;

public abstract class DeviceProps {
    public static Method getPropMethod;

    static {
        try {
            getPropMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        } catch (Throwable error) {
            DBUtil.log("DeviceUtil", "sGetProp init failed ex: " + error.getMessage());
        }
    }

    public DeviceProps() {
    }
}
