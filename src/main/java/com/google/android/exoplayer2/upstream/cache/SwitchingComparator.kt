/*
 * Provides one Comparator whose compare method switches on the constructor argument comparatorType
 * to pick an ordering for one particular element type, for use in sorts and max lookups. Each
 * branch casts both arguments to the type it expects, so giving an instance elements of another
 * type fails with ClassCastException instead of returning a result. Types 0 to 28 each have their
 * own branch, and every other value, including negatives, falls to the final branch. Type 20
 * builds further instances with types 24 and 25 to rank lists by their best element, so those
 * three branches work together.
 */
package com.google.android.exoplayer2.upstream.cache

import com.google.common.collect.ComparisonChain
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.IIIHHIIIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HIII_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IHIIHIHHIH_2
import com.secmtp.sdk.core.common.mw.wv.nw
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.extractor.metadata.mp4.SlowMotionData

import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.GAMUnitData
import io.bidmachine.ads.networks.gam.InternalGAMAd
import io.bidmachine.ads.networks.gam.VersionManager
import io.bidmachine.ads.networks.gam.versions.VersionWrapper
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl
import io.bidmachine.media3.exoplayer.offline.Download
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.exoplayer.trackselection.HHHHI_2
import io.bidmachine.media3.exoplayer.trackselection.IHIIIHIHHIIIH_2
import io.bidmachine.media3.exoplayer.trackselection.IIHIHIIH_2
import io.bidmachine.media3.exoplayer.trackselection.IIIIIHI_2
import io.bidmachine.media3.extractor.text.webvtt.WebvttCueInfo
import io.bidmachine.media3.ui.HHIHHIIH_2
import io.bidmachine.protobuf.Waterfall

import outline.ChainComparisons

import java.io.File
import java.util.Collections
import java.util.Comparator

