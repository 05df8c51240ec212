package listener;

import java.util.ArrayList;

/** The listeners of one kind of event; snapshot() copies them for a dispatch outside the lock. */
public class ListenerList<T> {
    private final ArrayList<T> items = new ArrayList<>();

    public synchronized void add(T listener) {
        if (!items.contains(listener)) {
            items.add(listener);
        }
    }

    /** The same as add. */
    public void addListener(T listener) {
        add(listener);
    }

    /** The same as add. */
    public void addObserver(T listener) {
        add(listener);
    }

    /** The same as add. */
    public void register(T listener) {
        add(listener);
    }

    public synchronized void remove(Object listener) {
        items.remove(listener);
    }

    public synchronized ArrayList<T> snapshot() {
        return new ArrayList<>(items);
    }
}
