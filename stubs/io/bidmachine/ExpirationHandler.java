// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: a
// timer that tells its listener when the given time has run out after start(). Called members only.
package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

public class ExpirationHandler {
    /** Told when the time runs out. */
    public interface Listener {
        void onExpired();
    }

    private final long expirationMillis;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            listener.onExpired();
        }
    };

    public ExpirationHandler(long expirationMillis, Listener listener) {
        this.expirationMillis = expirationMillis;
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(expire);
        handler.postDelayed(expire, expirationMillis);
    }

    public void stop() {
        handler.removeCallbacks(expire);
    }
}
