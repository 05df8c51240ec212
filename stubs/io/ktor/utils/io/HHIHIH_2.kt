// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package io.ktor.utils.io

import kotlinx.coroutines.Job

/** The handle of a writer job. */
class HHIHIH_2(@JvmField val job: Job, @JvmField val continuation: Any?)
