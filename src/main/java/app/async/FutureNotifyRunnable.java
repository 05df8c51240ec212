/*
 * A Runnable that holds a settable result future, a task and an argument, and on run passes all
 * three to one of three static helpers picked by its mode. It has the same shape as the chaining
 * runnable beside it and differs only in the values it forwards.
 */
package app.async;

import com.google.common.util.concurrent.SettableFuture;

import io.bidmachine.media3.common.util.Util;

public final class FutureNotifyRunnable implements Runnable
{
    public final int mode;
    public final SettableFuture resultFuture;
    public final Runnable runnable;
    public final Object arg;

    public FutureNotifyRunnable(SettableFuture resultFuture, Runnable runnable, Object arg, int mode)
    {
        this.mode = mode;
        this.resultFuture = resultFuture;
        this.runnable = runnable;
        this.arg = arg;
    }

    @Override
    public final void run()
    {
        // Modes 0 and 1 each pick their own helper; any other value falls through to the default
        // one, so every mode other than 0 or 1 behaves like 2.
        switch (mode)
        {
            case 0:
            {
                Runnable task = runnable;
                Object value = arg;
                Util.HIIHHHIHHIIHH(resultFuture, task, value);
                break;
            }
            case 1:
            {
                Runnable task = runnable;
                Object value = arg;
                com.google.android.exoplayer2.util.Util.IIHIHIIH(resultFuture, task, value);
                break;
            }
            default:
            {
                Runnable task = runnable;
                Object value = arg;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Util.IIIIIHI(resultFuture, task, value);
                break;
            }
        }
    }
}
