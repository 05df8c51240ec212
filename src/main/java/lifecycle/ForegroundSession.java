package lifecycle;

/** Whether the app is in the foreground, and who follows it ([listeners], weakly). */
public final class ForegroundSession {
    public final util.WeakList listeners = new util.WeakList();
    public boolean foreground;
}
