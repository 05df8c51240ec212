package layout

/** Which way a layout reads: left to right or right to left. */
enum class LayoutDirection { Ltr, Rtl }
