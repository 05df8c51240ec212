package app.launch

import app.io.StreamSource
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlin.coroutines.CoroutineContext

/** A response body read from [source] in [context], as the channel that the call's reader takes. */
class DBUtil(source: StreamSource, context: CoroutineContext) {
    @JvmField
    val channel: ByteReadChannel = source.input.toByteReadChannel(context)
}
