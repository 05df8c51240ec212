/*
 * Handles one argument in a way chosen by flag, with the AdSlotHolder's config as shared state.
 * Mode 0 casts its argument to PointerInput and returns Unit. Mode 1 collects the current DrawInfo
 * into a list. Every other mode draws that DrawInfo onto a DrawScope's canvas. The draw path
 * decodes a packed size, decides whether the content overflows its clip rectangle, and wraps the
 * draw in a save/restore pair only when clipping is enabled.
 */
package ads.core2

import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.datastore.Offsets
import app.ui.layout.PointerInput
import com.moloco.sdk.internal.publisher.PublisherHelper
import drawing.DrawScope
import flags.DrawModeFlags
import geometry.Dimensions
import holders.ScopeHolder
import kotlin.jvm.internal.Lambda
import rendering.DrawInfo

internal class ActionHandler(
    private val state: AdSlotHolder,
    private val flag: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Flags 0 and 1 are fixed modes, and every other value, including negatives, falls through
        // to drawing.
        when (flag) {
            0 -> {
                val pointerInput = value as PointerInput
                val controls = state.config
                controls.javaClass
                val scope = ScopeHolder.scope
                return Unit
            }

            1 -> {
                val list = value as MutableList<Any?>
                // Returns true only when config.slotIndex holds a DrawInfo and it was appended. A
                // null frame leaves the list untouched and returns false.
                val frame = state.config.slotIndex as DrawInfo?
                if (frame != null) {
                    list.add(frame)
                    return true
                }
                return false
            }

            else -> {
                val drawScope = value as DrawScope
                val controls = state.config
                val frame = controls.slotIndex as DrawInfo?
                if (frame != null) {
                    val paused = (controls.isFullscreen as ParcelableSnapshotMutableState<*>).value
                    val nativeCanvas = drawScope.drawContext().canvas()

                    val size = frame.size
                    // size packs the width in the high 32 bits and the height in the low 32 bits
                    // as integers, so (100L shl 32) or 50 gives width 100f and height 50f.
                    val width = (size shr 32).toInt().toFloat()
                    val clipRect = frame.clip
                    val strokeParams = frame.strokeParams
                    var overflows = false
                    // Content counts as overflowing when the clip rect is empty or its left
                    // exceeds the width. Otherwise it overflows when its top exceeds the height.
                    if (width < clipRect.left || clipRect.isEmpty) {
                        overflows = true
                    } else {
                        val height = (size and 4294967295L).toInt().toFloat()
                        if (height < clipRect.top) {
                            overflows = true
                        }
                    }

                    // Clipping is only applied when the content overflows and the mode flag allows it
                    var needsClip = false
                    if (overflows && DrawModeFlags.isSet(
                            strokeParams.mode,
                            1
                        )
                    ) {
                        needsClip = true
                    }

                    if (needsClip) {
                        val drawShape = PublisherHelper.createBounds(
                            Offsets.ZERO,
                            Dimensions.create(
                                width,
                                (size and 4294967295L).toInt().toFloat()
                            )
                        )
                        // This save is matched by the restore in finally, which checks the same
                        // needsClip, so the canvas stack stays balanced even if drawing throws.
                        nativeCanvas.save()
                        nativeCanvas.drawShape(
                            drawShape.paint,
                            drawShape.x,
                            drawShape.y,
                            drawShape.shader,
                            1
                        )
                    }

                    try {
                        strokeParams.painter.shape.foreground.javaClass

                        val painter = strokeParams.painter
                        val clipStyle = painter.shape
                        clipRect.draw(
                            nativeCanvas,
                            clipStyle.foreground.length(),
                            clipStyle.outline,
                            clipStyle.paint
                        )

                        return Unit
                    } finally {
                        if (needsClip) {
                            nativeCanvas.restore()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
