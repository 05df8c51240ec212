package events;

/**
 * Told of each event that it listens to.
 */
public interface EventListener {
    void onEvent(Object event);
}
