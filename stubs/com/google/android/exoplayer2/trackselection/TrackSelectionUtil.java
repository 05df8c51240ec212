// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionUtil {
    private TrackSelectionUtil() {}

    /** Makes the selection of a definition with more than one track. */
    public interface AdaptiveTrackSelectionFactory {
        ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition);
    }
}
