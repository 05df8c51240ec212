/*
 * Declares a binder interface whose descriptor is built at class load by replacing each dollar
 * sign with a dot.
 */
package app.obtator.binder;

import android.os.IInterface;

public interface ObtaTorBackportService extends IInterface {
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService"
            .replace('$', '.');
}
