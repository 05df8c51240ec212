package selector

import android.app.Dialog
import androidx.fragment.app.Fragment

/**
 * A sheet of choices: [options] with the one at [currentIndex] chosen; a choice's value goes to
 * [onValueSelected] through [applyValue].
 */
open class OptionSheetFragment : Fragment() {
    @JvmField
    val options: MutableList<OptionItem> = ArrayList()

    @JvmField
    var currentIndex: Int = 0

    @JvmField
    var currentValue: Int? = null

    /** Whether the user changed the choice since the sheet opened. */
    @JvmField
    var selectionChanged: Boolean = false

    @JvmField
    var selectionDialog: Dialog? = null

    @JvmField
    var onValueSelected: ((Int?) -> Unit)? = null

    open fun applyValue(value: Int?) {
        onValueSelected?.invoke(value)
    }
}
