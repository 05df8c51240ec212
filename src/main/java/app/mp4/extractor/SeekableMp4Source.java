/*
 * A Seeker whose untyped source and holder fields are cast per method, to AdConfig2 and
 * EpisodeItem, while start and end hold positions.
 */
package app.mp4.extractor;

import app.ad.AdConfig2;
import app.ad.OpenResult;
import app.ad.SeekMap;
import app.ogg.Seeker;

import ads.mediation.EpisodeItem;

import seeking.AdLayoutHolder;

import util.Assertions;
import util.Util2;

import upstream.DataSource;

public final class SeekableMp4Source implements Seeker {
    public long start;
    public long end;
    public Object source;
    public Object holder;

    public SeekableMp4Source(long startPosition, int length) {
        Assertions.checkState(((DataSource) this.source) == null);
        this.start = startPosition;
        // A start of 1000 with length 24 gives an end of 1024.
        this.end = startPosition + length;
    }

    public SeekableMp4Source(String str, byte[] bArr, long j, long j2) {
        this.source = str;
        this.holder = bArr;
        this.start = j;
        this.end = j2;
    }

    public SeekableMp4Source() {
    }

    @Override // app.ogg.Seeker
    public long readSeekPosition(OpenResult openResult) {
        // Returns the pending end once, encoded as -(end + 2), then -1 until startSeek sets it
        // again: an end of 100 gives -102 and resets end to -1.
        long j = this.end;
        if (j >= 0) {
            this.end = -1L;
            return -(j + 2);
        }
        return -1L;
    }

    @Override // app.ogg.Seeker
    public SeekMap createSeekMap() {
        Assertions.checkState(this.start != -1);
        return new AdLayoutHolder((AdConfig2) this.source, this.start, 1);
    }

    @Override // app.ogg.Seeker
    public void startSeek(long timeUs) {
        EpisodeItem episodeItem = (EpisodeItem) this.holder;
        long[] jArr = (long[]) episodeItem.timestamps;
        // Sets end to the holder's timestamp at the index that Util2.binarySearch finds for
        // timeUs.
        this.end = jArr[Util2.binarySearch(jArr, timeUs, true)];
    }
}
