package cloudconfig

/** The one ConfigDbManager. */
object ConfigDbHolder {
    @JvmField
    val manager = ConfigDbManager()
}
