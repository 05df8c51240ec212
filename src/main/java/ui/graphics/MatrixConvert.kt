package ui.graphics

import android.graphics.Matrix

/** Conversions between android.graphics.Matrix (3x3) and 4x4 column-major float matrices. */
object MatrixConvert {
    /** Sets [values] to the 4x4 form of [matrix]. */
    @JvmStatic
    fun setFrom(values: FloatArray, matrix: Matrix) {
        val m = FloatArray(9)
        matrix.getValues(m)
        values[0] = m[Matrix.MSCALE_X]; values[1] = m[Matrix.MSKEW_Y]; values[2] = 0f; values[3] = m[Matrix.MPERSP_0]
        values[4] = m[Matrix.MSKEW_X]; values[5] = m[Matrix.MSCALE_Y]; values[6] = 0f; values[7] = m[Matrix.MPERSP_1]
        values[8] = 0f; values[9] = 0f; values[10] = 1f; values[11] = 0f
        values[12] = m[Matrix.MTRANS_X]; values[13] = m[Matrix.MTRANS_Y]; values[14] = 0f; values[15] = m[Matrix.MPERSP_2]
    }
}
