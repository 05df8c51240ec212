/*
 * Mutable holder for a count, a total and a float ratio.
 */
package app.cylaza;

public final class PlaybackStats {

    public int count;

    public float ratio;

    public int total;

    public PlaybackStats() {

    }

}
