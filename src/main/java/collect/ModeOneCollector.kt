/*
 * Starts collection from the coordinator's source with an empty list, the search history and mode
 * 1.
 */
package collect

import history.SearchHistory
import java.util.ArrayList

class ModeOneCollector(
    private val coordinator: CollectCoordinator,
    private val searchHistory: SearchHistory
) {
    
    suspend fun collect() {
        coordinator.source.collect(RegionConfig(ArrayList(), searchHistory, 1))
    }
}
