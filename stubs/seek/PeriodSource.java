// Stand-in for media3's seek map under the made-up name that the app's merged classes import.
// Called members only.
package seek;

/** What a media period knows of its stream: its duration and whether it can seek. */
public interface PeriodSource {
    long getDurationUs();

    boolean isSeekable();
}
