/*
 * Immutable request payload grouping a ClueBean of two counters that default to 0, a TowelBean of
 * nine strings, a string map and a list of OriginalBean records; data classes supply equals,
 * hashCode and copy.
 */
package com.example.syvanix.bottom

data class AskRequest(
    val clue: ClueBean,
    val towel: TowelBean,
    val worry: Map<String, String>,
    val complain: List<OriginalBean>
) {
    data class OriginalBean(
        val habit: Long,
        val designer: Boolean,
        val engineer: Int
    )

    data class ClueBean(
        val coast: Int=0,
        val bug: Int=0
    )

    data class TowelBean(
        val rise: String,
        val garden: String,
        val company: String,
        val influenc: String,
        val task: String,
        val neck: String,
        val extensio: String,
        val frame: String,
        val trade: String
    )
}
