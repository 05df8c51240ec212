// Stand-in for a library type under the made-up name that the app's reporting API (ads.reporting.QueryParams)
// names for its shared HTTP client settings; nothing else of it is called. Called members only.
package IHHHHHHHIIIHI;

/** The client's option flags. */
public class HIIHIIIHIIH_2 {
    public final int flags;

    public HIIHIIIHIIH_2(int flags) {
        this.flags = flags;
    }
}
