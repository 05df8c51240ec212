package app.compose.host;

import app.adrenderer.callbacks.BackPressCallback;
import app.functions.NoArgFunction;
import app.lazy.LazyValue;
import app.lazy.SearchHistory;

public final class LazyActionRunner extends BackPressCallback {

    public final LazyValue lazyAction;

    /**
     * The lazy value is not resolved here; on back press it must yield a NoArgFunction or the cast
     * throws.
     */
    public LazyActionRunner(boolean enabled, SearchHistory lazy) {
        super(enabled);
        lazyAction = lazy;
    }

    @Override
    public final void handleOnBackPressed() {
        // Resolves the lazily created action and runs it
        ((NoArgFunction) lazyAction.getValue()).invoke();
    }
}
