package app.core;

/** The kinds of reported events. */
public enum EventType2 {
    ENSURE,
    LAUNCH
}
