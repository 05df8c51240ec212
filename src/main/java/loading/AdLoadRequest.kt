package loading

import android.content.Context
import app.cache.loader.EmptyDatabaseStub

/**
 * How a cache database is opened: its [context], its name ([key], in memory when null), the
 * [callback] of its schema, and two options ([flagOne]: keep it out of backups, [flagTwo]: a
 * corrupt file may be dropped).
 */
class AdLoadRequest private constructor(
    @JvmField val context: Context,
    @JvmField val key: String?,
    @JvmField val callback: EmptyDatabaseStub,
    @JvmField val flagOne: Boolean,
    @JvmField val flagTwo: Boolean,
) {
    class Builder(private val context: Context) {
        private var key: String? = null
        private var callback: EmptyDatabaseStub? = null
        private var flagOne = false
        private var flagTwo = false

        fun setKey(key: String?) = apply { this.key = key }

        fun setCallback(callback: EmptyDatabaseStub) = apply { this.callback = callback }

        fun setFlagOne(flag: Boolean) = apply { flagOne = flag }

        fun setFlagTwo(flag: Boolean) = apply { flagTwo = flag }

        fun build(): AdLoadRequest =
            AdLoadRequest(context, key, checkNotNull(callback) { "A callback is required" }, flagOne, flagTwo)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
