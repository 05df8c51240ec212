// Stand-in for a library type that the app's reporting API (ads.reporting.QueryParams)
// builds for its shared HTTP client settings; nothing else of it is called. Called members only.
package clientsettings;

/** The client's option flags. */
public class ClientOptions {
    public final int flags;

    public ClientOptions(int flags) {
        this.flags = flags;
    }
}
