package app.ads.dispatch

/** Marks a listener that hands an ad check's outcome on to the main thread. */
interface DBUtil
