package store

import result.OperationResult
import runtime.RuntimeContext
import java.io.File

/** The folder downloaded files are kept in. */
class DataStore(@JvmField val directory: File, @JvmField val runtimeContext: RuntimeContext?) {
    /** Deletes one file of the folder; a missing file counts as deleted. */
    fun deleteFile(name: String): OperationResult {
        val file = File(directory, name)
        return try {
            if (!file.exists() || file.delete()) OperationResult(true, null, null)
            else OperationResult(false, model.TaskRecord(21, errors.ErrorCode.FIVE_DIRECTORY_FILE_DELETE_FAILED, "File path: " + file.absolutePath, null), null)
        } catch (e: SecurityException) {
            OperationResult(false, model.TaskRecord(21, errors.ErrorCode.FIVE_DIRECTORY_FILE_DELETE_EXCEPTION, "File path: " + file.absolutePath, e), null)
        }
    }
}
