package cloudconfig

/** Names shared by the cloud settings classes. */
object ConfigConstants {
    @JvmField
    val tag = "ConfigConstants"

    /** Where the settings are kept. */
    const val PREFS = "onetrack_cloud_config"
}
