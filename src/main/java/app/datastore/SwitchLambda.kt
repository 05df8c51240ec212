/*
 * Runs one of several unrelated small bodies as a zero-argument function, picked by caseIndex,
 * with argument and receiver cast to the types that case expects. Callers must pair each index
 * with matching objects, since a wrong pairing fails with ClassCastException only when invoked,
 * not at construction. The secondary constructor fixes the index at 7.
 */
package app.datastore

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import androidx.datastore.preferences.preferencesDataStoreFile
import app.collections.EpisodeCollection
import app.collections.EpisodeItem
import app.graphics.draw.BoundsHolder
import comparators.MultiTypeComparator
import device.DeviceIdProvider
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.view.PrivacySheetDialog
import saveable.EventBuilder
import saveable.EventSpec
import saveable.SaverScope
import source.SourceList
import state.AdStateHolder
import state.SearchHistory
import state.ValueProvider
import text.CharSequenceIterator
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.jvm.internal.Lambda

// Several small lambda bodies, chosen by caseIndex.
class SwitchLambda(
    private val caseIndex: Int,
    private val argument: Any?,
    private val receiver: Any?,
) : Lambda<Any?>(0), () -> Any? {

    // The builder argument is not used.
    constructor(argument: SearchHistory, receiver: SearchHistory, builder: EventBuilder) :
            this(7, argument, receiver)

    /**
     * Indexes 0 to 6 have their own branches; any other value, including the 7 set by the
     * secondary constructor, takes the else branch.
     */
    override fun invoke(): Any? = when (caseIndex) {

        // Passes each element of the SourceList, in iteration order, to the holder's accept and
        // yields Unit.
        6 -> {
            val qualityGate = argument as SourceList
            for (performance in qualityGate) {
                (receiver as AdStateHolder).accept(performance)
            }
            Unit
        }

        5 -> {
            val dialog = argument as PrivacySheetDialog
            val action = receiver as PrivacySheetParams.Action
            dialog.onActionClicked(action)
            Unit
        }

        // Refreshes the provider first, then yields the history's current value, which must
        // already be a Boolean.
        4 -> {
            val sheetState = argument as DeviceIdProvider
            sheetState.refresh()
            (receiver as SearchHistory).value as Boolean
        }

        // Short-circuits: fallback runs only when the history's value is false.
        3 -> {
            val runById = argument as SearchHistory
            val fallback = receiver as () -> Any?
            (runById.value as Boolean) || (fallback.invoke() as Boolean)
        }

        2 -> {
            // Widest of the (at most ten) longest line-break segments.
            val remaining = argument as CharSequence
            val windowState = receiver as TextPaint
            val weightedMean = BreakIterator.getLineInstance(windowState.textLocale)
            var previousIndex = 0
            weightedMean.setText(CharSequenceIterator(remaining.length, remaining))
            val batchQueue = PriorityQueue<Pair<Int, Int>>(10, MultiTypeComparator(2))
            var nextIndex = weightedMean.next()
            // -1 is BreakIterator.DONE, reached after the last boundary; empty text yields no
            // segment, so the result stays 0.
            while (nextIndex != -1) {
                if (batchQueue.size < 10) {
                    batchQueue.add(
                        Pair(
                            previousIndex,
                            nextIndex
                        )
                    )
                } else {
                    val cacheEntry = batchQueue.peek()
                    // Once ten segments are held, the queue head is replaced only when the new
                    // segment has strictly more characters: a head spanning 3 and a new span of 5
                    // swap, while a tie keeps the old one.
                    if (cacheEntry != null && cacheEntry.second - cacheEntry.first < nextIndex - previousIndex) {
                        batchQueue.poll()
                        batchQueue.add(
                            Pair(
                                previousIndex,
                                nextIndex
                            )
                        )
                    }
                }
                previousIndex = nextIndex
                nextIndex = weightedMean.next()
            }
            var maxResult = 0.0f
            val _iterator = batchQueue.iterator()
            while ( _iterator.hasNext()){
                val geometry = _iterator.next()
                // Each kept segment is measured with the paint, and the largest width is returned
                // as a Float.
                maxResult = maxOf(
                    maxResult,
                    Layout.getDesiredWidth(
                        remaining,
                        geometry.first,
                        geometry.second,
                        windowState
                    )
                )
            }
            maxResult
        }

        1 -> {
            val head = argument as EpisodeCollection
            val decoders = receiver as BoundsHolder
            // When the first gap slot is null the collection decodes its first item itself;
            // otherwise that item decodes into the BoundsHolder.
            val onlyEntry = head.gapItems[0] as EpisodeItem?
            if (onlyEntry == null) {
                head.decodeFirst(decoders)
            } else {
                onlyEntry.decode(decoders)
            }
            Unit
        }

        // Returns the File that the delegate's name maps to, the same path the delegate's store
        // uses.
        0 -> {
            val context = argument as Context
            context.preferencesDataStoreFile(
                (receiver as ContextDataStoreDelegate).name
            )
        }

        else -> {
            // Takes the spec from one provider and the stored value from the other, and returns
            // whatever the spec's handler gives for them in a new SaverScope.
            val saverSpec = (argument as ValueProvider).value as EventSpec
            val saverScope = SaverScope()
            val storedValue = (receiver as ValueProvider).value
            saverSpec.handler.invoke(
                saverScope,
                storedValue
            )
        }
    }
}
