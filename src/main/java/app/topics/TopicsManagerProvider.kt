/*
 * Picks a way to obtain a topics manager from the reported service versions. serviceVersion is
 * checked first, and extServiceVersion is consulted only when serviceVersion is below 4. Paths
 * that do not throw return null.
 */
package app.topics

import adservices.TopicsManager
import android.content.Context
import compat.CompatManagers
import compat.ServiceVersions
import storage.StorageHolder
import topicsapi.NovelByTypeCompanion
import topicsapi.TopicsManagerFactory

abstract class TopicsManagerProvider {
    companion object {
        /**
         * Looks up the topics manager for the available service version.
         */
        @JvmStatic
        fun createTopicsFetcher(context: Context): TopicsFetcher? {
            // Order matters: a serviceVersion of 7 takes the >= 5 branch, not the == 4 one.
            if (ServiceVersions.serviceVersion() >= 11) {
                val systemService: TopicsManager = context.getSystemService(TopicsManager::class.java)
                // The system service is retained through StorageHolder before the
                // NullPointerException, so callers on these versions get that exception rather
                // than a result.
                StorageHolder.retain(systemService)
                throw NullPointerException()
            } else if (ServiceVersions.serviceVersion() >= 5) {
                val systemService: TopicsManager = context.getSystemService(TopicsManager::class.java)
                StorageHolder.retain(systemService)
                throw NullPointerException()
            } else if (ServiceVersions.serviceVersion() == 4) {
                val systemService: TopicsManager = context.getSystemService(TopicsManager::class.java)
                StorageHolder.retain(systemService)
                throw NullPointerException()
            } else if (ServiceVersions.extServiceVersion() >= 11) {
                // Extension version 11 or higher passes 0 to TopicsManagerFactory, while 9 or 10
                // passes 1. The result is cast to NovelByTypeCompanion.
                val manager = CompatManagers.getManager(context, "TopicsManager",
                        TopicsManagerFactory(context, 0)) as NovelByTypeCompanion
            } else if (ServiceVersions.extServiceVersion() >= 9) {
                val manager = CompatManagers.getManager(context, "TopicsManager",
                        TopicsManagerFactory(context, 1)) as NovelByTypeCompanion
            }
            return null
        }
    }
}
