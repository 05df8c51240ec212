// Stand-in for AppCompat's menu internals under the made-up names that the app's merged classes reach
// into; their real fields and methods are not public. Called members only.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/** A window panel of the delegate (PanelFeatureState): its feature id and its menu. */
public class IIIIIIHHH_2 {
    public final int IHIHHHIH;
    public MenuBuilder IHIIIHIHHIIIH;

    public IIIIIIHHH_2(int featureId) {
        this.IHIHHHIH = featureId;
    }
}
