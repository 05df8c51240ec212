/*
 * Closes a RestoreSuccessDialog on click. Mode 0 only dismisses; any other mode first reports a
 * "restore_popup" event with action "click" through AdEventReporter, then dismisses. In both
 * paths, exceptions thrown by dismiss are swallowed and the owner's dialog field is set to null.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;

import ads.reporting.AdEventReporter;

import kotlin.Pair;

public final class DismissClickListener implements View.OnClickListener {

    public final RestoreSuccessDialog owner;
    public final int mode;

    public DismissClickListener(RestoreSuccessDialog dialog, int type) {
        this.mode = type;
        this.owner = dialog;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            default: {
                AdEventReporter manager = AdEventReporter.INSTANCE;
                Pair[] events = new Pair[1];
                events[0] = new Pair("action", "click");
                manager.getClass();
                AdEventReporter.trackEvent("restore_popup", events);

                RestoreSuccessDialog successDialog = this.owner;
                successDialog.getClass();
                try {
                    Dialog dialog = successDialog.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Runs after the try, so the reference is dropped even when dismiss threw.
                successDialog.dialog = null;
                break;
            }
            case 0: {
                RestoreSuccessDialog dialog = this.owner;
                dialog.getClass();
                try {
                    Dialog d = dialog.dialog;
                    if (d != null) {
                        d.dismiss();
                    }
                } catch (Exception e) {
                }
                dialog.dialog = null;
            }
        }
    }
}
