// Stand-in for a type of AndroidX WorkManager's operation states under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package androidx.work;

import com.moloco.sdk.internal.publisher.IIHIH_2;

/** An operation's success. */
public class HIIHIIIHIIH_2 extends IIHIH_2 {
}
