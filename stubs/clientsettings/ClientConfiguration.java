// Stand-in for a library type that the app's reporting API (ads.reporting.QueryParams)
// builds for its shared HTTP client settings; nothing else of it is called. Called members only.
package clientsettings;

/** The client's configuration, from its option flags. */
public class ClientConfiguration {
    public final ClientOptions options;

    public ClientConfiguration(ClientOptions options) {
        this.options = options;
    }
}
