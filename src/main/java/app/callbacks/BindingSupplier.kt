package app.callbacks

import android.app.Activity
import app.dialog2.TypeCheckDialog
import app.dialog2.TypeItemProvider
import binding.MainBinding
import ui.binding.LinearTextBinding
import ui.binding.ThreeLinearBinding

/**
 * Builds, on first use, what a screen's lazy holder keeps, by kind: the view bindings of the
 * account settings (14), display mode (15) and account deletion (any other kind) screens, and the
 * type dialog's list adapter (17).
 */
class BindingSupplier(private val owner: Any?, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> ThreeLinearBinding.inflate((owner as Activity).layoutInflater)
        15 -> MainBinding.inflate((owner as Activity).layoutInflater)
        17 -> TypeItemProvider(owner as TypeCheckDialog)
        else -> LinearTextBinding.inflate((owner as Activity).layoutInflater)
    }
}
