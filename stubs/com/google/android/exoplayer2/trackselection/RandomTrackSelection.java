// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2.trackselection;

import java.util.Random;

/** Selects one of the definition's tracks at random. */
public final class RandomTrackSelection implements ExoTrackSelection {
    private final int selectedIndex;

    public RandomTrackSelection(ExoTrackSelection.Definition definition, Random random) {
        selectedIndex = definition.tracks.length == 0 ? 0 : definition.tracks[random.nextInt(definition.tracks.length)];
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Makes random selections with one Random. */
    public static final class Factory {
        private final Random random = new Random();

        /** The factory's adaptive selection: a random one over [definition]. */
        public static ExoTrackSelection createAdaptive(Factory factory, ExoTrackSelection.Definition definition) {
            return new RandomTrackSelection(definition, factory.random);
        }
    }
}
