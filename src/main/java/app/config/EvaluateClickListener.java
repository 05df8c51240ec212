/*
 * Click listener for the rating and opinion dialogs of AppEvaluateManager, where kind chooses what
 * a click does. Kinds 0 to 4 each log an app_evaluate event with the drama id and the kind as
 * code, mark the manager as evaluated and dismiss the evaluate dialog. Kinds 0 to 2 then open the
 * opinion dialog, while kinds 3 and 4 go to the in-app review request. Any other value, negatives
 * included, logs an opinion click, dismisses the message dialog and shows the result dialog.
 */
package app.config;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.HIIHIIIHIIH_2;

import ads.reporting.AdEventReporter;

import app.core.EventParam;

public final class EvaluateClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the switch branch in onClick, so one listener always does the
     * same thing on every click.
     */
    public final int kind;
    public final AppEvaluateManager manager;
    public final Context context;

    public EvaluateClickListener(AppEvaluateManager dialog, Context context, int i) {
        this.kind = i;
        this.manager = dialog;
        this.context = context;
    }

    // Kinds 0-4 report the chosen score, 5 and above report the opinion dialog click
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Each score event carries three params: the evaluate action, the drama id and the
                // kind as code, for example code "2" for kind 2.
                EventParam[] paramArr = new EventParam[3];
                paramArr[0] = new EventParam("evaluate", "evaluate_click");
                // dramaId is read at click time, so a change made on the manager after this
                // listener was built is still reported.
                paramArr[1] = new EventParam("drama_id", String.valueOf(manager.dramaId));
                paramArr[2] = new EventParam("code", "0");
                // The getClass call only touches the singleton; trackEvent itself is a static
                // call.
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr);
                // Set before the dialog is dismissed, so any dismiss listener that reads evaluated
                // already sees true.
                manager.evaluated = true;
                // Any exception from dismiss is swallowed, so the follow-up dialog still opens.
                try {
                    HIIHIIIHIIH_2 dialog = manager.evaluateDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                }
                // Codes 0 to 2 continue to the opinion dialog instead of the review request.
                manager.showOpinionDialog(context);
                break;
            case 1:
                EventParam[] paramArr2 = new EventParam[3];
                paramArr2[0] = new EventParam("evaluate", "evaluate_click");
                paramArr2[1] = new EventParam("drama_id", String.valueOf(manager.dramaId));
                paramArr2[2] = new EventParam("code", "1");
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr2);
                manager.evaluated = true;
                try {
                    HIIHIIIHIIH_2 dialog2 = manager.evaluateDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } catch (Exception e2) {
                }
                manager.showOpinionDialog(context);
                break;
            case 2:
                EventParam[] paramArr3 = new EventParam[3];
                paramArr3[0] = new EventParam("evaluate", "evaluate_click");
                paramArr3[1] = new EventParam("drama_id", String.valueOf(manager.dramaId));
                paramArr3[2] = new EventParam("code", "2");
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr3);
                manager.evaluated = true;
                try {
                    HIIHIIIHIIH_2 dialog3 = manager.evaluateDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                } catch (Exception e3) {
                }
                manager.showOpinionDialog(context);
                break;
            case 3:
                EventParam[] paramArr4 = new EventParam[3];
                paramArr4[0] = new EventParam("evaluate", "evaluate_click");
                paramArr4[1] = new EventParam("drama_id", String.valueOf(manager.dramaId));
                paramArr4[2] = new EventParam("code", "3");
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr4);
                manager.evaluated = true;
                try {
                    HIIHIIIHIIH_2 dialog4 = manager.evaluateDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                } catch (Exception e4) {
                }
                // Codes 3 and 4 go to the in-app review request instead of the opinion dialog.
                manager.requestInAppReview(context);
                break;
            case 4:
                EventParam[] paramArr5 = new EventParam[3];
                paramArr5[0] = new EventParam("evaluate", "evaluate_click");
                paramArr5[1] = new EventParam("drama_id", String.valueOf(manager.dramaId));
                paramArr5[2] = new EventParam("code", "4");
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr5);
                manager.evaluated = true;
                try {
                    HIIHIIIHIIH_2 dialog5 = manager.evaluateDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                    }
                } catch (Exception e5) {
                }
                manager.requestInAppReview(context);
                break;
            default:
                manager.evaluated = true;
                // The opinion click is logged with fixed code and state values of 0, and the
                // result dialog gets the same "0".
                EventParam[] paramArr6 = {new EventParam("opinion", "opinion_click"), new EventParam("code", "0"), new EventParam("state", "0")};
                AdEventReporter.INSTANCE.getClass();
                AdEventReporter.trackEvent("app_evaluate", paramArr6);
                try {
                    // This branch dismisses msgDialog rather than evaluateDialog.
                    HIIHIIIHIIH_2 msgDialog = manager.msgDialog;
                    if (msgDialog != null) {
                        msgDialog.dismiss();
                    }
                } catch (Exception e6) {
                }
                manager.showResultDialog(context, "0");
                break;
        }
    }
}
