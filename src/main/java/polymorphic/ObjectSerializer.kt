package polymorphic

/** The serializer of a Kotlin object: its serial name and the annotations of the object's class. */
class ObjectSerializer(@JvmField val serialName: String, @JvmField val annotations: List<Annotation>)
