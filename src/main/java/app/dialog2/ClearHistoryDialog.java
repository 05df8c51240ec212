/*
 * Builds, but does not show, a themed clear-history Dialog whose close and confirm views are wired
 * to DialogClickListener2 with modes 0 and 1.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ads.adapter.AdLayoutHolder;

import com.shortbox.drama.R;

public final class ClearHistoryDialog {

    public AdLayoutHolder holder;

    public Dialog dialog;

    /**
     * Each call creates a new Dialog and overwrites the field without dismissing the earlier
     * instance; content and touch-outside cancel apply only to the new one.
     */
    public final void createDialog(Context context) {
        this.dialog = new Dialog(context, R.style.AppTheme_Dialo3);

        View decorView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_hist_layout, null);

        TextView topViewAction = decorView.findViewById(R.id.close);
        topViewAction.setOnClickListener(new DialogClickListener2(this, 0));

        TextView topViewActionBtn = decorView.findViewById(R.id.btn);
        topViewActionBtn.setOnClickListener(new DialogClickListener2(this, 1));

        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setContentView(decorView);
        }

        Dialog d = this.dialog;
        if (d != null) {
            // Tapping outside cancels this dialog, unlike the type-check sheet, which turns this
            // off.
            d.setCanceledOnTouchOutside(true);
        }
    }
}
