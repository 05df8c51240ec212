package app.ads.adapter

/** The kinds of animation file that the network cache keeps. */
enum class FileExtension(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip");

    fun tempExtension(): String = ".temp$extension"
}
