package five

/** Error codes of the ad SDK's file store. */
enum class ErrorCode {
    FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION,
    FIVE_DIRECTORY_FILE_DELETE_FAILED,
    FIVE_DIRECTORY_FILE_DELETE_EXCEPTION,
}
