/*
 * Lazy factory behind the two contexts of AndroidEngine. Kind 0 returns the shared IoDispatcher.
 * Every other kind combines a new parent job, an error-handler element, the engine's worker
 * dispatcher and a context name into one context.
 */
package engine;

import app.callbacks.Function0;
import app.task2.CommonUtils;
import app.util.CommonHelpers;

import dispatch.IoDispatcher;

import handlers.KeyedCallback;

import jobs.ContextName;
import jobs.DispatcherHolder;
import jobs.EpisodeGridAdapter;
import jobs.ErrorHandler;
import jobs.ParentJob;

import platform.AndroidEngineImpl;

public final class EngineContextProvider implements Function0 {
    // 0 builds the worker dispatcher, any other value the coroutine context
    public final int kind;
    public final AndroidEngine engine;

    public EngineContextProvider(final AndroidEngine engine, final int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final AndroidEngine engine = this.engine;
        if (kind == 0) {
            ((AndroidEngineImpl) engine).config.getClass();
            final DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
            return IoDispatcher.INSTANCE;
        }
        // Reading workerContextLazy here builds the kind 0 value first if it does not exist yet,
        // and the name is built from the engine name and the suffix "-context".
        return CommonUtils.combine(new ParentJob(null), new KeyedCallback(ErrorHandler.Key, 1)).plus((EpisodeGridAdapter) engine.workerContextLazy.getValue()).plus(new ContextName(CommonHelpers.appendTwo(new StringBuilder(), engine.name, "-context")));
    }
}
