package tracking;

/** What an ad's playback logs under: its listener hub, beacon sink and log facts. */
public final class PlaybackCore {
    public final listener.ListenerHub hub;
    public final logging.EventSink eventSink;
    public final info.AdLogInfo adInfo;

    public PlaybackCore(listener.ListenerHub hub, logging.EventSink eventSink, info.AdLogInfo adInfo) {
        this.hub = hub;
        this.eventSink = eventSink;
        this.adInfo = adInfo;
    }
}
