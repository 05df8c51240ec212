/*
 * Bundles many unrelated orderings into one Comparator; the kind given at construction chooses the
 * branch used on every compare call. Each branch casts both arguments to the type that ordering
 * expects, so using a kind on other elements fails with ClassCastException. Several branches use
 * compareValues, which puts null before any non-null value, and swapping the arguments makes a
 * branch descending. Any kind outside the listed numbers falls through to the last branch.
 */
package app.collections

import analytics.EventParam
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IIHIHIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.IHIHHHIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.IHIIHIHHIH_2
import entries.ScopeEntry
import home.SortItem
import io.bidmachine.IHHHIIHH_2
import panels.PanelLayoutParams
import panels.TimedEntry
import ranking.RankedValue
import scores.ScoreEntry
import slots.IndexedSlot
import viewutil.OverScrollModes
import viewutil.ViewDepth
import weights.WeightedEntry
import java.io.File
import java.nio.charset.Charset

class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = when (kind) {
        // Orders by kind, and breaks ties on kind by hashCode.
        0 -> compareValuesBy(left as ScoredItem, right as ScoredItem, { it.kind }, { it.hashCode() })
        // Ascending by the value the helper returns for each Charset.
        1 -> compareValues(
            com.moloco.sdk.internal.publisher.FocusAndFileHelpers.HHIHHIIH(left as Charset),
            com.moloco.sdk.internal.publisher.FocusAndFileHelpers.HHIHHIIH(right as Charset)
        )
        // Descending by unitValue because b is passed first, so a null unitValue sorts after every
        // non-null one.
        2 -> {
            val a = left as EventParam
            val b = right as EventParam
            compareValues(b.unitValue as Float?, a.unitValue as Float?)
        }

        3 -> (left as SortItem).value - (right as SortItem).value
        // Most recently modified files come first.
        4 -> {
            val a = left as File
            val b = right as File
            compareValues(b.lastModified(), a.lastModified())
        }

        5 -> {
            java.util.Objects.requireNonNull(left)
            java.util.Objects.requireNonNull(right)
            throw NullPointerException()
        }

        6 -> {
            val a = left as View
            val b = right as View
            val overScrollMode = OverScrollModes.OVER_SCROLL_ALWAYS
            val depthA = ViewDepth.depthOf(a)
            val depthB = ViewDepth.depthOf(b)
            // Higher views sort first; incomparable depths count as equal.
            if (depthA > depthB) -1 else if (depthA < depthB) 1 else 0
        }

        // Natural ordering; elements that are not Comparable throw ClassCastException.
        @Suppress("UNCHECKED_CAST")
        7 -> (left as Comparable<Any>).compareTo(right as Comparable<Any>)
        // Ascending by order; a missing scope, item or order yields null, which sorts first.
        8 -> {
            val a = left as ScopeEntry
            val b = right as ScopeEntry
            compareValues(a.scope?.item?.order, b.scope?.item?.order)
        }

        9 -> {
            val a = left as TimedEntry
            val b = right as TimedEntry
            a.time - b.time
        }

        // Unpinned views come before pinned ones; when both share the same pinned state, ascending
        // order decides.
        10 -> {
            val a = left as View
            val b = right as View
            val al = a.layoutParams as PanelLayoutParams
            val bl = b.layoutParams as PanelLayoutParams
            when {
                al.pinned != bl.pinned -> if (al.pinned) 1 else -1
                else -> al.order - bl.order
            }
        }

        // Example: "abcdXa" vs "wxyzXb" match at index 4 and differ at index 5 ('a' < 'b'), giving
        // -1, so their first four characters never matter. If either string has four or fewer
        // characters, the loop is empty and length alone decides.
        11 -> {
            val a = left as String
            val b = right as String
            // Compares from the fifth character onward, then by length.
            var result = 0
            for (i in 4 until kotlin.math.min(a.length, b.length)) {
                if (a[i] != b[i]) {
                    result = if (a[i].compareTo(b[i]) < 0) -1 else 1
                    break
                }
            }
            if (result != 0) {
                result
            } else {
                a.length.compareTo(b.length)
            }
        }

        12 -> {
            val a = left as RankedValue
            val b = right as RankedValue
            compareValues(a.value, b.value)
        }

        13 -> {
            val a = left as IndexedSlot
            val b = right as IndexedSlot
            a.index - b.index
        }

        // Highest score first, since b's score is passed first.
        14 -> {
            val a = left as ScoreEntry
            val b = right as ScoreEntry
            compareValues(b.score, a.score)
        }

        15 -> {
            val a = left as ScoreEntry
            val b = right as ScoreEntry
            compareValues(b.score, a.score)
        }

        16 -> compareValues((left as WeightedEntry).weight, (right as WeightedEntry).weight)
        // Only each array's first element is compared, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        17 -> (left as IntArray)[0] - (right as IntArray)[0]
        // Shorter byte arrays come first; their contents are not compared.
        18 -> (left as ByteArray).size - (right as ByteArray).size

        19 -> {
            val a = left as IIHIHIIH_2
            val b = right as IIHIHIIH_2
            compareValues(a.IHIHHHIH, b.IHIHHHIH)
        }

        20 -> {
            val a = left as IHIHHHIH_2
            val b = right as IHIHHHIH_2
            compareValues(a.IIIIIHI, b.IIIIIHI)
        }

        21 -> {
            val a = left as IHIIHIHHIH_2
            val b = right as IHIIHIHHIH_2
            compareValues(a.IIIIIHI, b.IIIIIHI)
        }

        else -> {
            // The minus sign reverses compareValues, so larger IHHI() results sort first.
            val a = left as IHHHIIHH_2
            val b = right as IHHHIIHH_2
            -compareValues(a.IHHI(), b.IHHI())
        }
    }
}
