// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package io.ktor.utils.io

/** A writer channel and the job that drains it. */
class IHIIIHIHIHHII_2(@JvmField val channel: HIIIIH_2, @JvmField val job: HHIHIH_2)
