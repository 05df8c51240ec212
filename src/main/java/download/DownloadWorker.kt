package download

import java.io.File

/** One download: the request it serves, the file it gave, and what runs once the file is ready. */
class DownloadWorker(@JvmField var completionAction: Runnable? = null) {
    @JvmField
    var request: DownloadRequest? = null

    @JvmField
    var file: File? = null
}
