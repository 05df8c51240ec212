package dispatch;

/** Takes the messages posted to it. */
public interface Receiver {
    void receive(Message message);
}
