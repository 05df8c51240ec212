package sync

import cloudconfig.ConfigUpdater

/** Brings [appId]'s cloud settings up to date through [updater] ([kind] as the merged classes give it). */
class ConfigSyncJob(
    private val updater: ConfigUpdater,
    private val appId: String?,
    private val force: Boolean,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        updater.sync(appId, force)
    }
}
