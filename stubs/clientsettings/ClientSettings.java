// Stand-in for a library type that the app's reporting API (ads.reporting.QueryParams)
// builds for its shared HTTP client settings; nothing else of it is called. Called members only.
package clientsettings;

/** The shared client: its configuration and whether it follows redirects. */
public class ClientSettings {
    public final ClientConfiguration configuration;
    public final boolean followRedirects;

    public ClientSettings(ClientConfiguration configuration, boolean followRedirects) {
        this.configuration = configuration;
        this.followRedirects = followRedirects;
    }
}
