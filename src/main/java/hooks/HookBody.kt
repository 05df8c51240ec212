package hooks

/** The code that a plugin runs at one of the client's hooks. */
interface HookBody
