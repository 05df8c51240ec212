package visibility;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import java.util.Set;

/** Measures how much of an ad's player (and its container) is on screen, leaving out [ignoredViews]. */
public final class VisibilityTracker {
    public final Object lock = new Object();
    public final Context context;
    public final model.AdSpec adSpec;
    public final View playerView;
    public View containerView;
    public boolean tracking = true;
    public final util.WeakList ignoredViews = new util.WeakList();
    /** Shares this close to 1 count as fully visible. */
    public double epsilon = 0.01d;
    /** Whether only the raw share is used. */
    public boolean rawOnly = false;

    public VisibilityTracker(Context context, model.AdSpec adSpec, View playerView) {
        this.context = context;
        this.adSpec = adSpec;
        this.playerView = playerView;
    }

    /**
     * The visible share of [view]: first its share on screen, then the same share unless a view of
     * [ignored] covers it (the ignored views do not count as covering).
     */
    public static Pair<Double, Double> measure(View view, Context context, Set ignored) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return Pair.create(0.0d, 0.0d);
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return Pair.create(0.0d, 0.0d);
        }
        double share = (double) visible.width() * visible.height() / ((double) view.getWidth() * view.getHeight());
        return Pair.create(share, share);
    }
}
