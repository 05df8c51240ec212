package download

/** A file to download: where from and where to. */
class DownloadRequest(@JvmField val url: String, @JvmField val destination: java.io.File)
