/*
 * Checks with Robolectric that a MyOneClickLis set on a plain View passes the first of two
 * back-to-back performClick calls to onSingleClick and drops the second.
 */
package com.example.syvanix.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyOneClickLisTest {
    @Test
    fun aSecondTapWithinTheIntervalIsDropped() {
        var taps = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : MyOneClickLis(60_000L) {
            override fun onSingleClick(v: View) { taps++ }
        })
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
    }
}
