package app.network

/**
 * The retrofit service of one of the app's servers; the program makes no call on it.
 */
interface ResponseHandler
