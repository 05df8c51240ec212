/*
 * Static wrappers for window, view, job and layout settings on newer platform versions.
 */
package app.adrenderer.callbacks;

import android.app.job.JobInfo;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.text.StaticLayout;
import android.view.View;
import android.view.WindowManager;

public abstract class WindowApi {
    public static void setCutoutAlways(WindowManager.LayoutParams attrs) {
        // Mode 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, so the window always extends into cutout
        // areas.
        attrs.layoutInDisplayCutoutMode = 3;
    }

    public static void newRemoteUserInfo(int pid, int uid, String packageName) {
        // The new object is discarded, so this call creates nothing that callers keep.
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void setAmbientShadowColor(int color, View v) {
        v.setOutlineAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(int color, View v) {
        v.setOutlineSpotShadowColor(color);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder b, boolean w) {
        b.setUseLineSpacingFromFallbacks(w);
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams attrs) {
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the window extend into
        // cutouts only on the short edges.
        attrs.layoutInDisplayCutoutMode = 1;
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest p1) {
        builder.setRequiredNetwork(p1);
    }
}
