package ads2

/** Where a bidding ad stands: its price request, then its ad, then its show. */
enum class AdState {
    INIT,
    ECPM_LOADING,
    ECPM_LOADED,
    ECPM_ERROR,
    ENTITY_LOADING,
    ENTITY_LOADED,
    ENTITY_ERROR,
    SHOWED,
}
