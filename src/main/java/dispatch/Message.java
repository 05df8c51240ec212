package dispatch;

/** A message for a Receiver: its kind and the value it carries. */
public final class Message {
    public final int what;
    public final Object obj;

    public Message(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public Message(int what) {
        this(what, null);
    }
}
