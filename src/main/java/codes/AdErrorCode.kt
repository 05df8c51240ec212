package codes

/** Why signals could not be collected for a request. */
enum class AdErrorCode(@JvmField val reason: String) {
    LOAD_AD_ERROR_SIGNAL_COLLECT_UNKNOWN_SLOT("unknown slot"),
    LOAD_AD_ERROR_SIGNAL_COLLECT_NOT_DELIVERABLE_SLOT("slot not deliverable"),
    LOAD_AD_ERROR_SIGNAL_COLLECT_GDPR_USER("gdpr user"),
}
