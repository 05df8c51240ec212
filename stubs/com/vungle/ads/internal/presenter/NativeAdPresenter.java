// Stand-in for an internal type of the Vungle (Liftoff) ad SDK, which no registry serves, under the name
// that the app's merged classes call; no ad is shown. Called members only.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/** Presents a native ad; its privacy dialog is dismissed through it. */
public class NativeAdPresenter {
    private DialogInterface currentDialog;

    public NativeAdPresenter(DialogInterface dialog) {
        this.currentDialog = dialog;
    }

    /** Its dismiss listener: the presenter's dialog is gone. */
    public static void onDialogDismissed(NativeAdPresenter presenter, DialogInterface dialog) {
        if (presenter.currentDialog == dialog) {
            presenter.currentDialog = null;
        }
    }
}
