// Stand-in for an AndroidX Lifecycle type under the made-up name that the merged classes use. Called members only.
package androidx.lifecycle

/** A lifecycle owner. */
interface IIIIIIHHH_2
