/*
 * Forwards ViewStructure calls that size, place and name nodes and create their children,
 * returning platform results as they are.
 */
package app.autofill.compat

import android.view.ViewStructure

object ViewStructureHelper {
    /**
     * Returns the index of the first added child slot, which is the index to pass to newChild.
     */
    fun addChildCount(structure: ViewStructure, count: Int): Int = structure.addChildCount(count)

    fun setDimens(structure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure? = structure.newChild(index)
}
