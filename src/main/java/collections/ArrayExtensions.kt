package collections

/** Array helpers. */
object ArrayExtensions {
    /** Adds each element of [array] to [destination] and returns it. */
    @JvmStatic
    fun <T, C : MutableCollection<in T>> toCollection(array: Array<out T>, destination: C): C {
        for (element in array) destination.add(element)
        return destination
    }
}
