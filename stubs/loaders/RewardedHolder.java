// Stand-in for an internal type of the BidMachine GAM network adapter under the made-up name that the
// app's merged classes import: no network. Called members only.
package loaders;

/** A GAM rewarded load in progress: the BidMachine ad it fills and the listener told of the outcome. */
public final class RewardedHolder {
    public final Object holder;
    public final Object listener;

    public RewardedHolder(Object holder, Object listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
