package retrofit

/** Marks a server's answer to a call. */
interface Response
