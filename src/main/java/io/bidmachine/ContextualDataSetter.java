/*
 * Executable that writes one value into a ContextualData builder. Type 0 sets the placement from
 * an AdsType's name, and any other type sets the impression data, so the argument's class must
 * match the type.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ContextualDataSetter implements Executable {
    public final int type;
    public final ContextualData.Builder builder;

    public ContextualDataSetter(int type, ContextualData.Builder builder) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void execute(Object param) {
        switch (this.type) {
            case 0:
                this.builder.setPlacement(((AdsType) param).getName());
                break;
            default:
                this.builder.setData((ContextualData.ImpressionData.Builder) param);
                break;
        }
    }
}
