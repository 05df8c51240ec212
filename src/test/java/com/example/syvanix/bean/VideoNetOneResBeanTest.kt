/*
 * Parses an episode from JSON with Gson and checks what its source list gives for the play id, the
 * path at each index, a time value and the qualities. It also checks that NovelZjBean puts a null
 * sort first.
 */
package com.example.syvanix.bean

import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.google.gson.Gson
import com.ss.ttvideoengine.Resolution
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoNetOneResBeanTest {

    @Test
    fun anEpisodePlaysFromItsFirstSourceAndListsTheQualitiesItHas() {
        val json = """{"sdrun":1,"dassi":{"erev":[{"echa":1,"pjoint":[
            {"Finve":"v7_1","Mknee":"https://cdn/7/1-720p.mp4","Dpri":"720p","Esur":1700},
            {"Finve":"v7_1b","Mknee":"https://cdn/7/1-360p.mp4","Dpri":"360p"},
            {"Finve":"v7_1c","Dpri":"1080p"}]}]}}"""
        val episode = Gson().fromJson(json, VideoNetOneResBean::class.java).dassi!!.erev!![0]
        assertEquals("v7_1", episode.getPlayId())
        // Index 1 is the second source; index 2 is a source with no Mknee, which yields an empty
        // string.
        assertEquals("https://cdn/7/1-360p.mp4", episode.getPlayPath(1))
        assertEquals("", episode.getPlayPath(2))
        assertEquals(1700L, episode.getFistOutTime())
        assertEquals(listOf(Resolution.ExtremelyHigh, Resolution.High), episode.getQxdList())
        // A bean built with null fields yields an empty play id.
        assertEquals("", VideoNetOneResBean.EclimPlayBean(null, null, null, 1, null).getPlayId())
    }

    @Test
    fun chaptersSortByTheirSortNumberWithNoneFirst() {
        val chapters = listOf(3, null, 1).map { NovelZjBean(it?.toLong(), "c$it", 1, "v", it, 0, 100) }
        assertEquals(listOf(null, 1, 3), chapters.sorted().map { it.sort })
    }
}
