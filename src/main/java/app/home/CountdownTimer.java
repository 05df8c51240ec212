/*
 * Runs one of two countdown behaviors, selected by kind, which each constructor fixes. Kind 0
 * wraps a HomeFragment and a MainActivity over a 300 ms span: ticks call setTjLayout(false) and
 * the finish calls setTjLayout(true), each only while the fragment is added. Kind 1 polls a
 * PreloadedAd once a second and runs the action and cancels as soon as the ad reports a buffered
 * ad. If time runs out first, onFinish runs the action instead.
 */
package app.home;

import android.os.CountDownTimer;

import com.example.syvanix.function.home.MainActivity;

import kotlin.jvm.functions.Function0;

import ads2.PreloadedAd;

public final class CountdownTimer extends CountDownTimer {
    public final int kind;
    /**
     * primary and secondary hold different types for each kind, so the casts in onTick and
     * onFinish depend on kind matching the constructor that was used.
     */
    public final Object primary;
    public final Object secondary;

    public CountdownTimer(HomeFragment fragment, MainActivity activity) {
        super(300L, 300L);
        this.kind = 0;
        this.primary = fragment;
        this.secondary = activity;
    }

    @Override
    public final void onFinish() {
        int i = this.kind;

        switch (i) {
            case 0:
                HomeFragment fragment = (HomeFragment) this.primary;
                boolean added = fragment.isAdded();
                if (added) {
                    MainActivity activity = (MainActivity) this.secondary;
                    activity.setTjLayout(true);
                }
                break;
            default:
                Function0 callback = (Function0) this.primary;
                callback.invoke();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        boolean added;
        int i;
        i = this.kind;
        switch (i) {
            case 0:
                added = ((HomeFragment) this.primary).isAdded();
                if (added) {
                    MainActivity instance = (MainActivity) this.secondary;
                    instance.setTjLayout(false);
                }
                return;
            default:
                PreloadedAd controller = (PreloadedAd) this.secondary;
                added = controller.hasBufferedAd();
                if (added) {
                    Function0 action = (Function0) this.primary;
                    action.invoke();
                    // Cancelling after the action stops the timer, so onFinish does not also run
                    // the same action once the ad has been found.
                    cancel();
                }
                return;
        }
    }

    public CountdownTimer(long millisInFuture, Function0 action, PreloadedAd controller) {
        super(millisInFuture, 1000L);
        this.kind = 1;
        this.primary = action;
        this.secondary = controller;
    }

}
