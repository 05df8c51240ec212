package ui.geometry

import android.view.View

/** Works out the matrix that maps a view's local coordinates to its window's. */
interface OnSkuDetailsResponseListener {
    fun calculateMatrix(view: View, matrix: FloatArray)
}
