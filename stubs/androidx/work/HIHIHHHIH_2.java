// Stand-in for a type of AndroidX WorkManager's operation states under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package androidx.work;

import com.moloco.sdk.internal.publisher.IIHIH_2;

/** An operation's failure, with its cause. */
public class HIHIHHHIH_2 extends IIHIH_2 {
    public final Throwable IHIIIHIHHIIIH;

    public HIHIHHHIH_2(Throwable cause) {
        IHIIIHIHHIIIH = cause;
    }
}
