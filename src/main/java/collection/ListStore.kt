package collection

/** A plain list of any items. */
class ListStore : ArrayList<Any?>()
