/*
 * Kotlin Function0 bound to one HomeViewModel; invoking it changes that view model's state and
 * returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both types behave the same way. Each clears notifyShown, passes Boolean.TRUE to bannerPlays and
 * returns Unit.INSTANCE.
 */
public final class ResetCallback implements Function0<Unit> {

    /**
     * Any int value gives the same result, not only 0 and 1.
     */
    public final int type;
    public final HomeViewModel viewModel;

    public ResetCallback(HomeViewModel homeViewModel, int type) {
        this.type = type;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Unit invoke() {
        int action = this.type;
        HomeViewModel homeViewModel = this.viewModel;
        switch (action) {
            case 0:
                // notifyShown is cleared before the post to bannerPlays is made.
                homeViewModel.notifyShown = false;
                homeViewModel.bannerPlays.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                homeViewModel.notifyShown = false;
                homeViewModel.bannerPlays.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
