/*
 * Shows a bottom sheet for picking a drama type and remembers the chosen index. show stores the
 * incoming index, builds the sheet on first use through ensureDialog, refreshes the lazily created
 * TypeItemProvider and shows the sheet. The sheet and adapter are kept across shows, so later
 * calls reuse them; PopupClickListener reads selectedIndex and sheet when the close or confirm
 * button is tapped.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapter.AdLayoutHolder;
import app.callbacks.BindingSupplier;
import app.config.NoOpHolder;
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils;
import app.novel.ui.CallbackDispatcher;
import ads.mediation.LazyFactory;

import kotlin.Lazy;

import com.example.syvanix.function.WelcomeActivity2;
import com.example.syvanix.view.MyAutoRcLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shortbox.drama.R;

public final class TypeCheckDialog {

    public AdLayoutHolder holder;

    public BottomSheetDialog sheet;

    /**
     * Holds -1 until show is first called; on confirm, PopupClickListener hands this value to
     * HomeFragment.
     */
    public int selectedIndex = -1;

    /**
     * Created on the first getValue call, so the same provider serves the RecyclerView and every
     * later refresh.
     */
    public final Lazy adapter = LazyFactory.lazy(new BindingSupplier(this, 17));

    public final void ensureDialog(Context context) {
        // Only the first call builds the view; later calls return at once, so a different context
        // passed later is not used.
        if (this.sheet == null) {

            this.sheet = new BottomSheetDialog(context);

            View decorView = LayoutInflater.from(context).inflate(R.layout.dialog_type_check_layout, null);

            WelcomeActivity2.Companion.getClass();
            // Layout direction 1 is right-to-left and 0 is left-to-right, chosen by
            // WelcomeActivity2.isArabic.
            if (WelcomeActivity2.isArabic) {
                decorView.getRootView().setLayoutDirection(1);
            } else {
                decorView.getRootView().setLayoutDirection(0);
            }

            NoOpHolder.INSTANCE.getClass();
            TextView topView = decorView.findViewById(R.id.top_view);
            topView.setBackgroundResource(R.mipmap.apr_dialog_bg2);

            RelativeLayout container = decorView.findViewById(R.id.layout);
            container.setBackgroundResource(R.drawable.apr_dialog_bg);

            Dialog dialog = this.sheet;
            if (dialog != null) {
                dialog.setContentView(decorView);
            }

            Dialog d = this.sheet;
            if (d != null) {
                d.setOnDismissListener(new DBUtil());
            }

            TextView title = decorView.findViewById(R.id.msg);
            title.setText(context.getResources().getString(R.string.all));

            TextView action = decorView.findViewById(R.id.btn);
            action.setText(context.getResources().getString(R.string.sure));

            RecyclerView actionBtn = decorView.findViewById(R.id.rc);
            // Auto-measure lets the layout manager size the list to its items inside the sheet.
            RecyclerView.LayoutManager mRefreshLayout = new MyAutoRcLayoutManager();
            mRefreshLayout.setAutoMeasureEnabled(true);
            actionBtn.setLayoutManager(mRefreshLayout);

            Lazy adapterLazy = this.adapter;
            actionBtn.setAdapter((TypeItemProvider) adapterLazy.getValue());

            app.adapter.BaseItemAdapter iActionClickListener =
                    ((TypeItemProvider) adapterLazy.getValue());

            VideoNormTypeUtils.INSTANCE.getClass();
            // The type list is read only here, at first build.
            iActionClickListener.setData(VideoNormTypeUtils.INSTANCE.getAllTypeList());

            TextView topViewAction = decorView.findViewById(R.id.close);
            // Close uses mode 0, which only dismisses; btn below uses mode 1, which also applies
            // selectedIndex.
            topViewAction.setOnClickListener(new PopupClickListener(this, 0));

            TextView actionBtn1 = decorView.findViewById(R.id.btn);
            actionBtn1.setOnClickListener(new PopupClickListener(this, 1));

            ((TypeItemProvider) adapterLazy.getValue()).setItemClickListener(
                    new CallbackDispatcher(this, 6));

            BottomSheetDialog sheet1 = this.sheet;
            if (sheet1 != null) {
                sheet1.setContentView(decorView);
            }
            BottomSheetDialog sheet2 = this.sheet;
            if (sheet2 != null) {
                // Touches outside the sheet do not cancel it.
                sheet2.setCanceledOnTouchOutside(false);
            }
        }
    }

    public final void show(Context context, int selectedTypeIndex) {
        // Any exception while building or showing is swallowed, so a failure leaves the sheet
        // unshown without reaching the caller, though selectedIndex is already updated.
        try {
            this.selectedIndex = selectedTypeIndex;

            ensureDialog(context);
            ((TypeItemProvider) adapter.getValue()).notifyDataSetChanged();

            BottomSheetDialog sheet = this.sheet;
            if (sheet != null) {
                sheet.show();
            }
        } catch (Exception e) {
        }
    }
}
