// Stand-in helper shared by the ad SDK stand-ins under stubs/ (TopOn splash in both its packages):
// a splash placeholder shown in the app's container, ended by its skip control or after five seconds.
package adstandin;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.function.IntConsumer;

public final class SplashPlaceholder {
    public static final int DISMISS_SKIPPED = 1;
    public static final int DISMISS_TIMED_OUT = 2;
    private static final long SHOW_MILLIS = 5000L;

    private SplashPlaceholder() {}

    /** onDismiss gets DISMISS_SKIPPED or DISMISS_TIMED_OUT, once. */
    public static void show(Activity activity, ViewGroup container, Runnable onShow, Runnable onClick, IntConsumer onDismiss) {
        FrameLayout creative = new FrameLayout(activity);
        creative.addView(PlaceholderAd.creative(activity, "Ad"), new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(activity);
        skip.setText("Skip");
        creative.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.removeAllViews();
        container.addView(creative, new FrameLayout.LayoutParams(-1, -1));
        boolean[] ended = {false};
        IntConsumer end = type -> {
            if (ended[0]) return;
            ended[0] = true;
            container.removeView(creative);
            onDismiss.accept(type);
        };
        skip.setOnClickListener(v -> end.accept(DISMISS_SKIPPED));
        creative.getChildAt(0).setOnClickListener(v -> onClick.run());
        creative.postDelayed(() -> end.accept(DISMISS_TIMED_OUT), SHOW_MILLIS);
        onShow.run();
    }
}
