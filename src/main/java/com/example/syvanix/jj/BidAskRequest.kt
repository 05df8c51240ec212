/*
 * Holds one immutable request: a membersh string with nested ClueBean and TowelBean values, all
 * required.
 */
package com.example.syvanix.jj

data class BidAskRequest(
    val membersh: String, val clue: ClueBean,
    val towel: TowelBean
) {
    /**
     * Both fields default to 0, so ClueBean() needs no arguments.
     */
    data class ClueBean(
        val coast: Int = 0,
        val bug: Int = 0
    )

    data class TowelBean(
        val rise:String,
        val garden:String,
        val company:String,
        val influenc:String,
        val task:String,
        val neck:String,
        val extensio:String,
        val frame:String,
        val trade:String,
    )
}
