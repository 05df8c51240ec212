/*
 * Empty final class; RewardAdBase exposes one shared instance of it.
 */
package app.ads.reward;

public final class Companion {
}
