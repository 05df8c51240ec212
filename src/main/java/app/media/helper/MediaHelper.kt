/*
 * Collects unrelated helpers in one class whose behaviour, for several methods, depends on the
 * typeId passed to the constructor. Type 7 turns on subtitle decoding and support checks, 13 and
 * 14 choose how extractors and retrievers receive media, 17 silences error events, and 20 and 22
 * change toString. The rest are file utilities, card padding and corner updates that read a
 * CardView through the adapter's mHelper, many interface methods that return fixed values, and
 * companion functions for HTTP GET, ad settings and bundle marshalling. typeId is the only state;
 * setCardRadius relies on applyCardPadding running after the drawable is updated.
 */
package app.media.helper

import datasource.BitmapConfigs
import datasource.ClickListener
import datasource.DataSource
import subtitle.FrameDropListener
import subtitle.SubtitleDecoder
import decoderfactory.SubtitleDecoderFactory
import mediasource.ClickRecord
import mediasource.EpisodeListFragment
import speed.FallbackSpeedSource
import tracks.TrackSupportProvider
import resource.TimedResource
import ssa.SsaDecoder
import logging.LogTags
import cardshape.CardBackgroundDrawable
import cardshape.CardPaddingUtil
import cache.CacheEntry
import okio.Sink as FileHandle
import image.ImageTarget
import tx3g.Tx3gDecoder
import mapping.BundleMapper
import ttml.TtmlDecoder
import dvb.DvbDecoder
import pgs.PgsDecoder
import decoderinfo.DecoderInfo
import webvtt.Mp4WebvttDecoder
import webvtt.WebvttDecoder
import subrip.SubripDecoder
import app.config.AppPrefs
import app.quill.config.AdType
import app.quill.config.AdSdkVendor
import app.quill.config.QuillConfig
import app.database2.RewardVideoAdapter
import ads.mediation.LazyFactory
import http.ConnectionWrapper
import androidx.cardview.widget.CardView
import com.bytertc.volcbaselog.VolcBaseLogNative
import com.ralrero.protobuf.ErrorEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import androidx.media3.common.Format
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import kotlin.math.ceil

/**
 * typeId never changes after construction, and any value not matched by a method falls to that
 * method's default branch.
 */
