package com.example.syvanix.function.video

import com.example.syvanix.function.BaseActivity2

/**
 * The drama list screen by category: its rows are bound by ShortPlayMultiAdapter (mode 3, one
 * ShortPlay a row).
 */
class PlayActivity : BaseActivity2() {
    companion object {
        /** The category shown first. */
        @JvmField
        val defaultIndex = 0
    }
}
