package ads.mediation

import com.blankj.utilcode.util.AppUtils
import okio.Sink
import okio.sink
import java.io.File

/**
 * Small shared helpers: values created on first use (kotlin.lazy), a null check with a message,
 * a file sink, and the version name sent when no other value is known.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }

    @JvmStatic
    fun sink(file: File): Sink = file.sink()

    @JvmStatic
    fun fallbackValue(): String = AppUtils.getAppVersionName()
}
