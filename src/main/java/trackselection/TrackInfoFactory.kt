package trackselection

import androidx.media3.common.TrackGroup
import com.google.common.collect.ImmutableList

/** Makes the selection candidates of a renderer's track group, one per track. */
interface TrackInfoFactory {
    fun create(rendererIndex: Int, group: TrackGroup, formatSupport: IntArray): ImmutableList<Any>
}
