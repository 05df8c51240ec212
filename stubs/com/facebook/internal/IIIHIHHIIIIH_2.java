// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// name: the parameters of a share dialog, in its current and its legacy form. Called members only.
package com.facebook.internal;

import android.os.Bundle;

public interface IIIHIHHIIIIH_2 {
    /** The legacy form. */
    Bundle IIIHIIHHHI();

    Bundle getParameters();
}
