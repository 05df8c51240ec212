package app.dispatch2;

import android.view.View;

/**
 * Applies an element's state to its view before it is animated.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static void applyElement(View view, ElementState state, DecResponse response) {
        view.setAlpha(state.alpha);
    }
}
