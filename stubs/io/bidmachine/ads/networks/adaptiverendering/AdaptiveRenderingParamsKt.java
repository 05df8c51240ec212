// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the made-up names that the
// app's merged classes call; no ad is rendered. Called members only.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;
import java.util.Locale;

/** Turns the rendering protocol's enums into the renderer's names for them (lower case). */
public final class AdaptiveRenderingParamsKt {
    private AdaptiveRenderingParamsKt() {}

    public static Object scaleTypeName(Rendering.Image.ScaleType type) {
        return name(type);
    }

    public static Object taskName(Rendering.Phase.Event.Task.TaskName name) {
        return name(name);
    }

    public static Object viewComponentTypeName(Rendering.Phase.ViewComponent.ViewComponentType type) {
        return name(type);
    }

    public static Object eventName(Rendering.Phase.Event.EventName name) {
        return name(name);
    }

    private static String name(Enum<?> value) {
        return value.name().toLowerCase(Locale.ROOT);
    }
}
