/*
 * Holds the current playback step and a Handler on the main looper. Construction registers this
 * controller on the host and starts at a SeekStep for position 0, with playWhenReady true and mode
 * 1.
 */
package app.playback;

import app.host.PlayerHost;

import app.datastore.AdEventReporter;

import android.os.Handler;
import android.os.Looper;

import com.elvovia.ad.internal.view.v;

public final class PlaybackController {
    /**
     * Bound to the main looper, so every task posted here runs on the UI thread in the order it
     * was posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdEventReporter step;
    public final v view;

    public PlaybackController(PlayerHost host, v view) {
        this.view = view;
        host.controller = this;
        this.step = new SeekStep(host, this, 0, true, 1);
    }

    public final void dispatch() {
        this.handler.post(new DBUtil(this.view, 1));
    }
}
