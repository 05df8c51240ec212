/*
 * Packs a target, an int and three object slots so that one Runnable type can later make one of
 * five calls, picked by mode. The general constructor stores the slots as given and leaves all
 * typing to run, which casts each slot to what the chosen mode expects. A wrong combination
 * therefore shows up as a ClassCastException only when the task runs. The other constructor fixes
 * mode 3 for a load-started event.
 */
package app.dispatch6;

import android.util.Pair;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.common.util.concurrent.SettableFuture;
import com.inmobi.media.A8;
import com.inmobi.media.r8;

import io.bidmachine.media3.exoplayer.IHIIIH_2;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

public final class MultiTaskRunnable implements Runnable {

    public final int mode; // 0=A8, 1=exoplayer2 DRM, 2=Columbus DRM, 3=MediaSourceEventListener, other=media3 DRM
    public final Object target;
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes mode 3 and keeps loadkind in index, which run passes as the last argument of
     * onLoadStarted. The first argument must be a Pair of an Integer and a MediaPeriodId.
     */
    public MultiTaskRunnable(IHIIIH_2 source,
                             Pair first, LoadEventInfo second, MediaLoadData third,
                             int loadkind) {
        this.mode   = 3;
        this.target = source;
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.index  = loadkind;
    }

    /**
     * The parameter order differs from the other constructor: index comes second and mode last, so
     * swapping the two ints selects a different branch.
     */
    public MultiTaskRunnable(Object target, int index, Object first, Object second, Object third, int mode) {
        this.mode   = mode;
        this.target = target;
        this.index  = index;
        this.first  = first;
        this.second = second;
        this.third  = third;
    }

    @Override
    public final void run() {
        // Modes 1, 2 and the default all pass index, a byte array, a SettableFuture and a Format;
        // they differ only in which OfflineLicenseHelper class handles them.
        switch (this.mode) {
            case 0: { // A8
                A8.a((A8) target, index, (ViewGroup) first, (ViewGroup) second, (r8) third);
                break;
            }
            case 1: { // exoplayer2 DRM
                OfflineLicenseHelper.HIIHHHIHHIIHH(
                        (OfflineLicenseHelper) target, index, (byte[]) first, (SettableFuture) second, (Format) third);
                break;
            }
            case 2: { // Columbus DRM
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.OfflineLicenseHelper.IIHIHIIH(
                        (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.drm.OfflineLicenseHelper) target,
                        index, (byte[]) first, (SettableFuture) second,
                        (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Format) third);
                break;
            }
            case 3: { // MediaSourceEventListener.onLoadStarted
                // The listener is read from the target's fields when the task runs, not at
                // construction, so it reflects whatever those fields hold at execution time.
                MediaSourceEventListener eventListener =
                        ((IHIIIH_2) target).IIIIIHI.IHIIIHIHHIIIH;
                final Pair mediaPeriod = (Pair) this.first;
                eventListener.onLoadStarted(
                        (Integer) mediaPeriod.first,
                        (MediaSource.MediaPeriodId) mediaPeriod.second,
                        (LoadEventInfo) this.second,
                        (MediaLoadData) this.third,
                        index);
                break;
            }
            default: { // media3 DRM
                io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper.IHIHHHIH(
                        (io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper) target, index, (byte[]) first, (SettableFuture) second,
                        (io.bidmachine.media3.common.Format) third);
                break;
            }
        }
    }
}
