/*
 * Executable that applies an InitResult for the SdkController behind an AdCallbackAdapter, with
 * the step chosen by kind. Kind 0 hands the response and extra data to the controller, together
 * with the current session id. Any other kind registers each ad network listed in the response,
 * using the controller's context. Both branches cast the owner's target to SdkController.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.util.List;

public final class InitResponseHandler implements Executable {
    public final int kind;
    public final InitRequestManager.AdCallbackAdapter owner;

    public InitResponseHandler(InitRequestManager.AdCallbackAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute(Object param) {
        int kind = this.kind;
        InitResult initResult = (InitResult) param;
        switch (kind) {
            case 0:
                InitRequestManager.AdCallbackAdapter adCallbackAdapter = this.owner;
                String sessionId = SessionManager.get().getSessionId();
                InitResponse initResponse = initResult.initResponse;
                ((SdkController) adCallbackAdapter.target).applyInitResponse(sessionId, initResponse,
                        initResult.extraData);
                return;
            default:
                // Registration is skipped entirely when the controller has no context or the
                // response's network list is null.
                Context context = ((SdkController) this.owner.target).context;
                if (context != null) {
                    List<AdNetwork> adNetworksList = initResult.initResponse.getAdNetworksList();
                    if (adNetworksList != null) {
                        for (AdNetwork adNetwork : adNetworksList) {
                            NetworkRegistry.registerInitNetwork(context, adNetwork);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
