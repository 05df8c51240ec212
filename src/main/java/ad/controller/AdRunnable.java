/*
 * Bundles five unrelated deferred actions in one Runnable, chosen by kind, with holder as the
 * target and attempts as either a counter or an int argument. Kind 0 retries closing an
 * AdController's overlay until the app leaves the foreground. Kind 1 reports a font retrieval
 * failure, and kind 2 calls cancel with attempts on an object held by a SystemForegroundService.
 * Kind 3 starts or stops a copied list of task items, and kind 4 scrolls a RecyclerView.
 */
package ad.controller;

import ads.mediation.LazyFactory;
import app.runner.AdCheckError;
import app.media.helper.AnalyticsParam;
import app.tasks4.TaskItem;
import crash.report.CrashReporter;
import fonts.FontRetrievalListener;

import android.app.ActivityManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.List;

public final class AdRunnable implements Runnable {
    /**
     * For kind 0 this is a retry counter starting at 0. For other kinds it is the int argument
     * passed to the target call or used as a start/stop flag.
     */
    public int attempts;
    public final Object holder;
    public final int kind;

    public AdRunnable(AdController adLoader) {
        this.kind = 0;
        this.holder = adLoader;
        this.attempts = 0;
    }

    public AdRunnable(RecyclerView recyclerView, int i) {
        this.kind = 4;
        this.attempts = i;
        this.holder = recyclerView;
    }

    /**
     * The kind is the last argument, and the caller must pass a holder whose type matches that
     * kind's cast in run.
     */
    public AdRunnable(Object obj, int i, int k) {
        this.kind = k;
        this.holder = obj;
        this.attempts = i;
    }

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not change
     * which tasks run.
     */
    public AdRunnable(List list, int i, Throwable th) {
        this.kind = 3;
        LazyFactory.checkNotNull(list, "initCallbacks cannot be null");
        this.holder = new ArrayList(list);
        this.attempts = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Give up after 25 retries.
                if (attempts++ > 25) {
                    return;
                }

                // Wait for 200ms if the application is in the foreground.
                AdController adController = (AdController) holder;
                Context context = adController.context;
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // If the ActivityManager or the process list is unavailable, the foreground check
                // is skipped and the overlay is closed at once.
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
                    if (runningAppProcessInfoList != null) {
                        String packageName = context.getPackageName();
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
                            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                    && processInfo.processName.equals(packageName)) {
                                // Reposts this same runnable, so attempts keeps counting across
                                // retries, giving at most 26 waits of 200 ms, about 5.2 s, before
                                // it gives up without closing.
                                adController.mainHandler.postDelayed(this, 200);
                                return;
                            }
                        }
                    }
                }

                try {
                    adController.closeOverlay();
                } catch (Exception exception) {
                    // A failure while closing is wrapped in a CrashReporter and passed to
                    // failWithError with the player's current position, so the exception does not
                    // escape run.
                    CrashReporter panelState = new CrashReporter(21,
                            AdCheckError.AD_CONTROLLER_POST_EXIT_AFTER_REDIRECTING, null, exception);
                    adController.failWithError(adController.player.getCurrentPositionMs(), panelState);
                }
                return;
            }
            case 1: {
                final AnalyticsParam param = (AnalyticsParam) holder;
                FontRetrievalListener resultCallback = param.callback;
                // With a null callback the failure report is dropped.
                if(resultCallback != null) {
                    resultCallback.onFontRetrievalFailed(attempts);
                }
                return;
            }
            case 2: {
                ((SystemForegroundService) holder).HIIHHHIHHIIHH.cancel(attempts);
                return;
            }
            case 3: {
                ArrayList<TaskItem> taskItems = (ArrayList<TaskItem>) this.holder;
                int size = taskItems.size();
                // An attempts value of 1 stops every task, and any other value starts them all.
                if (this.attempts != 1) {
                    for (int i = 0; i < size; i++) {
                        taskItems.get(i).start();
                    }
                    return;
                }
                for (int i2 = 0; i2 < size; i2++) {
                    taskItems.get(i2).stop();
                }
                return;
            }
            default: {
                ((RecyclerView) this.holder).smoothScrollToPosition(this.attempts);
                return;
            }
        }
    }
}
