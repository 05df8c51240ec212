package ui.geometry

/** Products of 4x4 column-major matrices held as 16 floats. */
object MatrixMath {
    /** Sets [a] to a × [b]. */
    @JvmStatic
    fun multiply(a: FloatArray, b: FloatArray) {
        val result = FloatArray(16)
        for (col in 0 until 4) {
            for (row in 0 until 4) {
                var sum = 0f
                for (k in 0 until 4) sum += a[k * 4 + row] * b[col * 4 + k]
                result[col * 4 + row] = sum
            }
        }
        result.copyInto(a)
    }
}
