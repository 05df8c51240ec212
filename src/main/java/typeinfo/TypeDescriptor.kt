package typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** A type as the runtime knows it: its class and, when it could be built, its full Kotlin type. */
data class TypeDescriptor(val type: KClass<*>, val kotlinType: KType?)
