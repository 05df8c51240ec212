package clickhandling

/** How bad a click failure is. */
enum class ClickErrorLevel {
    WARNING,
    ERROR,
    ASSERTION_ERROR,
}
