// Stand-in for AppCompat's menu internals as the app's merged classes reach
// into them; their real fields and methods are not public. Called members only.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/** A window panel of the delegate (PanelFeatureState): its feature id and its menu. */
public class PanelState {
    public final int featureId;
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
