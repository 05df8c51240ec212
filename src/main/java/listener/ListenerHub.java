package listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The listeners of an ad's events, by kind, and the opening of its links. */
public class ListenerHub {
    public final ListenerList progressListeners = new ListenerList();
    public final ListenerList adEventListeners = new ListenerList();
    public final ListenerList playerEventListeners = new ListenerList();
    public final ListenerList viewEventListeners = new ListenerList();
    public final ListenerList stateListeners = new ListenerList();
    public final ListenerList timerListeners = new ListenerList();
    public final ListenerList reportListeners = new ListenerList();
    public final ListenerList redirectListeners = new ListenerList();
    public final ListenerList closeListeners = new ListenerList();
    public final ListenerList errorListeners = new ListenerList();
    public final ListenerList playbackCores = new ListenerList();
    /** The listeners that hear an ad was selected and is ready ([listeners]), opened, or completed. */
    public final ListenerList<app.events.OnSkipListener> listeners = new ListenerList<>();
    public final ListenerList openSessions = new ListenerList();
    public final ListenerList completeListeners = new ListenerList();
    /** Where links are opened; null until the ad is shown in a context. */
    public Context context;

    /** Opens [url] in a browser. */
    public void openUrl(String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
