/*
 * Checks VideoNetGetUtils against the server that startAppServer starts before each test.
 * MainActivity.isLoadMyPtVideo decides whether the drama list is asked for at all. awaitResult
 * turns each callback into a return value.
 */
package com.example.syvanix.http

import android.app.Application
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.video.VideoNetGetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoNetGetUtilsTest {
    @Before
    fun setUp() = startAppServer()

    @Test
    fun theDramaListIsDecodedWithTheKeyOfItsAnswer() {
        // The list is fetched only while this flag is true, as the next test shows.
        MainActivity.isLoadMyPtVideo = true
        val res = awaitResult<VideoNetAllResBean?> { VideoNetGetUtils.getVideoAllList(it) }
        assertEquals(1, res!!.sdrun)
        // The answer's dassi.lspee entries carry the drama ids in ssyste, expected in this order.
        assertEquals(listOf("90003", "90004", "90005"), res.dassi!!.lspee!!.map { it.ssyste })
    }

    @Test
    fun withOwnVideosOffNothingIsAsked() {
        MainActivity.isLoadMyPtVideo = false
        // With the flag off, the callback receives null instead of a list.
        assertNull(awaitResult<VideoNetAllResBean?> { VideoNetGetUtils.getVideoAllList(it) })
    }

    @Test
    fun aDramaComesWithItsEpisodes() {
        // The drama is asked for both by the "yw"-prefixed key and by its bare id.
        val res = awaitResult<VideoNetOneResBean?> { VideoNetGetUtils.getPlayListById("yw90004", "90004", it) }
        assertEquals("My Secret Billionaire Husband", res!!.dassi!!.bsex!!.ngrand)
        // The answer holds the drama under bsex and its ten episodes under erev.
        assertEquals(10, res.dassi!!.erev!!.size)
    }
}
