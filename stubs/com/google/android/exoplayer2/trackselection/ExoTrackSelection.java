// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2.trackselection;

/** A selection of tracks from one group. */
public interface ExoTrackSelection {
    /** The group index and the indexes of the selected tracks in it, with the selection's type. */
    final class Definition {
        public final int group;
        public final int[] tracks;
        public final int type;

        public Definition(int group, int[] tracks, int type) {
            this.group = group;
            this.tracks = tracks;
            this.type = type;
        }
    }

    /** The index in the group of the track currently selected. */
    int getSelectedIndex();
}
