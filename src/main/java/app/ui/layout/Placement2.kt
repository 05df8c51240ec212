/*
 * Places measured Painter children by adding each child's centerOffset to a requested position and
 * passing the sum to drawContent with a z-index and an optional layer block. Positions are packed
 * into a Long, with x in the high 32 bits and y in the low 32 bits. The relative variants mirror x
 * when the shared layoutDirection is not left-to-right and the shared parentWidth is non-zero.
 * Both values live in the companion object and are shared by every instance, so callers must set
 * them before the relative calls run.
 */
package app.ui.layout

import app.callbacks.ContentLambda
import geometry.packOffset
import unit.LayoutDirection

/**
 * Scope for placing measured children at integer positions. The relative calls mirror
 * the x position against the parent width when the layout direction is not left-to-right.
 */
abstract class Placement2 {

    /**
     * Places the child at the origin with DefaultLayerBlock as its layer and z-index 0, mirrored
     * for right-to-left layouts.
     */
    fun placeRelativeWithDefaultLayer(placeable: Painter) {
        val layerBlock = DefaultLayerBlock
        val position = packOffset(0, 0)
        if (layoutDirection != LayoutDirection.Ltr) {
            val width = parentWidth
            if (width != 0) {
                // Mirror x against the parent width for right-to-left layouts
                val mirroredX = width - (placeable.packedSize shr 32).toInt()
                // Mirrored x is parentWidth minus the child width minus x, and y is unchanged.
                // With parentWidth 100, child width 30 and x 0, the child's left edge lands at 70.
                val mirrored = packOffset(mirroredX - (position shr 32).toInt(), position.toInt())
                val offset = placeable.centerOffset
                placeable.drawContent(
                    packOffset((mirrored shr 32).toInt() + (offset shr 32).toInt(), mirrored.toInt() + offset.toInt()),
                    0f,
                    layerBlock
                )
                return
            }
        }
        // In the left-to-right case, or when parentWidth is 0, x and y each get the matching
        // centerOffset component added.
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            0f,
            layerBlock
        )
    }

    /**
     * Works like the origin variant but takes an explicit x and y and passes no layer block. With
     * parentWidth 100, child width 30 and x 10 in right-to-left, x becomes 60 before the offset is
     * added.
     */
    fun placeRelativeAt(placeable: Painter, x: Int, y: Int) {
        val position = packOffset(x, y)
        if (layoutDirection != LayoutDirection.Ltr) {
            val width = parentWidth
            if (width != 0) {
                // Mirror x against the parent width for right-to-left layouts
                val mirroredX = width - (placeable.packedSize shr 32).toInt()
                val mirrored = packOffset(mirroredX - (position shr 32).toInt(), position.toInt())
                val offset = placeable.centerOffset
                placeable.drawContent(
                    packOffset((mirrored shr 32).toInt() + (offset shr 32).toInt(), mirrored.toInt() + offset.toInt()),
                    0f,
                    null
                )
                return
            }
        }
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            0f,
            null
        )
    }

    /**
     * This is the same origin placement as the default-layer variant, except that it uses the
     * caller's layer block.
     */
    fun placeRelativeWithLayer(placeable: Painter, layerBlock: ContentLambda) {
        val position = packOffset(0, 0)
        if (layoutDirection != LayoutDirection.Ltr) {
            val width = parentWidth
            if (width != 0) {
                // Mirror x against the parent width for right-to-left layouts
                val mirroredX = width - (placeable.packedSize shr 32).toInt()
                val mirrored = packOffset(mirroredX - (position shr 32).toInt(), position.toInt())
                val offset = placeable.centerOffset
                placeable.drawContent(
                    packOffset((mirrored shr 32).toInt() + (offset shr 32).toInt(), mirrored.toInt() + offset.toInt()),
                    0f,
                    layerBlock
                )
                return
            }
        }
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            0f,
            layerBlock
        )
    }

    /**
     * It never mirrors, whatever layoutDirection and parentWidth hold.
     */
    fun placeAt(placeable: Painter, x: Int, y: Int, zIndex: Float) {
        val position = packOffset(x, y)
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            zIndex,
            null
        )
    }

    /**
     * The position must already be packed with x in the high half and y in the low half, and it is
     * never mirrored.
     */
    fun placeWithLayer(placeable: Painter, position: Long, zIndex: Float, layerBlock: ContentLambda) {
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            zIndex,
            layerBlock
        )
    }

    fun placeAtPosition(placeable: Painter, position: Long, zIndex: Float) {
        val offset = placeable.centerOffset
        placeable.drawContent(
            packOffset((position shr 32).toInt() + (offset shr 32).toInt(), position.toInt() + offset.toInt()),
            zIndex,
            null
        )
    }

    /**
     * This is a shorthand that uses z-index 0.
     */
    fun placeAtPositionDefault(placeable: Painter, position: Long) = placeAtPosition(placeable, position, 0f)

    /**
     * This is a shorthand that uses z-index 0.
     */
    fun placeAtOffsetDefault(placeable: Painter, x: Int, y: Int) = placeAt(placeable, x, y, 0f)

    /**
     * These fields are static, so setting them affects every Placement2 at once.
     */
    companion object {
        /** Width of the parent, used to mirror relative placement; 0 disables mirroring. */
        @JvmField
        var parentWidth = 0

        // The default Ltr disables mirroring until a different direction is set.
        @JvmField
        var layoutDirection = LayoutDirection.Ltr
    }
}
