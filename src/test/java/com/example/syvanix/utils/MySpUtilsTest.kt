/*
 * Checks the lists and totals that MySpUtils keeps in its store, which setUp initialises with the
 * Robolectric application before each test.
 */
package com.example.syvanix.utils

import android.app.Application
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MySpUtilsTest {
    @Before
    fun setUp() = MySpUtils.initSp(RuntimeEnvironment.getApplication())

    @Test
    fun onlyTheLatestFiveAdAmountsCount() {
        // A sixth amount pushes out the oldest one, 1.0, so the sum is 2 + 3 + 4 + 5 + 6 = 20.
        listOf(1.0, 2.0, 3.0, 4.0, 5.0, 6.0).forEach { MySpUtils.setRecently5AdMon(it) }
        assertEquals(listOf(2.0, 3.0, 4.0, 5.0, 6.0), MySpUtils.getRecently5AdMonList())
        assertEquals(20.0, MySpUtils.getRecently5AdMon(), 1e-9)
    }

    @Test
    fun aSeenDramaIsKeptOnceAndTheSkipFlagSkipsOneNewId() {
        // Saving 7 twice keeps it only once.
        MySpUtils.setSeeVideoIdList(7L)
        MySpUtils.setSeeVideoIdList(7L)
        // With noSaveId set, 8 is not saved but 9 is. The flag therefore skips only the next new
        // id.
        VideoDataUtils.noSaveId = true
        MySpUtils.setSeeVideoIdList(8L)
        MySpUtils.setSeeVideoIdList(9L)
        assertEquals(listOf(7L, 9L), MySpUtils.getSeeVideoIdList())
    }

    @Test
    fun theFirstDayRevenueRunsUpUntilCleared() {
        // Each call adds to the running total, 1.5 + 0.25 = 1.75, until clearSendUser001Ecpm sets
        // it back to 0.
        MySpUtils.setSendUser001Ecpm(1.5)
        MySpUtils.setSendUser001Ecpm(0.25)
        assertEquals(1.75, MySpUtils.getSendUser001Ecpm(), 1e-9)
        MySpUtils.clearSendUser001Ecpm()
        assertEquals(0.0, MySpUtils.getSendUser001Ecpm(), 1e-9)
    }
}
