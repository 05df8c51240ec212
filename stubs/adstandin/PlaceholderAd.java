// Stand-in helper shared by the ad SDK stand-ins under stubs/ (AdMob, TopOn, Pangle, Moloco,
// InMobi, Meta AN, TaurusX): no ad network is reached; a "loaded" ad is a plain placeholder that
// shows as a coloured full-screen dialog with a close control.
package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {

    private PlaceholderAd() {}

    /** Runs the callback on the main thread after the current one, as an SDK reports a load. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A coloured block with a label: the placeholder creative of banners and native ads. */
    public static TextView creative(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        return view;
    }

    /**
     * Shows the placeholder full-screen ad. onShown runs when it is on screen; closing it runs
     * onReward first (rewarded ads: the placeholder counts as watched to the end), then onClosed.
     */
    public static Dialog showFullScreen(Activity activity, String label, Runnable onShown, Runnable onClicked,
                                        Runnable onReward, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        TextView body = creative(activity, label);
        body.setOnClickListener(v -> { if (onClicked != null) onClicked.run(); });
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setContentDescription("close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (onReward != null) onReward.run();
            if (onClosed != null) onClosed.run();
        });
        dialog.show();
        if (onShown != null) onShown.run();
        return dialog;
    }
}
