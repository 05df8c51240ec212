/*
 * Writes one string value into a device builder field picked by a selector, so one Executable
 * class serves six device fields.
 */
package io.bidmachine;

import com.ralrero.protobuf.adcom.Context;

public final class DeviceFieldSetter implements Executable {
    // Chooses which device field receives the value
    public final int selector;
    public final Context.Device.Builder deviceBuilder;

    public DeviceFieldSetter(Context.Device.Builder deviceBuilder, int selector) {
        this.selector = selector;
        this.deviceBuilder = deviceBuilder;
    }

    @Override
    public final void execute(Object obj) {
        // Selectors 0 to 4 pick Ua, Model, Hwv, Lang and Mccmnc in that order; for example,
        // selector 3 calls setLang.
        switch (selector) {
            case 0:
                deviceBuilder.setUa((String) obj);
                return;
            case 1:
                deviceBuilder.setModel((String) obj);
                return;
            case 2:
                deviceBuilder.setHwv((String) obj);
                return;
            case 3:
                deviceBuilder.setLang((String) obj);
                return;
            case 4:
                deviceBuilder.setMccmnc((String) obj);
                return;
            // Any other selector, negative ones included, sets the carrier; a value that is not a
            // String throws ClassCastException in every branch.
            default:
                deviceBuilder.setCarrier((String) obj);
        }
    }
}
