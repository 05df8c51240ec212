/*
 * No-argument callback that forwards to one static NativeRenderActivity method and returns its
 * result. The index fixed at construction picks the method: 0 calls readIntentKey, 1 calls
 * takeCachedAd, and anything else calls finishActivity.
 */
package app.novel.ui;

import com.example.syvanix.function.novel.NativeRenderActivity;

import callbacks.NoArgLambda;

public final class NativeRenderProvider implements NoArgLambda {
    private final int index;
    private final NativeRenderActivity activity;

    public NativeRenderProvider(NativeRenderActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override public Object invoke() {
        switch (index) {
            case 0: return NativeRenderActivity.readIntentKey(activity);
            case 1: return NativeRenderActivity.takeCachedAd(activity);
            // This branch also covers negative indexes and any index above 1.
            default: return NativeRenderActivity.finishActivity(activity);
        }
    }
}