/** Comparator whose ordering is selected by [comparatorType]. */
class SwitchingComparator(val comparatorType: Int) : Comparator<Any> {
    /**
     * The result follows the Comparator sign rule: negative when o1 sorts before o2, zero when
     * they tie, positive when it sorts after. comparatorType is a val read on every call, so an
     * instance keeps one ordering for its whole lifetime, and both arguments are non-null by type.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (comparatorType) {
            // Delegates to a static helper on LeastRecentlyUsedCacheEvictor for CacheSpan values
            // from this package.
            0 -> {
                LeastRecentlyUsedCacheEvictor.IHIHHHIH(
                    o1 as CacheSpan,
                    o2 as CacheSpan
                )
            }
            1 -> {
                // Uses Kotlin's Double ordering, so 1.5 against 2.0 gives a negative result and
                // the smaller value sorts first.
                val double1 = o1 as Double
                val double2 = o2 as Double
                double1.compareTo(double2)
            }
            2 -> {
                // Types 2 and 3 both order File pairs, each through a different static helper on
                // CrashlyticsReportPersistence.
                CrashlyticsReportPersistence.IIIHIIHHHI(
                    o1 as File,
                    o2 as File
                )
            }
            3 -> {
                CrashlyticsReportPersistence.IIHIHIIH(
                    o1 as File,
                    o2 as File
                )
            }
            4 -> {
                val mraid1 = o1 as HIII_2
                val mraid2 = o2 as HIII_2
                // The arguments are swapped here: the helper result for mraid2 is the receiver, so
                // larger helper results sort earlier and the order is descending.
                IIIHHIIIIH_2.IIIHIIHHHI(mraid2)
                    .compareTo(IIIHHIIIIH_2.IIIHIIHHHI(mraid1))
            }
            5 -> {
                val companion1 = o1 as IHIIHIHHIH_2
                val companion2 = o2 as IHIIHIHHIH_2
                // Orders by each argument's IHIIIHIHHIIIH field through the shared comparator
                // IIIHHIIIIH_2.a, not by the objects themselves.
                IIIHHIIIIH_2.a.compare(companion1.IHIIIHIHHIIIH, companion2.IHIIIHIHHIIIH)
            }
            6 -> nw.IHIHHHIH(o1 as String, o2 as String)
            7 -> {
                val string1 = o1 as String
                val string2 = o2 as String
                // Natural String order compares UTF-16 code units and is case-sensitive, so "B"
                // sorts before "a" because 'B' is 66 and 'a' is 97.
                string1.compareTo(string2)
            }
            8 -> {
                // Same helper name as type 0, but for the CacheSpan and
                // LeastRecentlyUsedCacheEvictor of another package, which is why fully qualified
                // names are needed.
                com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor.IHIHHHIH(
                    o1 as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.cache.CacheSpan,
                    o2 as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.cache.CacheSpan
                )
            }
            9 -> {
                SlowMotionData.Segment.IHIHHHIH(
                    o1 as SlowMotionData.Segment,
                    o2 as SlowMotionData.Segment
                )
            }
            10 -> {
                // Types 10 and 11 both delegate to static helpers on GAMLoader, one for
                // InternalGAMAd pairs and one for GAMUnitData pairs.
                GAMLoader.IIIHIIHHHI(
                    o1 as InternalGAMAd,
                    o2 as InternalGAMAd
                )
            }
            11 -> {
                GAMLoader.IIIIIHI(
                    o1 as GAMUnitData,
                    o2 as GAMUnitData
                )
            }
            12 -> {
                VersionManager.IHIHHHIH(
                    o1 as VersionWrapper,
                    o2 as VersionWrapper
                )
            }
            13 -> {
                // Negating compareTo turns ascending price into descending: a price of 2 against 5
                // gives -1, negated to 1, so the ad priced 5 sorts first. Type 15 applies the same
                // rule to Waterfall ad units.
                val internalAd1 = o1 as InternalAd
                val internalAd2 = o2 as InternalAd
                -internalAd1.price.compareTo(internalAd2.price)
            }
            14 -> {
                val versionWrapper1 = o1 as io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper
                val versionWrapper2 = o2 as io.bidmachine.ads.networks.gam_dynamic.versions.VersionWrapper
                // Ascending by versionForWhichCompiled in that property's natural order.
                versionWrapper1.versionForWhichCompiled.compareTo(versionWrapper2.versionForWhichCompiled)
            }
            15 -> {
                val adUnit1 = o1 as Waterfall.Configuration.AdUnit
                val adUnit2 = o2 as Waterfall.Configuration.AdUnit
                -adUnit1.price.compareTo(adUnit2.price)
            }
            16 -> {
                BaseUrlExclusionList.IHIHHHIH(
                    o1 as BaseUrl,
                    o2 as BaseUrl
                )
            }
            17 -> {
                val download1 = o1 as Download
                val download2 = o2 as Download
                // Earlier startTimeMs sorts first.
                Util.compareLong(download1.startTimeMs, download2.startTimeMs)
            }
            18 -> {
                BaseTrackSelection.IHIHHHIH(
                    o1 as Format,
                    o2 as Format
                )
            }
            19 -> {
                // Only the first element of each list is compared. An empty list throws
                // IndexOutOfBoundsException, and a first element of another type throws
                // ClassCastException. Type 22 has the same precondition.
                val preference1 = (o1 as List<*>)[0] as HHHHI_2
                val preference2 = (o2 as List<*>)[0] as HHHHI_2
                preference1.IIHIHIIH(preference2)
            }
            20 -> {
                val set1 = o1 as List<IHIIIHIHHIIIH_2>
                val set2 = o2 as List<IHIIIHIHHIIIH_2>
                // Ranks two lists by the maximum of each under type 24, then by size with the
                // longer list greater, then by the maximum under type 25. ComparisonChain keeps
                // the first nonzero result, so a size difference matters only when the type 24
                // maxima tie. An empty list throws NoSuchElementException from Collections.max.
                ComparisonChain.start()
                    .compare(
                        Collections.max(
                            set1,
                            SwitchingComparator(24)
                        ),
                        Collections.max(
                            set2,
                            SwitchingComparator(24)
                        ),
                        SwitchingComparator(24)
                    )
                    .compare(set1.size, set2.size)
                    .compare(
                        Collections.max(
                            set1,
                            SwitchingComparator(25)
                        ),
                        Collections.max(
                            set2,
                            SwitchingComparator(25)
                        ),
                        SwitchingComparator(25)
                    ).result()
            }
            21 -> {
                val set1 = o1 as List<IIIIIHI_2>
                val set2 = o2 as List<IIIIIHI_2>
                // Collections.max uses natural ordering here, so IIIIIHI_2 must be Comparable and
                // an empty list throws NoSuchElementException. The two variables hold each list's
                // largest element, which is then passed to IIHIHIIH.
                val min1 = Collections.max(set1)
                val min2 = Collections.max(set2)
                min1.IIHIHIIH(min2)
            }
            22 -> {
                val preference1 = (o1 as List<*>)[0] as IIHIHIIH_2
                val preference2 = (o2 as List<*>)[0] as IIHIHIIH_2
                // Compares the HHHHI field of each list's first element in its natural order.
                preference1.HHHHI.compareTo(preference2.HHHHI)
            }
            23 -> {
                // Delegates to a static helper on DefaultTrackSelector for two Int values.
                DefaultTrackSelector.IIHIHIIH(o1 as Int, o2 as Int)
            }
            24 -> {
                val format1 = o1 as IHIIIHIHHIIIH_2
                val format2 = o2 as IHIIIHIHHIIIH_2
                // Builds one ComparisonChain whose keys are checked in order and stop at the first
                // difference. compareFalseFirst ranks false below true, so if IHIIIHIHHIIIH is
                // true for format1 and false for format2 the result is positive whatever the later
                // keys hold. The two ChainComparisons.appendComparison calls insert the HIIIIH and
                // HHHI comparisons at their places in that sequence.
                val preferredLanguageComparison =
                    ChainComparisons.appendComparison(
                        ChainComparisons.appendComparison(
                            ComparisonChain.start()
                                .compareFalseFirst(format1.IHIIIHIHHIIIH, format2.IHIIIHIHHIIIH),
                            format1.HIIIIH,
                            format2.HIIIIH
                        )
                            .compare(format1.IHHHIIHH, format2.IHHHIIHH)
                            .compare(format1.IIIHIHIIHHHIH, format2.IIIHIHIIHHHIH)
                            .compareFalseFirst(format1.HHIHIIHI, format2.HHIHIIHI)
                            .compare(format1.HIIHIHHIIIHH, format2.HIIHIHHIIIHH)
                            .compareFalseFirst(format1.IIHIIHIHIHII, format2.IIHIIHIHIHII)
                            .compareFalseFirst(format1.HIIHHHIHHIIHH, format2.HIIHHHIHHIIHH)
                            .compareFalseFirst(format1.IHHI, format2.IHHI),
                        format1.HHHI,
                        format2.HHHI
                    )
                        .compareFalseFirst(format1.IIHHHIHIHHHI, format2.IIHHHIHIHHHI)
                        .compareFalseFirst(format1.IIIHI, format2.IIIHI)
                (if (format1.IIHHHIHIHHHI && format1.IIIHI) {
                    // The HIIIH tie-break is appended only when format1 has both IIHHHIHIHHHI and
                    // IIIHI set; format2's flags play no part in that choice.
                    preferredLanguageComparison.compare(format1.HIIIH, format2.HIIIH)
                } else {
                    preferredLanguageComparison
                }).result()
            }
            25 -> {
                val max1 = o1 as IHIIIHIHHIIIH_2
                val max2 = o2 as IHIIIHIHHIIIH_2
                // The ordering for the last two keys depends only on max1: FORMAT_VALUE_ORDERING
                // when its HIIHHHIHHIIHH and IHIIIHIHHIIIH are both true, otherwise the reverse of
                // that ordering.
                val listIfImpactsAudioCapabilities =
                    if (max1.HIIHHHIHHIIHH && max1.IHIIIHIHHIIIH) {
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING
                    } else {
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse<Int>()
                    }
                val preferredLanguageComparison = ComparisonChain.start()
                (if (max1.HHHHI.forceLowestBitrate) {
                    // When forceLowestBitrate is set on max1's HHHHI, IHII is compared first under
                    // the reversed FORMAT_VALUE_ORDERING, ahead of HIHIHIHHIIHIH and the second
                    // IHII comparison.
                    preferredLanguageComparison.compare(
                        Integer.valueOf(max1.IHII),
                        Integer.valueOf(max2.IHII),
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse<Int>()
                    )
                } else {
                    preferredLanguageComparison
                })
                    .compare(
                        Integer.valueOf(max1.HIHIHIHHIIHIH),
                        Integer.valueOf(max2.HIHIHIHHIIHIH),
                        listIfImpactsAudioCapabilities
                    )
                    .compare(
                        Integer.valueOf(max1.IHII),
                        Integer.valueOf(max2.IHII),
                        listIfImpactsAudioCapabilities
                    ).result()
            }
            26 -> {
                val o1webvtt = o1 as io.bidmachine.media3.extractor.text.webvtt.IIIIIHI_2
                val o2webvtt = o2 as io.bidmachine.media3.extractor.text.webvtt.IIIIIHI_2
                // Orders by the IIIIIHI value nested in each argument's IHIHHHIH, in that value's
                // natural order.
                o1webvtt.IHIHHHIH.IIIIIHI
                    .compareTo(o2webvtt.IHIHHHIH.IIIIIHI)
            }
            27 -> {
                val firstWebvtt = o1 as WebvttCueInfo
                val secondWebvtt = o2 as WebvttCueInfo
                // Earlier startTimeUs sorts first, and cues with equal start times compare as
                // zero.
                firstWebvtt.startTimeUs.compareTo(secondWebvtt.startTimeUs)
            }
            28 -> {
                val format1 = o1 as HHIHHIIH_2
                val format2 = o2 as HHIHHIIH_2
                // IIIIIHI is compared with format2 as the receiver, so larger values sort earlier:
                // if format2 holds the larger value the result is positive and format2 comes
                // first. Ties fall through to ascending IIHIHIIH, then ascending IIIHIIHHHI.
                var comparison = format2.IIIIIHI.compareTo(format1.IIIIIHI)
                if (comparison == 0) {
                    comparison = format1.IIHIHIIH.compareTo(format2.IIHIHIIH)
                    if (comparison == 0) {
                        comparison = format1.IIIHIIHHHI.compareTo(format2.IIIHIIHHHI)
                    }
                }
                comparison
            }
            else -> {
                val format1 = o1 as HHIHHIIH_2
                val format2 = o2 as HHIHHIIH_2
                // All three keys use format2 as the receiver, so IHIHHHIH, IIHIHIIH and IIIHIIHHHI
                // are each descending, in that order of priority. This branch serves every
                // comparatorType outside 0 to 28.
                var comparison = format2.IHIHHHIH.compareTo(format1.IHIHHHIH)
                if (comparison == 0) {
                    comparison = format2.IIHIHIIH.compareTo(format1.IIHIHIIH)
                    if (comparison == 0) {
                        comparison = format2.IIIHIIHHHI.compareTo(format1.IIIHIIHHHI)
                    }
                }
                comparison
            }
        }
    }

}
