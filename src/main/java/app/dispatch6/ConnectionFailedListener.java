/*
 * Hands each Google API client connection failure straight to d7.a with its ConnectionResult. It
 * keeps no state.
 */
package app.dispatch6;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.d7;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        d7.a(connectionResult);
    }
}
