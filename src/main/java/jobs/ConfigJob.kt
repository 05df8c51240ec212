package jobs

import cloudconfig.ConfigDbHolder
import java.util.concurrent.ConcurrentHashMap

/** Re-reads the cloud settings already in use from storage ([kind] as the merged classes give it). */
class ConfigJob(@JvmField val kind: Int) : Runnable {
    override fun run() {
        val manager = ConfigDbHolder.manager
        for (appId in (manager.configs as ConcurrentHashMap<*, *>).keys.toList()) {
            manager.load(appId as String)
        }
    }
}
