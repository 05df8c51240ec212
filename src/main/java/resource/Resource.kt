package resource

/** A loaded resource. */
interface Resource {
    fun get(): Any
}
