package focus

/** Moves and clears the input focus among focusable nodes. */
interface FocusManager
