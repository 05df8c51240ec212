/*
 * Handles a failed ad load from the mediation manager. Given an error code and message, it reports
 * them through AdEventReporter with the manager's listener. It then passes the manager's current
 * ad request and the raw strings to the load listener. All three kind values run the same steps.
 */
package ads.mediation2;

import callbacks.BinaryFunction;

import ad.mediation.fullscreen.AdLoadListener;

import ads.reporting.AdEventReporter;

import app.bid.model.AdRequest2;

import events.UnitValue;

public final class ArgsInvoker implements BinaryFunction {

    public final int kind;
    public final AdMediationManager scope;
    public final AdLoadListener action;

    public ArgsInvoker(AdMediationManager scope, AdLoadListener action, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String errorCode = (String) obj;
                String errorMessage = (String) obj2;
                // String.valueOf turns a null code or message into the text "null" for the report,
                // while onResult below still gets the original, possibly null, values.
                String code = String.valueOf(errorCode);
                String message = String.valueOf(errorMessage);
                // The manager is passed as a RequestHolder, so its listener field is the one
                // reported.
                RequestHolder holder = this.scope;
                AdEventReporter.report(holder, code, message, holder.listener);
                // The request is read at callback time, after reporting, so it reflects whatever
                // the manager holds at that moment.
                AdRequest2 request = this.scope.adRequest;
                this.action.onResult(request, errorCode, errorMessage);
                return UnitValue.INSTANCE;
            case 1:
                String errorCode2 = (String) obj;
                String errorMessage2 = (String) obj2;
                String code2 = String.valueOf(errorCode2);
                String message2 = String.valueOf(errorMessage2);
                RequestHolder holder2 = this.scope;
                AdEventReporter.report(holder2, code2, message2, holder2.listener);
                AdRequest2 request2 = this.scope.adRequest;
                this.action.onResult(request2, errorCode2, errorMessage2);
                return UnitValue.INSTANCE;
            default:
                String errorCode3 = (String) obj;
                String errorMessage3 = (String) obj2;
                String code3 = String.valueOf(errorCode3);
                String message3 = String.valueOf(errorMessage3);
                RequestHolder holder3 = this.scope;
                AdEventReporter.report(holder3, code3, message3, holder3.listener);
                AdRequest2 request3 = this.scope.adRequest;
                this.action.onResult(request3, errorCode3, errorMessage3);
                return UnitValue.INSTANCE;
        }
    }
}
