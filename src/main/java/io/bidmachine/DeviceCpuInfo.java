/*
 * Mutable CPU name and vendor fields tied to an owning hardware info store, with constant keys
 * naming each value.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class DeviceCpuInfo {

    @NonNull
    public static final String KEY_NAME = "cpu_name";
    @NonNull
    public static final String KEY_VENDOR = "cpu_vendor";

    public String cpuName;
    public String cpuVendor;

    public final DeviceHwInfoStore owner;

    public DeviceCpuInfo(DeviceHwInfoStore owner) {
        this.owner = owner;
    }

}
