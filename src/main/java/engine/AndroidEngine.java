/*
 * Base HTTP client engine that takes its capabilities from AdStateHolder and builds two contexts
 * lazily through EngineContextProvider. Kind 0 gives the worker dispatcher, and kind 1 gives the
 * coroutine context, which includes that dispatcher. An atomic flag guards closing, so only the
 * first close proceeds; that call then completes the job found in the coroutine context under
 * LifecycleOwnerHelper.Key.
 */
package engine;

import app.state.AdStateHolder;
import ads.mediation.LazyFactory;

import contexts.AttributeElement;
import contexts.AttributeSet2;

import jobs.AdConfig3;
import jobs.Completable;
import jobs.LifecycleOwnerHelper;

import lang.LazyValue2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public abstract class AndroidEngine implements HttpClientEngine {
    /**
     * The updater finds its field by the name "closed", so renaming that field makes class
     * initialization fail.
     */
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER;
    public final String name;
    @NotNull
    private volatile int closed;
    public final LazyValue2 workerContextLazy;
    public final LazyValue2 ioContextLazy;

    static {
        CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AndroidEngine.class, "closed");
    }

    public AndroidEngine() {
        this.name = "ktor-android";
        this.closed = 0;
        // Neither context is built until it is first read, and building the coroutine context
        // reads workerContextLazy.
        this.workerContextLazy = LazyFactory.lazy(new EngineContextProvider(this, 0));
        this.ioContextLazy = LazyFactory.lazy(new EngineContextProvider(this, 1));
    }

    @Override
    public Set capabilities() {
        return AdStateHolder.INSTANCE;
    }

    @Override
    public final void close() {
        // Only the caller that moves closed from 0 to 1 continues; repeated or concurrent calls
        // return here, so the job is completed at most once.
        if (!CLOSED_UPDATER.compareAndSet(this, Integer.valueOf(0), Integer.valueOf(1))) {
            return;
        }
        // Reading the coroutine context forces ioContextLazy, so closing an engine that never used
        // its context builds the context at this point.
        final AttributeElement value = this.getCoroutineContext().get(LifecycleOwnerHelper.Key);
        AdConfig3 job = null;
        if (value instanceof AdConfig3) {
            job = (AdConfig3) value;
        }
        // If no element is stored under that key, or the element is not an AdConfig3, close ends
        // without completing anything.
        if (job == null) {
            return;
        }
        ((Completable) job).complete();
    }

    @Override
    public final AttributeSet2 getCoroutineContext() {
        return (AttributeSet2) this.ioContextLazy.getValue();
    }
}
