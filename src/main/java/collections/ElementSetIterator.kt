package collections

/** Walks the elements of an [ElementSet] in order. */
class ElementSetIterator(set: ElementSet) : MutableIterator<Any?> by set.iterator()
