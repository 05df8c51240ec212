package listeners;

import events.EventListener;

/**
 * Hands an event to a listener.
 */
public final class Listeners {
    private Listeners() {
    }

    public static void dispatch(Object event, EventListener listener) {
        listener.onEvent(event);
    }
}
