/*
 * Holds a duration in microseconds and the entries list passed to the constructor, both in final
 * fields.
 */
package app.seek;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SeekTable {
    public final long durationUs;
    public final List entries;

    public SeekTable(long durationUs, ImmutableList entries) {
        this.durationUs = durationUs;
        this.entries = entries;
    }
}
