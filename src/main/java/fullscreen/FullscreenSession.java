package fullscreen;

import android.app.Activity;
import android.view.ViewGroup;
import java.util.concurrent.atomic.AtomicBoolean;

/** An ad shown full screen in its [activity]: the [container], its content and owner, and whether it closed. */
public final class FullscreenSession {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Activity activity;
    public final ViewGroup container;
    public Object content;
    public Object owner;

    public FullscreenSession(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }
}
