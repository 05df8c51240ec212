/*
 * Wraps one long value and answers several callback interfaces with it, delegating each call to a
 * static helper in the library variant the mode picks. Each method checks modes on its own:
 * position supplying uses 1, 5 or default; log strings 3 or default; sample eviction 0, 2 or
 * default. get_2 ignores mode and builds the same reschedule message every time.
 */
package app.metrics;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.ss.mediakit.downloader.AVMDLDownLoadTask;
import com.ss.mediakit.medialoader.AVMDLLog;

import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

import app.util.CommonHelpers;

public final class PlaybackPositionSupplier implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, SimpleBasePlayer.PositionSupplier, com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, AVMDLLog.LogMessageSupplier, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer.PositionSupplier, com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, LazyValue, io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier {
    // Selects which of the implemented callbacks this instance serves
    public final int mode;

    public final long positionMs;

    public PlaybackPositionSupplier(long positionMs, int mode) {
        this.mode = mode;
        this.positionMs = positionMs;
    }

    @Override
    public long get_3() {
        switch (this.mode) {
            case 1:
                // Mode 1 goes to the exoplayer2 variant and mode 5 to the columbus one; modes 0,
                // 2, 3, 4 and any others fall to the bidmachine variant.
                return SimpleBasePlayer.PositionSupplier.IIIHIIHHHI(this.positionMs);
            case 5:
                return com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.SimpleBasePlayer.PositionSupplier.HIIHHHIHHIIHH(this.positionMs);
            default:
                return io.bidmachine.media3.common.SimpleBasePlayer.PositionSupplier.HHHHI(this.positionMs);
        }
    }

    @Override
    public Object get_2() {
        StringBuilder sb = new StringBuilder("reschedule init request (");
        // With positionMs 3000 the builder holds "reschedule init request (" and
        // appendLongAndString receives 3000 and ")" to add to it.
        return CommonHelpers.appendLongAndString(this.positionMs, ")", sb);
    }

    @Override
    public String get() {
        switch (this.mode) {
            case 3:
                // Only mode 3 uses IHIHHHIH; every other mode, including those meant for other
                // methods, uses IIIHIIHHHI.
                return AVMDLDownLoadTask.IHIHHHIH(this.positionMs);
            default:
                return AVMDLDownLoadTask.IIIHIIHHHI(this.positionMs);
        }
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        switch (this.mode) {
            case 0:
                // Unlike LoadDelayRecord, these eviction checks take no clock, only the stored
                // value and the deque.
                return SlidingWeightedAverageBandwidthStatistic.IIIIIHI(this.positionMs, deque);
            case 2:
                return com.google.android.exoplayer2.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.IIIIIHI(this.positionMs, deque);
            default:
                return com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.IHIHHHIH(this.positionMs, deque);
        }
    }
}
