/*
 * Routes a view click to one of two AdController actions, picked by the kind fixed at
 * construction.
 */
package ad.controller;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final AdController owner;

    public ControlClickListener(AdController this$0, int switching_field) {
        this.kind = switching_field;
        this.owner = this$0;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the report dialog; any other value, for example 1, starts polling instead.
        switch (this.kind) {
            case 0:
                this.owner.openReportDialog();
                return;
            default:
                this.owner.startPolling();
                return;
        }
    }
}
