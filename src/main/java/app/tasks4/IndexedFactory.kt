package app.tasks4

import digest.DigestHolder

/** Makes the objects that a pool hands out, by kind: 21 a [DigestHolder]. */
class IndexedFactory(@JvmField val kind: Int) {
    fun create(): Any = when (kind) {
        21 -> DigestHolder()
        else -> throw IllegalArgumentException("No factory of kind $kind")
    }
}
