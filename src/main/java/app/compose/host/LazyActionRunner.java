package app.compose.host;

import app.adrenderer.callbacks.OnBackPressedCallback;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyActionRunner extends OnBackPressedCallback {

    public final Lazy lazyAction;

    /**
     * The lazy value is not resolved here; on back press it must yield a Function0 or the cast
     * throws.
     */
    public LazyActionRunner(boolean enabled, Lazy lazy) {
        super(enabled);
        lazyAction = lazy;
    }

    @Override
    public final void handleOnBackPressed() {
        // Resolves the lazily created action and runs it
        ((Function0) lazyAction.getValue()).invoke();
    }
}
