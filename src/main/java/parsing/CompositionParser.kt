/*
 * Parses a Lottie composition synchronously, from a json stream or a zip stream, and copies
 * Lottie's result, the composition or the exception, into a ParseResult.
 */
package parsing

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Parses an animation from its json or zip stream, with Lottie. */
object CompositionParser {
    @JvmStatic
    fun fromJsonInputStream(stream: InputStream, cacheKey: String?): ParseResult {
        // Runs on the calling thread; Lottie returns a parse failure in the result's exception
        // instead of throwing it.
        val result = LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
        return ParseResult(result.value, result.exception)
    }

    @JvmStatic
    fun fromZipStream(context: Context?, stream: ZipInputStream, cacheKey: String?): ParseResult {
        val result = LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey)
        return ParseResult(result.value, result.exception)
    }
}
