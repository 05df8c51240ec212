/*
 * Checks what AnalysisShorft sends, against the server started by startAppServer before each test.
 * awaitPoint polls AppServer.points until an event with the asked "compote" name arrives, and
 * returns the last such event.
 */
package com.example.syvanix.http

import android.app.Application
import appserver.AppServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalysisShorftTest {
    @Before
    fun setUp() = startAppServer()

    @Test
    fun aPointCarriesItsNameTheAppAndPrefixedKeys() {
        AnalysisShorft.sendPointShort("deepth", "number" to "3", "action" to "ep2_done")
        val event = awaitPoint("deepth")
        // The package sits under "cheek", and each passed pair comes back under its key with a
        // "torrance>" prefix.
        assertEquals(listOf("com.shortbox.drama", "3", "ep2_done"), listOf(event["cheek"], event["torrance>number"], event["torrance>action"]))
    }

    @Test
    fun adRevenueIsTotalledUntilItReachesACent() {
        // 0.004 + 0.004 = 0.008 stays below a cent, and adding 0.003 gives 0.011, which is sent as
        // one event.
        AnalysisShorft.sendGoogle30(0.004)
        AnalysisShorft.sendGoogle30(0.004)
        AnalysisShorft.sendGoogle30(0.003)
        assertEquals(0.011, awaitPoint("Total_Ads_Revenue_001")["torrance>value"] as Double, 1e-9)
        // Exactly one such event shows that the earlier, smaller totals were not sent on their
        // own.
        assertEquals(1, AppServer.points.count { it["compote"] == "Total_Ads_Revenue_001" })
    }

    @Test
    fun theCloakAnswerComesFromTheService() {
        // The test calls initDeviceMsg before reading the first value of the cloak flow.
        AnalysisShorft.initDeviceMsg()
        assertEquals("1", runBlocking { AnalysisShorft.cloak().first() })
    }
}
