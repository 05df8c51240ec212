package jsonwriter

/** Where a JSON writer stands: inside an array or object (empty or not), after a key, or at no value. */
enum class NestingState {
    EMPTY_ARRAY,
    NONEMPTY_ARRAY,
    EMPTY_OBJECT,
    DANGLING_KEY,
    NONEMPTY_OBJECT,
    NULL,
}
