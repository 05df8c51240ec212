/*
 * Seeks in an Ogg stream by granule position through a state machine in state, advanced by
 * repeated read calls. A non-negative return is a byte position the caller must move to before
 * calling again; -1 means there is nothing to do; -(lowGranule + 2) ends a seek. From state 0 the
 * seeker jumps near the payload end and walks pages to learn totalGranules. startSeek then selects
 * state 2, which narrows the byte range [lowPosition, highPosition) by interpolation, followed by
 * state 3, which steps page by page to the target. One shared PageReader holds the header of the
 * page just read.
 */
package app.ogg;

import app.ad.ExtractorInput;
import app.ad.SeekMap;
import app.util.Assertions;
import app.util.Util;

import java.io.EOFException;
import java.io.IOException;

public final class DefaultOggSeeker implements OggSeeker {
    public final PageReader pageReader;
    public long startPosition;
    /**
     * 0 = total length unknown, 1 = scanning for the last page, 2 = interpolating, 3 = linear page
     * skip, 4 = idle.
     */
    public int state;
    public long targetGranule;
    public long totalGranules;
    public final StreamReader input;
    public final long payloadStartPosition;
    public final long payloadEndPosition;
    public long lowGranule;
    public long highGranule;
    public long lowPosition;
    public long highPosition;

    /**
     * Requires 0 <= j < j2. When j3 equals the payload length (e.g. 0..1000 with j3 = 1000) or z5
     * is set, j4 is taken as totalGranules and the length scan is skipped by starting in state 4.
     */
    public DefaultOggSeeker(StreamReader streamReader, long j, long j2, long j3, long j4, boolean z5) {
        Assertions.checkArgument(j >= 0 && j2 > j);
        this.input = streamReader;
        this.payloadStartPosition = j;
        this.payloadEndPosition = j2;
        if (j3 == j2 - j || z5) {
            this.totalGranules = j4;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageReader = new PageReader();
    }

    @Override
    public final SeekMap createSeekMap() {
        // Returns null until the length scan has produced a nonzero granule count.
        if (this.totalGranules != 0) {
            return new OggSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long j) {
        // Clamps the target into range; with 48000 granules, a request for 60000 becomes 47999.
        this.targetGranule = Util.constrainValue(j, 0, this.totalGranules - 1);
        this.state = 2;
        this.lowPosition = this.payloadStartPosition;
        this.highPosition = this.payloadEndPosition;
        this.lowGranule = 0L;
        this.highGranule = this.totalGranules;
    }

    @Override
    public final long read(ExtractorInput extractorInput) throws IOException {
        int i = this.state;
        PageReader pageReader = this.pageReader;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            return -1L;
                        }
                        throw new IllegalStateException();
                    }
                } else {
                    long j = this.lowPosition;
                    long j2 = this.highPosition;
                    if (j != j2) {
                        long position = extractorInput.position;
                        // When no page starts before highPosition, the search retries from
                        // lowPosition; if the scan already began there, no page exists in the
                        // range.
                        if (!pageReader.populate(extractorInput, j2)) {
                            j = this.lowPosition;
                            if (j == position) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            pageReader.readPageHeader(extractorInput, false);
                            extractorInput.peekPosition = 0;
                            long j4 = this.targetGranule;
                            long j5 = pageReader.granulePosition;
                            long j6 = j4 - j5;
                            int i2 = pageReader.headerSize + pageReader.bodySize;
                            // A target fewer than 72000 granules past this page's granule (e.g.
                            // 100000 vs 50000) counts as close enough and goes to the linear skip.
                            // A larger gap, or a target before the page, shrinks the range
                            // instead.
                            if (j6 < 0 || j6 >= 72000) {
                                if (j6 < 0) {
                                    this.highPosition = position;
                                    this.highGranule = j5;
                                } else {
                                    this.lowPosition = extractorInput.position + i2;
                                    this.lowGranule = j5;
                                }
                                long j7 = this.highPosition;
                                j = this.lowPosition;
                                // Under 100000 bytes left, the range collapses onto lowPosition;
                                // the next call then sees low == high and switches to linear
                                // skipping.
                                if (j7 - j < 100000) {
                                    this.highPosition = j;
                                } else {
                                    // Interpolate the byte position of the target granule within the remaining range.
                                    long j8 = j6 <= 0 ? 2L : 1L;
                                    // Backs off one page length from the current position, or two
                                    // when the target is at or before this page. It then adds the
                                    // byte range scaled by the granule offset: a 1000000-byte
                                    // range with 300000 of 1000000 granules left adds 300000. The
                                    // result is clamped to [low, high - 1].
                                    long position2 = extractorInput.position - (i2 * j8);
                                    j = Util.constrainValue((j7 - j) * j6 / (this.highGranule - this.lowGranule) + position2, j, j7 - 1);
                                }
                            } else {
                                j = -1;
                            }
                        }
                    } else {
                        j = -1;
                    }
                    if (j != -1) {
                        return j;
                    }
                    // No further jump is needed, so the seek continues by reading pages in order
                    // from the current position.
                    this.state = 3;
                }
                while (true) {
                    pageReader.populate(extractorInput, -1L);
                    pageReader.readPageHeader(extractorInput, false);
                    // The first page past the target ends the search; peekPosition is reset so
                    // that page is read again normally.
                    if (pageReader.granulePosition > this.targetGranule) {
                        extractorInput.peekPosition = 0;
                        this.state = 4;
                        // Encoded as -(granule + 2) so the result can clash with neither -1 nor a
                        // byte position; lowGranule 0 gives -2.
                        return -(this.lowGranule + 2);
                    }
                    extractorInput.skipFully(pageReader.headerSize + pageReader.bodySize);
                    // Low bounds advance to the end of each page that does not pass the target.
                    this.lowPosition = extractorInput.position;
                    this.lowGranule = pageReader.granulePosition;
                }
            }
        } else {
            // Remembers where reading was so the final return can send the caller back there.
            this.startPosition = extractorInput.position;
            this.state = 1;
            // Jump close to the end of the payload to find the last page.
            long j11 = this.payloadEndPosition - 65307;
            if (j11 > this.startPosition) {
                return j11;
            }
        }
        // Clears the header fields so a stale granule from earlier pages cannot become the total.
        pageReader.headerType = 0;
        pageReader.granulePosition = 0L;
        pageReader.pageSegmentCount = 0;
        pageReader.headerSize = 0;
        pageReader.bodySize = 0;
        // Not even one page can be read from here.
        if (!pageReader.populate(extractorInput, -1L)) {
            throw new EOFException();
        }
        pageReader.readPageHeader(extractorInput, false);
        extractorInput.skipFully(pageReader.headerSize + pageReader.bodySize);
        long j13 = pageReader.granulePosition;
        // Header type flag 4 marks the last page of the stream.
        while ((pageReader.headerType & 4) != 4 && pageReader.populate(extractorInput, -1L) && extractorInput.position < this.payloadEndPosition
                && pageReader.readPageHeader(extractorInput, true)) {
            int i4 = pageReader.headerSize + pageReader.bodySize;
            try {
                extractorInput.skipFully(i4);
            } catch (EOFException unused) {
                break;
            }
            j13 = pageReader.granulePosition;
        }
        // The last page's granule becomes the stream length; returning startPosition moves the
        // caller back to where the scan began.
        this.totalGranules = j13;
        this.state = 4;
        return this.startPosition;
    }
}