open class MediaHelper(@JvmField val typeId: Int) : TTVideoEngineLogListener, ErrorEventListener,
    BitmapConfigs,
    FrameDropListener, SubtitleDecoderFactory, OnUserEarnedRewardListener, ClickRecord, FallbackSpeedSource,
    TrackSupportProvider, TimedResource {

    private fun discardEvent(code: Int, payload: Serializable) {
    }

    /**
     * Throws only when delete fails and the file is still there, so deleting a path that never
     * existed returns quietly.
     */
    fun deleteFile(file: File) {  if (!file.delete() && file.exists()) {
        throw IOException("failed to delete $file")
    }
    }

    /**
     * With compat padding off, all padding is cleared and nothing else is read; otherwise both
     * casts must hold, or a ClassCastException is thrown.
     */
    fun applyCardPadding(view: RewardVideoAdapter) {  if (!(view.mHelper as
                    CardView
            ).useCompatPadding
    ) {
        view.setPadding(0, 0, 0, 0)
        return
    }
        val backgroundDrawable: Drawable = view.cardBackground as Drawable
        val cardBackgroundDrawable = backgroundDrawable as CardBackgroundDrawable
        val radius = cardBackgroundDrawable.cornerRadius
        val maxShadowSize = cardBackgroundDrawable.shadowSize
        val cardView = (view.mHelper as CardView)
        // Padding comes from the drawable's radius and shadow size and is rounded up to whole
        // pixels, so 4.2 becomes 5; left and right share one value, as do top and bottom.
        val hPadding = ceil(
            CardPaddingUtil.horizontalPadding(
                radius,
                maxShadowSize,
                cardView.preventCornerOverlap
            ).toDouble()
        ).toInt()
        val vPadding = ceil(
            CardPaddingUtil.verticalPadding(
                radius,
                maxShadowSize,
                cardView.preventCornerOverlap
            ).toDouble()
        ).toInt()
        view.setPadding(hPadding, vPadding, hPadding, vPadding)
    }

    fun renameFile(from: File, to: File) {
        // The target is removed first so that renameTo does not fail on an existing file; an
        // exception from this delete stops the rename.
        deleteFile(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    override fun onImageLoaded(target: ImageTarget, bitmap: Bitmap) {

    }

    /**
     * Opens the file for writing; on FileNotFoundException it creates the missing parent
     * directories and retries once, and a second failure propagates.
     */
    fun openOrCreateFile(file: File): FileHandle {
        try {
            return LazyFactory.sink(file)
        } catch (e: FileNotFoundException) {
            // The parent directory may not exist yet; create it and retry once.
            file.parentFile!!.mkdirs()
            return LazyFactory.sink(file)
        }
    }

    override fun onErrorEvent(code: Int, payload: Serializable) {
            // Type 17 ignores every event; other types treat codes 6, 7 and 8 as carrying a
            // Throwable.
            when (typeId) {
                17 -> {

                }
                else -> {
                    when (code) {
                        6, 7, 8 -> {
                            // Any payload that is not a Throwable makes this cast throw
                            // ClassCastException.
                            val err = payload as Throwable
                        }
                    }
                }
            }
    }

    override fun onUserEarnedReward(item: RewardItem) {

    }

    override fun getDefaultSpeed(): Float {
        // Returns 1, while getFallbackSpeed returns 0.
        return 1F
    }

    /**
     * Only type 7 builds decoders, chosen by sampleMimeType; the DVB, tx3g and SSA decoders also
     * receive the format's initialization data.
     */
    override fun createSubtitleDecoder(subtitleFormat: Format): SubtitleDecoder {
        when (typeId) {
            7 -> {
                val mimeType = subtitleFormat.sampleMimeType
                val decoder: SubtitleDecoder = if (mimeType != null) {
                    val initializationData = subtitleFormat.initializationData
                    // These are the same eight types that isSubtitleSupported accepts, so callers
                    // who check that first will not reach the exceptions.
                    when (mimeType) {
                        "application/dvbsubs" -> {
                            DvbDecoder(initializationData)
                        }
                        "application/pgs" -> {
                            PgsDecoder()
                        }
                        "application/x-mp4-vtt" -> {
                            Mp4WebvttDecoder()
                        }
                        "text/vtt" -> {
                            WebvttDecoder()
                        }
                        "application/x-quicktime-tx3g" -> {
                            Tx3gDecoder(initializationData)
                        }
                        "text/x-ssa" -> {
                            SsaDecoder(initializationData)
                        }
                        "application/x-subrip" -> {
                            SubripDecoder()
                        }
                        "application/ttml+xml" -> {
                            TtmlDecoder()
                        }
                        else -> {
                            throw IllegalArgumentException("Unsupported MIME type: $mimeType")
                        }
                    }
                } else {
                    throw IllegalArgumentException("Unsupported MIME type: $mimeType")
                }
                return decoder
            }else->{
                // Every typeId other than 7 rejects all formats here.
                throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
            }
        }
    }

    fun getCacheFlag(data: Any): Boolean {
        // Throws ClassCastException when data is not a CacheEntry; getSlotIndex has the same
        // requirement.
        return (data as CacheEntry).cacheFlag
    }

    override fun onRelease() {

    }

    @Throws(IOException::class)
    fun deleteRecursively(directory: File) {
        val files = directory.listFiles()
        // listFiles returns null for a path that is not a directory or cannot be read.
        if (files == null) {
            throw IOException("not a readable directory: " + directory)
        }
        for (file in files) {
            if (file.isDirectory) {
                deleteRecursively(file)
            }
            // The first failure stops the walk, and entries already deleted stay deleted.
            if (!file.delete()) {
                throw IOException("failed to delete " + file)
            }
        }
    }

    override fun consoleLog(log: String) {
            // Every message goes to the native log under the default tag with the fixed value 1.
            VolcBaseLogNative.writeLogContent(LogTags.DEFAULT_TAG, 1, log)
    }

    /**
     * True only for type 7 with one of eight MIME types; a null MIME type gives false, whereas
     * createSubtitleDecoder throws in that case.
     */
    override fun isSubtitleSupported(format: Format): Boolean {
            when (typeId) {
                7 -> {
                    val sampleMimeType: String? = format.sampleMimeType
                    return ((((((((sampleMimeType == "text/x-ssa") || (sampleMimeType == "text/vtt")) || (sampleMimeType == "application/x-mp4-vtt")) || (sampleMimeType == "application/x-subrip")) || (sampleMimeType == "application/x-quicktime-tx3g")) || (sampleMimeType == "application/pgs")) || (sampleMimeType == "application/dvbsubs")) || (sampleMimeType == "application/ttml+xml"))
                }

            }
        return false
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    /**
     * An unknown package makes getPackageInfo throw NameNotFoundException; the returned array can
     * be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        val packageInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, source: Any) {
            when (typeId) {
                13 -> {
                    val afd = source as AssetFileDescriptor
                    // Passing the offset and length reads only the asset's own slice of the shared
                    // file descriptor.
                    extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                }

                14 -> {
                    val data = source as ByteBuffer
                    // The buffer is wrapped in EpisodeListFragment so the extractor can read from
                    // memory.
                    extractor.setDataSource(EpisodeListFragment(data))
                }

                else -> {
                    val fd = source as ParcelFileDescriptor
                    extractor.setDataSource(fd.fileDescriptor)
                }
            }

    }

    fun getSlotIndex(data: Any): Int {
        return (data as CacheEntry).slotIndex
    }

    fun fileExists(file: File): Boolean {
        return file.exists()
    }

    override fun getDecoderInfo(): DecoderInfo {
            throw IllegalStateException("not implemented")
    }

    override fun getFallbackSpeed(): Float {
        return 0F
    }

    /**
     * Returns 2 or 1 depending on the subtitle MIME type; unknown or missing types are rejected.
     */
    override fun getTrackTypeSupport(format: Format): Int {
        when (typeId) {
            7 -> {
                val sampleMimeType: String? = format.sampleMimeType
                // A null MIME type matches neither group and reaches the throw.
                when (sampleMimeType) {
                    "application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "application/x-quicktime-tx3g" -> return 2
                    "text/vtt", "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> return 1
                }
                throw IllegalArgumentException("Unsupported MIME type: $sampleMimeType")
            }


        }
        // Types other than 7 return 1 without looking at the format.
        return 1
    }

    override fun isSupportedSpeed(v: Float): Boolean {
            throw IllegalStateException("not implemented")
    }

    override fun createDataSource(): DataSource {
        // Creates a new ClickListener on each call.
        return ClickListener(false)
    }

    /**
     * Follows the same typeId rules and casts as setExtractorSource, but feeds a
     * MediaMetadataRetriever.
     */
    fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        source: Any
    ) {
        when (typeId) {
            13 -> {
                val afd = source as AssetFileDescriptor
                retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            }

            14 -> {
                val data = source as ByteBuffer
                retriever.setDataSource(EpisodeListFragment(data))
            }

            else -> {
                val fd = source as ParcelFileDescriptor
                retriever.setDataSource(fd.fileDescriptor)
            }
        }

    }
    /**
     * The float named view is the new corner radius.
     */
    fun setCardRadius(v: RewardVideoAdapter, view: Float) {
        val mCardBackground: CardBackgroundDrawable =
            v.cardBackground as CardBackgroundDrawable
        val mHelper: CardView = v.mHelper as CardView
        val useCompatPadding: Boolean = mHelper.useCompatPadding
        val preventCornerOverlap: Boolean = mHelper.preventCornerOverlap

        // The drawable is changed only when the radius or either card flag differs; changing
        // radius 8 to 12 with the same flags updates it, while 8 to 8 leaves it alone.
        if (view != mCardBackground.cornerRadius || mCardBackground.useCompatPadding != useCompatPadding || mCardBackground.preventCornerOverlap != preventCornerOverlap) {
            mCardBackground.cornerRadius = view
            mCardBackground.useCompatPadding = useCompatPadding
            mCardBackground.preventCornerOverlap = preventCornerOverlap
            // Bounds are recomputed before invalidating so that the redraw uses the new radius and
            // flags.
            mCardBackground.updateBounds(null)
            mCardBackground.invalidateSelf()
        }
        // Padding is reapplied in every case, and it reads the radius just stored.
        applyCardPadding(v)
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return null
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun toString(): String {
        // Types 20 and 22 give fixed names; all others use the default Object string.
        return when (typeId) {
            20 -> "Empty"
            22 -> "FileSystem.SYSTEM"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlString: String?): ConnectionWrapper {
            val connection = URL(urlString).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // connect runs before wrapping, so network errors surface from this call as
            // IOException.
            connection.connect()
            return ConnectionWrapper(connection, 1)
        }

        @JvmStatic
        fun createAdSettings(): QuillConfig {
            val config = AppPrefs.getAdHyperConfig()
            val drop = config?.losing_entry_ttl_sec ?: 1200
            val perUnit = config?.pgl_lie_count ?: 3
            val seq = config?.a_drop_seq ?: 3
            val num = config?.a_less_num ?: 3
            val admobCounter = config?.admob_fill_fail_cnt ?: 10
            val cases = mapOf(
                333 to (AppPrefs.getAdHyperConfig()?.i_way ?: emptyMap()),
                444 to (AppPrefs.getAdHyperConfig()?.a_way ?: emptyMap())
            )

            val platformPolicy = mapOf(
                AdType.SPLASH to if (config?.aoa_adm_req == 2) AdSdkVendor.ADMOB_PRE else AdSdkVendor.ADMOB,
                AdType.INTERSTITIAL to if (config?.int_adm_req == 2) AdSdkVendor.ADMOB_PRE else AdSdkVendor.ADMOB,
            )

            val capacity =  mapOf(
                AdType.SPLASH to (config?.aoa_req_capacity ?: 2),
                AdType.INTERSTITIAL to (config?.int_req_capacity ?: 2)
            )
            // The arguments are positional, so their order must match the QuillConfig constructor.
            return QuillConfig(
                drop,
                perUnit,
                seq,
                num,
                admobCounter,
                cases,
                platformPolicy,
                capacity
            )
        }
        @JvmStatic
        fun marshallBundles(bundles: List<*>, date: Long): ByteArray {
            val mapper = BundleMapper(12)
            val toBundles = bundles.mapTo(ArrayList<Bundle>(bundles.size)) { mapper.apply(it) as Bundle }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", toBundles)
            bundle.putLong("d", date)

            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            // marshall has already copied the data into bytes, so recycling the parcel here does
            // not affect the returned array.
            parcel.recycle()
            return bytes
        }
    }
}
