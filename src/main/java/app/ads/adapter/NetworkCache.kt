package app.ads.adapter

import java.io.File
import java.io.InputStream

/** Animation files fetched from the network, cached in [cacheDir]; a download is written as a temp file first. */
class NetworkCache(private val cacheDir: File) {
    fun parentDir(): File {
        if (!cacheDir.isDirectory) cacheDir.mkdirs()
        return cacheDir
    }

    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String =
            "lottie_cache_" + url.replace("\\W+".toRegex(), "") +
                if (isTemp) extension.tempExtension() else extension.extension
    }
}
