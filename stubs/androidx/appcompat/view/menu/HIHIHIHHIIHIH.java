// Stand-in for AppCompat's menu builder under the made-up name that the app's merged classes name; it is
// AppCompat's own MenuBuilder. Called members only.
package androidx.appcompat.view.menu;

import android.content.Context;

/** A menu, as AppCompat builds it. */
public class HIHIHIHHIIHIH extends MenuBuilder {
    public HIHIHIHHIIHIH(Context context) {
        super(context);
    }

    /** The root menu, of the same kind. */
    @Override
    public HIHIHIHHIIHIH getRootMenu() {
        return (HIHIHIHHIIHIH) super.getRootMenu();
    }
}
