// Stand-in for a type of AndroidX WorkManager's operation states under the made-up name that the app's
// merged classes import; only their unreached branches use it. Called members only.
package androidx.work;

import com.moloco.sdk.internal.publisher.IIHIH_2;

/** An operation; IN_PROGRESS is the state it starts in. */
public interface HHIHHHHIII_2 {
    IIHIH_2 IN_PROGRESS = new IIHIH_2();
}
