/*
 * Gives each class one SoftReferenceHolder, created on first request and kept in a concurrent map.
 */
package serialization

import java.util.concurrent.ConcurrentHashMap

/** One holder a class. */
class SerializerClassValue {
    private val holders = ConcurrentHashMap<Class<*>, SoftReferenceHolder>()

    fun get(type: Class<*>): SoftReferenceHolder = holders.getOrPut(type) { SoftReferenceHolder() }
}
