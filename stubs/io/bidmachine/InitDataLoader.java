// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/** Loads the SDK's init data from the first URL of its queue that answers; none does here. */
public final class InitDataLoader {
    /** The tracker of the load's events. */
    public static final class Tracker {
        public final List<TrackEventType> started = new ArrayList<>();

        public void eventStart(TrackEventType type, Object params) {
            started.add(type);
        }
    }

    public final Context context;
    public final String sourceId;
    public final Queue<String> urls;
    public final Tracker tracker = new Tracker();
    /** The session the loaded data is for; null once the loader is detached. */
    public InitSession session;
    public boolean failed;

    public InitDataLoader(Context context, String sourceId, Queue<String> urls) {
        this.context = context;
        this.sourceId = sourceId;
        this.urls = urls;
    }

    /** Tries the URLs in turn; with none left the load fails. */
    public void load() {
        while (urls.poll() != null) {
            // no network here: each address is dropped untried
        }
        failed = true;
    }
}
