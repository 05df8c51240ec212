/*
 * Writes one value into an App.Builder, with the field chosen by index: 0 sets storecat, 1 passes
 * a String array to TargetingParams.setStringArray, and any other index sets fmwname. The value's
 * runtime type must match the cast for that index.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;

public final class AppSetter implements Executable {
    public final App.Builder builder;
    public final int index;

    public AppSetter(App.Builder builder, int match) {
        this.index = match;
        this.builder = builder;
    }

    @Override
    public final void execute(Object value) {
        switch (index) {
            case 0:
                builder.setStorecat(((String) value));
                return;
            case 1:
                TargetingParams.setStringArray(builder, (String[]) value);
                return;
            default:
                builder.setFmwname(((String) value));
                return;
        }
    }
}
