package app.dialog2

import android.content.DialogInterface

/** The type sheet's dismiss listener: the sheet and its selection are kept for the next show, so nothing is undone. */
class DBUtil : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
