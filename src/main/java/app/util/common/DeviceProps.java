package app.util.common;

public abstract class DeviceProps {
    public static String getPropMethod;

    static {
        // Looks up SystemProperties.get reflectively; a failure is logged rather than rethrown.
        try {
            Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        } catch (Throwable error) {
            DBUtil.log("DeviceUtil", "sGetProp init failed ex: " + error.getMessage());
        }
    }

    public DeviceProps() {
    }
}
