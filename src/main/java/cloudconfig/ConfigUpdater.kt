package cloudconfig

/**
 * Brings an app's cloud settings up to date. This app has no settings server, so the stored
 * settings stay; [lastSync] tells when each app was last asked for.
 */
class ConfigUpdater {
    @JvmField
    val lastSync = HashMap<String, Long>()

    @Synchronized
    fun sync(appId: String?, force: Boolean) {
        if (appId == null) return
        lastSync[appId] = System.currentTimeMillis()
        ConfigDbHolder.manager.load(appId)
    }

    companion object {
        @JvmField
        val tag = "ConfigUpdater"
    }
}
