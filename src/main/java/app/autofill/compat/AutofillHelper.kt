/*
 * Forwards each call unchanged to the matching ViewStructure or AutofillValue platform method and
 * returns its result, keeping no state and adding no checks.
 */
package app.autofill.compat

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillHelper {
    // ViewStructure methods
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) {
        structure.setAutofillHints(hints)
    }

    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) {
        structure.setAutofillId(parent, virtualId)
    }

    /**
     * Returns null when the structure has no autofill id.
     */
    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.autofillId

    fun setAutofillType(structure: ViewStructure, type: Int) {
        structure.setAutofillType(type)
    }

    // AutofillValue methods
    fun isToggle(value: AutofillValue): Boolean = value.isToggle

    /**
     * The platform getter throws IllegalStateException unless the value is text, so check isText
     * first.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

    fun isList(value: AutofillValue): Boolean = value.isList

    fun isText(value: AutofillValue): Boolean = value.isText

    fun isDate(value: AutofillValue): Boolean = value.isDate
}
