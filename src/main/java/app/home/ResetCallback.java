package app.home;

import app.function.Invokable;
import app.lang.UnitValue;

/**
 * Both types behave the same way. Each clears notifyShown, passes Boolean.TRUE to bannerPlays and
 * returns UnitValue.INSTANCE.
 */
public final class ResetCallback implements Invokable {

    public final int type;
    public final HomeViewModel viewModel;

    public ResetCallback(HomeViewModel homeViewModel, int type) {
        this.type = type;
        this.viewModel = homeViewModel;
    }

    @Override // app.function.Invokable
    public final Object invoke() {
        int action = this.type;
        HomeViewModel homeViewModel = this.viewModel;
        switch (action) {
            case 0:
                homeViewModel.notifyShown = false;
                homeViewModel.bannerPlays.IHHI(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                homeViewModel.notifyShown = false;
                homeViewModel.bannerPlays.IHHI(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
