package events

/** Receives a renderer's events. */
interface EventSink
