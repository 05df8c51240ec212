package nativedump

import java.io.File

/** Writes a crash report into the process's crash folder, to be uploaded at the next start. */
object CrashWriter {
    /**
     * Writes [json] with the [uploadKey] it is uploaded under into [targetDir], named after the
     * crash [file] and the [time]; [libDir] holds the native libraries that the upload names.
     */
    @JvmStatic
    fun write(uploadKey: String, json: String, file: File, targetDir: File, time: String, libDir: File) {
        targetDir.mkdirs()
        File(targetDir, "${file.name}_$time.json").writeText("$uploadKey\n$json")
    }
}
