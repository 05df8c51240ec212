// Stand-in for media3's unseekable seek map under the made-up name that the app's merged classes
// import. Called members only.
package position;

import seek.PeriodSource;

/** A stream that can't seek, with the duration it was given. */
public final class UnseekableSeekMap implements PeriodSource {
    private final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
