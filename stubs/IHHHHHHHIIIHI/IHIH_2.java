// Stand-in for a library type under the made-up name that the app's reporting API (ads.reporting.QueryParams)
// names for its shared HTTP client settings; nothing else of it is called. Called members only.
package IHHHHHHHIIIHI;

/** The client's configuration, from its option flags. */
public class IHIH_2 {
    public final HIIHIIIHIIH_2 options;

    public IHIH_2(HIIHIIIHIIH_2 options) {
        this.options = options;
    }
}
