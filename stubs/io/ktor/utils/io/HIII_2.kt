// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package io.ktor.utils.io

/** Closes [channel] when the writer job completes. */
class HIII_2(@JvmField val channel: HIIIIH_2, @JvmField val id: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = channel.close(cause)
}
