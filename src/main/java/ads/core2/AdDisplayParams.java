/*
 * Holds the fixed inputs for showing one ad: the ad source, painter state, slot index, fullscreen
 * flag, orientation, region config and clock. It also has two listener fields that are assigned
 * after construction.
 */
package ads.core2;

import app.callbacks.NewAdapter;

import region.DialogClickListener;
import region.RegionConfig;

import source.AdSource;
import source.PainterState;

import clock.Clock;

import listeners.StateChangeListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdDisplayParams
{
    @NotNull
    public static final AnalyticsTracker Companion = new AnalyticsTracker();
    public final RegionConfig adLoader;
    public final AdSource adSource;
    public final Clock clock;
    public final boolean isFullscreen;
    public final List itemList;
    public final PainterState layoutParams;
    public final int orientation;
    /**
     * renderer and stateListener are the only non-final fields, and the constructor leaves both
     * null.
     */
    public DialogClickListener renderer;
    public final int slotIndex;
    public StateChangeListener stateListener;

    public AdDisplayParams(AdSource adSource, PainterState painterState, int i, boolean z, int i2, RegionConfig regionConfig, Clock clock) {
        NewAdapter newAdapter = NewAdapter.INSTANCE;
        this.adSource = adSource;
        this.layoutParams = painterState;
        this.slotIndex = i;
        this.isFullscreen = z;
        this.orientation = i2;
        this.adLoader = regionConfig;
        this.clock = clock;
        // itemList is always the shared NewAdapter.INSTANCE rather than a constructor argument.
        this.itemList = newAdapter;
        // The check runs after every field is assigned, so a slot index of 0 or below, such as 0,
        // throws IllegalStateException and no instance escapes.
        if (i <= 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }
}
