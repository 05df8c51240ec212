// Stand-in for AndroidX WorkManager's "retry" worker result under the made-up name that the app's merged
// classes import; only their unreached branches use it.
package androidx.work;

public final class IHIIHIHHIH_2 {
}
