package adstate

/** Where the splash ad's load stands. */
enum class AdLoadState {
    LOADING,
    LOADED,
    FAILED,
}
