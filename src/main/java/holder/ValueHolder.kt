package holder

/** The holder that a wrapper of kind 27 keeps and hands out. */
class ValueHolder
