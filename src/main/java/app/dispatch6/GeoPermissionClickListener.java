/*
 * Forwards dialog button clicks to rc.a for mode 0 or rc.b otherwise, together with the WebView
 * geolocation callback and the text captured at construction. The dialog and the button index from
 * the platform are passed along unchanged as the last two arguments.
 */
package app.dispatch6;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.rc;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final GeolocationPermissions.Callback target;
    public final String text;

    public GeoPermissionClickListener(GeolocationPermissions.Callback callback, String str, int i) {
        this.mode   = i;
        this.target = callback;
        this.text   = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: rc.a(target, text, dialogInterface, i); break;
            default: rc.b(target, text, dialogInterface, i); break;
        }
    }
}
