/*
 * A mutable per-track record of sample data: arrays of timestamps, sizes, flags and offsets, sync
 * and key flags, timing values and a MetadataBuffer.
 */
package app.mp4.extractor;

import util.MetadataBuffer;

public final class TrackSampleTable {
    public boolean hasSyncSamples;
    public boolean[] keyFlags;
    public long[] sampleOffsets;
    public int[] sampleFlags;
    public int segmentCount;
    public boolean[] syncFlags;
    public DeviceIdProvider sampleSizes;
    public ExperimentFlags experimentFlags;
    public int trackId;
    public long[] timestamps;
    public long startTime;
    public long duration;
    public long offset;
    public boolean isContiguous;
    public boolean hasTimescale;
    public int[] sizes;
    public final MetadataBuffer buffer;

    public TrackSampleTable() {
        // Every array starts empty rather than null, so its length can be read before any samples
        // are stored.
        this.timestamps = new long[0];
        this.sizes = new int[0];
        this.sampleFlags = new int[0];
        this.sampleOffsets = new long[0];
        this.syncFlags = new boolean[0];
        this.keyFlags = new boolean[0];
        this.buffer = new MetadataBuffer();
    }
}
