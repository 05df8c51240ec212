// Stand-in for Kotlin's Ref.ObjectRef (kotlin.jvm.internal) under the made-up name that the app's merged
// classes use: a box that a lambda can write. Called members only.
package kotlin.jvm.internal;

public final class IHIIIHIHIHHII_2 {
    /** The boxed value. */
    public Object IHIHHHIH;
}
