package network;

/** Takes each line of a network log. */
public interface LogSink {
    void log(String message);
}
