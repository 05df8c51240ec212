/*
 * Writes one value into an Android platform data builder. The value's type and the builder field
 * it fills are chosen by the kind given at construction.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.InitRequest;

public final class AndroidPlatformDataSetter implements Executable {

    public final int kind;
    @NonNull
    public final InitRequest.AndroidPlatformData.Builder builder;

    public AndroidPlatformDataSetter(@NonNull InitRequest.AndroidPlatformData.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void execute(@NonNull Object param) {
        // Kind 0 casts the param to Integer and sets the minimum API level. Any other kind casts
        // it to String and sets the Kotlin version, so a param of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                int minApiLevel = (Integer) param;
                builder.setMinApiLevel(minApiLevel);
                break;
            default:
                builder.setKotlinVersion((String) param);
                break;
        }
    }
}
