package polling;

import android.os.Handler;
import android.os.Looper;

/** Where an ad's polling work runs. */
public final class PollingHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
