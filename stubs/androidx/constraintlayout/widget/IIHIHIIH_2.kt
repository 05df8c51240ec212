// Stand-in for an AndroidX ConstraintLayout internal under the made-up name that the merged classes use. Called members only.
package androidx.constraintlayout.widget

/** A custom attribute: its name and the type of its value. */
class IIHIHIIH_2(@JvmField val IIIIIHI: String, @JvmField val IIHIHIIH: AttributeType) {
    /** The types of a custom attribute's value. */
    enum class AttributeType { INT_TYPE, FLOAT_TYPE, COLOR_TYPE, COLOR_DRAWABLE_TYPE, STRING_TYPE, BOOLEAN_TYPE, DIMENSION_TYPE }
}
