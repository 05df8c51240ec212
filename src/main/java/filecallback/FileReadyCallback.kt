package filecallback

import java.io.File

/** Told when a downloaded file is ready. */
interface FileReadyCallback {
    fun onFileReady(file: File)
}
