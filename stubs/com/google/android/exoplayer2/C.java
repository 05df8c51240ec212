// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2;

/** ExoPlayer's constants. */
public final class C {
    private C() {}

    public static final long MICROS_PER_SECOND = 1000000L;
}
