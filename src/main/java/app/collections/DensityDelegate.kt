/*
 * Adapts a ScoredItem to Density and builds Placements of a given width and height that take this
 * delegate as owner.
 */
package app.collections

import layout.Placement
import maps.EntryMaps
import units.Density

class DensityDelegate(val scope: ScoredItem) : Density {

    /**
     * These getters read scope.density on each access rather than copying it.
     */
    override val density: Float get() = scope.density.density
    override val fontScale: Float get() = scope.density.fontScale

    companion object {
        @JvmStatic
        fun createPlacement(owner: DensityDelegate, width: Int, height: Int, placementBlock: (EpisodeItem) -> Unit): Placement {
            return Placement(width, height, EntryMaps.create(), owner, placementBlock)
        }
    }
}
