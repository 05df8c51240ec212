// Stand-in for WorkManager's logger (androidx.work) under the made-up name that the app's merged
// classes import. Logs nothing. Called members only.
package androidx.work;

/** The shared logger. */
public class HIIIH_2 {
    private static final HIIIH_2 INSTANCE = new HIIIH_2();

    public static HIIIH_2 IHIHHHIH() {
        return INSTANCE;
    }
}
