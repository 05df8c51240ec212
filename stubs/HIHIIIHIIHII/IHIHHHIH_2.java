// Stand-in for a library type under the made-up name that the app's reporting API (ads.reporting.QueryParams)
// names for its shared HTTP client settings; nothing else of it is called. Called members only.
package HIHIIIHIIHII;

/** The shared client: its configuration and whether it follows redirects. */
public class IHIHHHIH_2 {
    public final IHHHHHHHIIIHI.IHIH_2 configuration;
    public final boolean followRedirects;

    public IHIHHHIH_2(IHHHHHHHIIIHI.IHIH_2 configuration, boolean followRedirects) {
        this.configuration = configuration;
        this.followRedirects = followRedirects;
    }
}
