/*
 * Empty final class; InterstitialAdManager keeps one instance of it as its static Companion.
 */
package ads;

public final class InterstitialCompanion {
}
