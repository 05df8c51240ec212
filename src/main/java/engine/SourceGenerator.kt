package engine

import com.bumptech.glide.load.Key
import model.LoadData

/**
 * Fetches an image's data from its source for the [originalKey]; [loadData] is the load in
 * progress, and data to be written to the disk cache waits in [dataToCache]. Results go to [cb].
 */
class SourceGenerator(
    @JvmField val helper: SourceHelper,
    @JvmField val cb: FetcherReadyCallback,
    @JvmField val originalKey: Key,
) {
    @JvmField
    @Volatile
    var loadData: LoadData? = null

    @JvmField
    var dataToCache: Any? = null
}
