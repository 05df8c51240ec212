package draw

/** What is drawn into: its size, packed as two floats (width in the high half, height in the low). */
interface DrawTarget {
    val size: Long
}
