/*
 * Reacts to a LiveData change by copying the view model's playList and notifyShown into the
 * fragment's pending fields. It then either renders them at once or, before the view exists, flags
 * a deferred load. The observed Boolean itself does not choose what is shown.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListStateObserver implements Observer {
    public final ShortPlayFeedFragment fragment;
    public ListStateObserver(ShortPlayFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        boolean incomingShowEmpty;
        List incomingList;
        NovelViewModel viewModel;
        Boolean it = (Boolean) value;
        ShortPlayFeedFragment target = this.fragment;
        viewModel = target.viewModel;
        incomingList = viewModel.playList;
        incomingShowEmpty = viewModel.notifyShown;
        // Stored before the branch, so a deferred load can later read the latest list and flag.
        target.pendingList = incomingList;
        target.showingEmpty = incomingShowEmpty;
        // Until the view exists, only remember that a load is pending.
        if (target.viewCreated) {
            target.showPlayList(incomingList, incomingShowEmpty);
        } else {
            target.pendingLoad = true;
        }
    }
}
