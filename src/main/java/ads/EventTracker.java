/*
 * Empty final class; RewardVideoManager keeps one instance of it in its static Companion field.
 */
package ads;

public final class EventTracker {

}
