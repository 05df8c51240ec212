package scaling

/** The scale that values are adjusted to. */
interface ScaleSource {
    val value: Long
}
