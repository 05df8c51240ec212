/*
 * A plain mutable holder of session fields, all public and read or set directly, with no logic.
 */
package ads.session;

import android.content.Context;

import com.pandora.ttlicense2.LicenseManager;

public final class SessionData {

    public String label;
    public String key;
    public String source;
    public String placementId;
    public AdPhase phase;
    public Context context;
    public SessionForwarder forwarder;
    public LicenseManager.Callback callback;
}
