package callbacks

/** Marks a callback that is told whether a feature is switched on. */
interface ToggleCallback
