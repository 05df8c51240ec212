package audio

/** Told by an audio output queue when it has room for more data. */
interface QueueCallback
