package flow

/** The array factory of a combine that keeps no array of its own: it gives none, so one is made. */
object EmptyArrayFactory : () -> Array<Any?>? {
    override fun invoke(): Array<Any?>? = null
}
