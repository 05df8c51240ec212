package callbacks

/** Marks a constraints controller's listener; the controller calls back through its own members. */
interface ControllerCallback
