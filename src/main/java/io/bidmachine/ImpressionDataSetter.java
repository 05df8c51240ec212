/*
 * Writes one value into a ContextualData.ImpressionData.Builder, with the field chosen by the
 * index given at construction; execute casts or converts the value to suit that field.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ImpressionDataSetter implements Executable {
    public final ContextualData.ImpressionData.Builder builder;
    public final int index;

    public ImpressionDataSetter(ContextualData.ImpressionData.Builder builder, int match) {
        this.index = match;
        this.builder = builder;
    }

    @Override
    public final void execute(Object value) {
        String string;
        // Indices 0 and 1 take Integer values and 2 and 3 take Float values; index 4 sets imagency
        // and any higher index sets agency, both from the value's toString().
        switch (index) {
            case 0:
                builder.setImimd(((Integer) value));
                return;
            case 1:
                builder.setImd(((Integer) value));
                return;
            case 2:
                builder.setImwp(((Float) value));
                return;
            case 3:
                builder.setWp(((Float) value));
                return;
            case 4:
                string = value.toString();
                builder.setImagency(string);
                return;
            default:
                string = value.toString();
                builder.setAgency(string);
                return;
        }
    }
}
