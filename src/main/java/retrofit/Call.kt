package retrofit

/** Marks one call to a server, as its callbacks are told about it. */
interface Call
