package resource

/** A resource that is told when it is released. */
interface TimedResource {
    fun onRelease()
}
