/*
 * Runnable whose kind, fixed at construction, picks one of two actions on the given MainActivity.
 */
package app.home;

import app.billing2.VipBillingManager;

import com.example.syvanix.function.home.MainActivity;

/**
 * Kind 0 only flags needsInit. Any other kind refreshes subscription state using deeplinkPending
 * and a MainActivityCallback.
 */
public final class MainActivityAction implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i9) {
        this.kind = i9;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.needsInit = true;
                return;
            default:
                VipBillingManager.INSTANCE.getClass();
                // deeplinkPending is read when run executes, not when this action is built, and
                // the callback is a kind-7 MainActivityCallback bound to the same activity.
                VipBillingManager.refreshSubscriptionState(mainActivity.deeplinkPending, new MainActivityCallback(mainActivity, 7));
                return;
        }
    }
}
