/*
 * A Runnable that carries a source future, a result future and an AsyncFunction, and on run hands
 * all three to one static helper chosen by the mode given at construction. The fields are final
 * and set once, so an instance can be posted to an executor and run later with no further setup.
 */
package app.async;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import io.bidmachine.media3.common.util.Util;

public final class FutureChainRunnable implements Runnable
{

    /**
     * Selects the helper: 0 and 1 pick the first two branches, and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int mode;
    public final ListenableFuture sourceFuture;
    public final SettableFuture resultFuture;
    public final AsyncFunction function;

    public FutureChainRunnable(ListenableFuture sourceFuture, SettableFuture resultFuture, AsyncFunction function, int mode)
    {
        this.mode = mode;
        this.sourceFuture = sourceFuture;
        this.resultFuture = resultFuture;
        this.function = function;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                // Each branch copies the fields to locals and passes them in the same order:
                // source future, result future, function.
                SettableFuture future = resultFuture;
                AsyncFunction asyncFunction = function;
                Util.IIIHIIHHHI(sourceFuture, future, asyncFunction);
                break;
            }
            case 1:
            {
                SettableFuture future = resultFuture;
                AsyncFunction asyncFunction = function;
                com.google.android.exoplayer2.util.Util.HIIHHHIHHIIHH(sourceFuture, future, asyncFunction);
                break;
            }
            default:
            {
                SettableFuture future = resultFuture;
                AsyncFunction asyncFunction = function;
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.Util.IIIHIIHHHI(sourceFuture, future, asyncFunction);
                break;
            }
        }
    }

}
