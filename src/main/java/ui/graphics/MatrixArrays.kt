package ui.graphics

/** 4x4 matrices held as 16 floats, column-major (as Compose and OpenGL hold them). */
object MatrixArrays {
    /** A new identity matrix. */
    @JvmStatic
    fun create(): FloatArray = FloatArray(16).also { reset(it) }

    /** Makes [values] the identity. */
    @JvmStatic
    fun reset(values: FloatArray) {
        for (i in 0 until 16) values[i] = if (i % 5 == 0) 1f else 0f
    }

    /** Multiplies [values] by a translation of ([x], [y]). */
    @JvmStatic
    fun translate(values: FloatArray, x: Float, y: Float) {
        for (row in 0 until 4) {
            values[12 + row] += values[row] * x + values[4 + row] * y
        }
    }
}
