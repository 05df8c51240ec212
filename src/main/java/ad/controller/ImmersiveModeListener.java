/*
 * Puts a fixed system UI visibility flag set back onto a window's decor view on every visibility
 * change.
 */
package ad.controller;

import android.view.View;
import android.view.Window;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final Window window;

    public ImmersiveModeListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView = this.window.getDecorView();
        // The reported visibility is ignored; the same flags are always reapplied.
        decorView.setSystemUiVisibility(2822);
    }
}
