package polymorphic

import kotlin.reflect.KClass

/** The serializer of values of [baseClass]'s subclasses, with the annotations of the base class. */
class PolymorphicSerializer(@JvmField val baseClass: KClass<*>, @JvmField val annotations: List<Annotation>)
