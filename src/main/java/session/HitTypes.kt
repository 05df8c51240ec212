package session

import overlay.TouchOverlay

/** The case number of each kind of region on a [TouchOverlay], 1 to 8 in declaration order. */
object HitTypes {
    @JvmStatic
    fun ordinal(type: TouchOverlay.HitType): Int = type.ordinal + 1
}
