/*
 * Holds one delay value and a source object and answers whichever callback the mode selects:
 * load-start log messages, a log string from an AVMDLResponse, or sample eviction for three
 * bandwidth statistic variants. Each method casts source to the type its mode expects, so source,
 * mode and the method called must agree or a ClassCastException follows.
 */
package app.metrics;

import com.ss.mediakit.downloader.AVMDLResponse;
import com.ss.mediakit.medialoader.AVMDLLog;

import io.bidmachine.ads.networks.gam_dynamic.HIHHHIH_2;
import io.bidmachine.ads.networks.gam_dynamic.IIIHI_2;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

import strings.ComparisonUtils;

public final class LoadDelayRecord implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, AVMDLLog.LogMessageSupplier, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, LazyValue {
    // Selects which of the implemented callbacks this instance serves
    public final int mode;

    public final long delayMillis;
    public final Object source;

    public LoadDelayRecord(long delayMillis, Object source, int mode) {
        this.mode = mode;
        this.delayMillis = delayMillis;
        this.source = source;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped; the
     * resulting instance is identical.
     */
    public LoadDelayRecord(Object source, long delayMillis, int mode) {
        this.mode = mode;
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public Object get_2() {
        switch (this.mode) {
            case 4:
                IIIHI_2 loader = (IIIHI_2) this.source;
                // With delayMillis 250 and two failed attempts the message reads "(X) Execution
                // waterfall load started after - 250 ms (failedAttempts - 2", then the retry
                // details, then " sec)", where X is loader.IIIHIIHHHI.
                int failedAttemptsNum = loader.IHHHIIHH.get();
                int maxRetryDegree = loader.IIIHIHHIIIIH;
                int retryBase = loader.IHIIHIHHIH;
                StringBuilder sb = new StringBuilder("(");
                sb.append(loader.IIIHIIHHHI);
                sb.append(") Execution waterfall load started after - ");
                sb.append(this.delayMillis);
                sb.append(" ms");
                sb.append(" (");
                sb.append("failedAttempts - ");
                sb.append(failedAttemptsNum);
                ComparisonUtils.appendRetryInfo(maxRetryDegree, retryBase, ", maxRetryDegree - ", ", retryBase - ", sb);
                sb.append(" sec)");
                return sb.toString();
            default:
                // Every mode other than 4 treats source as HIHHHIH_2; a delay of 120 gives "(X)
                // Execution ad unit load started after 120 ms".
                return "(" + ((HIHHHIH_2) this.source).IIIHIIHHHI + ") Execution ad unit load started after " + this.delayMillis + " ms";
        }
    }

    @Override
    public String get() {
        // Ignores mode; source must be an AVMDLResponse.
        return AVMDLResponse.IHIHHHIH((AVMDLResponse) this.source, this.delayMillis);
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 pass the clock-typed source with the delay; every other mode uses
                // the third variant's IIIIIHI.
                return SlidingWeightedAverageBandwidthStatistic.IHIHHHIH(this.delayMillis, (Clock) this.source, deque);
            case 1:
                return com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.IHIHHHIH(this.delayMillis, (com.google.android.exoplayer2.util.Clock) this.source, deque);
            default:
                return com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.IIIIIHI(this.delayMillis, (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Clock) this.source, deque);
        }
    }
}
