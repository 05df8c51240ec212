/*
 * Checks which of LocalPlayCache's own-drama beans count as limited and what label each gets, how
 * cacheBeans treats null and empty input, and how filterPlays adds own dramas to a feed and drops
 * ids in MainActivity.noShowIds. The tests share the cache and MainActivity's static flags, so
 * tearDown restores both after each test.
 */
package app.home2

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalPlayCacheTest {
    /**
     * sheat carries the bean's rights list, for example UNLIMIT or US, or null for none.
     */
    private fun own(id: String, label: String, sheat: List<String>?) =
        VideoNetAllResBean.LsummPlayBean(label, id, null, null, sheat, "Drama $id", 3, null, null, null, null)

    private fun play(id: Long) = ShortPlay(id, "Drama $id", 10, 0, "", "", "en")

    @After
    fun tearDown() {
        MainActivity.isLoadMyPtVideo = true
        MainActivity.noShowIds = ""
        LocalPlayCache.cacheBeans(emptyList())
    }

    @Test
    fun ownDramasWithoutAnUnlimitRightAreLimitedAndOnlyTheirLabelsOutliveTheProcess() {
        LocalPlayCache.cacheBeans(
            listOf(own("90001", "free", listOf("UNLIMIT")), own("90002", "us", listOf("US")), own("90003", "none", null))
        )

        // 90001 has UNLIMIT, so it is not limited and reads unlimit; 90002 lacks it and reads
        // limit.
        assertFalse(LocalPlayCache.isLimited(90001L))
        assertTrue(LocalPlayCache.isLimited(90002L))
        assertEquals("limit", LocalPlayCache.getLimitLabel(90002L))
        assertEquals("unlimit", LocalPlayCache.getLimitLabel(90001L))
        // A bean without rights is dropped from every map.
        assertEquals(listOf("90001", "90002"), LocalPlayCache.sourceBeans.map { it.ssyste })
        assertEquals(null, LocalPlayCache.getBean(90003L))

        // As after a restart: the labels come back from the preferences, the limits do not.
        LocalPlayCache.labelById.clear()
        LocalPlayCache.limitedIds.clear()
        assertEquals("us", LocalPlayCache.getPlayLabel(90002L))
        assertFalse(LocalPlayCache.isLimited(90002L))

        // A null answer keeps the cache; an empty one clears it.
        LocalPlayCache.cacheBeans(null)
        assertEquals(2, LocalPlayCache.sourceBeans.size)
        LocalPlayCache.cacheBeans(emptyList())
        assertTrue(LocalPlayCache.sourceBeans.isEmpty())
    }

    @Test
    fun ownDramasJoinTheFeedUnlessTheirCounterpartIsThereAndHiddenIdsLeaveIt() {
        LocalPlayCache.cacheBeans(listOf(own("90004", "a", listOf("UNLIMIT")), own("90010", "b", listOf("UNLIMIT"))))

        // 90004 stands for 101908, which the feed already holds.
        val feed = LocalPlayCache.filterPlays(listOf(play(101908L), play(5L)))
        // The given plays keep their order and own dramas follow; 90004 is left out because 101908
        // is already present.
        assertEquals(listOf(101908L, 5L, 90010L), feed.map { it.id })

        MainActivity.noShowIds = "5,90010"
        // Hidden ids apply both to the given plays and to own dramas, so 5 and 90010 both leave.
        assertEquals(listOf(101908L), LocalPlayCache.filterPlays(listOf(play(101908L), play(5L))).map { it.id })

        MainActivity.noShowIds = ""
        MainActivity.isLoadMyPtVideo = false
        // With isLoadMyPtVideo false, no own drama is appended.
        assertEquals(listOf(101908L, 5L), LocalPlayCache.filterPlays(listOf(play(101908L), play(5L))).map { it.id })
    }

    @Test
    fun aHiddenIdHidesOnlyItsOwnDrama() {
        // the remote drama_no_show list, as the config gives it
        MainActivity.noShowIds = "[50,1019]"
        // The bracketed list hides 50 but keeps 5 and 101908, although 5 is a prefix of 50 and
        // 1019 of 101908: matching is by whole id.
        assertEquals(listOf(5L, 101908L), LocalPlayCache.filterPlays(listOf(play(5L), play(101908L), play(50L))).map { it.id })
    }

    @Test
    fun theHomeListHidesOnlyTheIdsListedWhole() {
        MainActivity.isLoadMyPtVideo = false
        MainActivity.noShowIds = "90010"
        // getAllList keeps 9001 although it is a prefix of the hidden 90010.
        assertEquals(listOf(9001L), VideoLocalPTUtils.getAllList(listOf(play(9001L), play(90010L))).map { it.id })
    }
}
