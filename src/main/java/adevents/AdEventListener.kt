package adevents

/** A listener of an ad's events; the events themselves come through the listener types beside it. */
interface AdEventListener
