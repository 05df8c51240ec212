/*
 * Wraps a SeekMap so that reported byte positions are shifted by a start offset. Queries other
 * than getSeekPoints go to the ForwardingSeekMap delegate. getSeekPoints instead asks the separate
 * seekMap and adds startOffsetOutput.startOffset to each returned position.
 */
package app.seek;

import io.bidmachine.media3.extractor.ForwardingSeekMap;
import io.bidmachine.media3.extractor.SeekMap;
import io.bidmachine.media3.extractor.SeekPoint;
import io.bidmachine.media3.extractor.jpeg.StartOffsetExtractorOutput;

public final class StartOffsetSeekMap extends ForwardingSeekMap {
    public final StartOffsetExtractorOutput startOffsetOutput;
    public final SeekMap seekMap;

    public StartOffsetSeekMap(StartOffsetExtractorOutput startOffsetOutput, SeekMap delegate, SeekMap seekMap) {
        super(delegate);
        this.startOffsetOutput = startOffsetOutput;
        this.seekMap = seekMap;
    }

    // Shifts both seek points by the output's start offset.
    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Times are kept as returned; only byte positions change. For example, a point at position
        // 100 with startOffset 500 becomes position 600.
        SeekMap.SeekPoints seekPoints = this.seekMap.getSeekPoints(timeUs);
        SeekPoint firstSeekPoint = seekPoints.first;
        long adjustedPosition = firstSeekPoint.position + this.startOffsetOutput.startOffset;
        SeekPoint firstPoint = new SeekPoint(firstSeekPoint.timeUs, adjustedPosition);

        SeekPoint secondSeekPoint = seekPoints.second;
        long adjustedSecondPosition = secondSeekPoint.position + this.startOffsetOutput.startOffset;
        SeekPoint secondPoint = new SeekPoint(secondSeekPoint.timeUs, adjustedSecondPosition);

        // A new SeekPoints is built from the shifted copies, so the points returned by seekMap are
        // never altered.
        return new SeekMap.SeekPoints(firstPoint, secondPoint);
    }
}
