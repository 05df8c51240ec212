package serializers

import kotlinx.serialization.builtins.serializer

/** The serializer of String. */
object StringSerializer {
    @JvmField
    val descriptor = String.serializer().descriptor
}
