package binding

/** A source of values that a binding observes. */
interface BindingSource
