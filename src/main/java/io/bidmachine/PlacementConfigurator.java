/*
 * Writes one value into a shared placement builder each time it is executed, and action decides
 * which field that value sets. The builder is held by reference, so every change lands on the
 * caller's builder.
 */
package io.bidmachine;

import com.ralrero.protobuf.StringValue;
import com.ralrero.protobuf.Struct;

import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementConfigurator implements Executable {

    // 0 sets the placement id, any other value sets the custom data
    public final int action;
    public final Placement.Builder placementBuilder;

    public PlacementConfigurator(Placement.Builder placementBuilder, int action) {
        this.action = action;
        this.placementBuilder = placementBuilder;
    }

    @Override
    public final void execute(Object data) {
        switch (action) {
            case 0: {
                // For action 0 the data must be a String; other types throw ClassCastException.
                String placementId = (String) data;
                placementBuilder.setPlacementId(StringValue.of(placementId));
                return;
            }
            default: {
                // Other actions expect CustomParams; the params fill a new struct builder first.
                CustomParams customParams = (CustomParams) data;
                Struct.Builder customData = Struct.newBuilder();
                customParams.fillStructBuilder(customData);
                // Custom data is set only when the struct has at least one field, so empty params
                // leave any earlier custom data in place.
                if (customData.getFieldsCount() > 0) {
                    placementBuilder.setCustomData(customData);
                }
                return;
            }
        }
    }
}
