package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Applies window insets to a view and returns the insets that its children get. */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}
