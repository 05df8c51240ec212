/*
 * A Runnable that passes a settable result future and a source future to one of two static
 * helpers, chosen by mode.
 */
package app.async;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.bidmachine.media3.common.util.Util;

public final class FutureSetRunnable implements Runnable
{

    public final int mode;
    public final SettableFuture resultFuture;
    public final ListenableFuture sourceFuture;

    public FutureSetRunnable(SettableFuture resultFuture, ListenableFuture sourceFuture, int mode)
    {
        this.mode = mode;
        this.resultFuture = resultFuture;
        this.sourceFuture = sourceFuture;
    }

    @Override
    public final void run()
    {
        // Only mode 0 selects the first helper; every other value, including 1, uses the second,
        // so this runnable has two behaviours, not three.
        switch (mode)
        {
            case 0:
                Util.IIHIHIIH(resultFuture, sourceFuture);
                break;
            default:
                com.google.android.exoplayer2.util.Util.IHIHHHIH(resultFuture, sourceFuture);
                break;
        }
    }
}
