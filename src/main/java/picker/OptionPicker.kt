package picker

import androidx.recyclerview.widget.RecyclerView

/**
 * A list of options of which at most one is selected: [selectedIndex] is the selected row, or -1
 * for none; [adapter] draws the rows and is made when first used.
 */
class OptionPicker(createAdapter: () -> RecyclerView.Adapter<*>) {
    @JvmField
    var selectedIndex = -1

    @JvmField
    val adapter: Lazy<RecyclerView.Adapter<*>> = lazy(createAdapter)
}
