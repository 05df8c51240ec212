package cloudconfig

/** The one ConfigUpdater. */
object ConfigUpdaterHolder {
    @JvmField
    val updater = ConfigUpdater()
}
