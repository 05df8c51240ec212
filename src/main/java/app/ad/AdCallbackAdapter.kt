/*
 * Adapts one wrapped object, fixed at construction, to many unrelated callback and provider
 * interfaces. Each constructor picks or builds the target, and each interface method casts it to
 * the one type that method expects and forwards the call, so calling a method whose expected type
 * does not match the target throws ClassCastException. The methods share no state besides the
 * target, except parseMetadata, which reuses the target as a scratch buffer between loop passes.
 * The menu hover methods work as a pair: entering schedules a delayed runnable keyed by the menu,
 * and exiting cancels it.
 */
package app.ad

import adevents.AdEventListener
import ad.interstitial.InterstitialCallback
import ads2.PangleAppOpenAd
import app.ads.reward.RewardAdListener
import app.bid.model.BidInfo
import app.dispatch2.DispatchRunnable
import androidx.media3.common.util.ParsableByteArray
import androidx.core.os.CancellationSignal.OnCancelListener as CancelListener
import androidx.media3.extractor.ExtractorInput as MetadataInput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
import startup.StartUpResult
import webstartup.StartUpLocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock

import androidx.appcompat.app.AppCompatDelegateWindow
import androidx.appcompat.app.PanelState
import android.view.MenuItem
import androidx.appcompat.view.menu.CascadingMenuState
import androidx.appcompat.view.menu.CascadingMenuEntry
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.media3.common.Metadata
import androidx.transition.CancelableTransition

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd
import com.facebook.login.LoginActivityStarter

import io.bidmachine.AdsFormat
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams
import io.bidmachine.media3.exoplayer.dash.DashMediaSource
import io.bidmachine.media3.exoplayer.upstream.LoaderErrorThrower
import io.bidmachine.rendering.internal.controller.b_2
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.controller.f
import io.bidmachine.rendering.internal.o
import io.bidmachine.rendering.internal.repository.a
import io.bidmachine.rendering.model.Error

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.EnumMap

import org.chromium.net.FileChannelProvider
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface

class AdCallbackAdapter : a.a_2<Bitmap>,
    RewardAdListener, StartUpResult, AdEventListener, MenuPresenter.Callback,
    MenuItemHoverListener, CancelListener, LoginActivityStarter, NetworkConfigParams,
    LoaderErrorThrower, f, FileChannelProvider {
    /**
     * Set once and never reassigned; every override reads it through an unchecked cast, so its
     * runtime type decides which methods can be used.
     */
    @JvmField
    val target: Any

    /**
     * Kind 2 gives a Bundle and 9 a HashMap; any other value gives a 10-byte ParsableByteArray,
     * the exact size parseMetadata needs for one ID3 header.
     */
    constructor(kind: Int) {
        target = when (kind) {
            2 -> Bundle()
            9 -> HashMap<Any?, Any?>()
            else -> ParsableByteArray(10)
        }
    }

    constructor(target: Any) {
        this.target = target
    }

    constructor(context: Context) {
        target = InterstitialCallback(context, 14)
    }

    /**
     * The start-up result becomes the target, which getTotalTimeInUiThreadMillis later reads.
     */
    constructor(startUpResult: WebViewStartUpResultBoundaryInterface) {
        target = startUpResult
        val blockingStartUpLocations = startUpResult.blockingStartUpLocations
        val list = ArrayList<StartUpLocation>()
        // Adds one default StartUpLocation per blocking location, so the list's size matches the
        // number of blocking locations.
        for (location in blockingStartUpLocations) {
            list.add(StartUpLocation())
        }
    }

    /**
     * Stores the bid and sets the client bidding CPM to revenue times 1000, so a revenue of 0.002
     * gives 2.0. Showed and revenue events are then sent in that order, and nothing is sent if the
     * Pangle callback is null.
     */
    override fun onAdLoaded2(bidInfo: BidInfo) {
        target as PangleAppOpenAd
        target.adInfo = bidInfo
        target.setClientBiddingCpm((bidInfo.revenue * 1000).toDouble())
        target.pagmAppOpenAdCallback?.onAdShowed()
        target.pagmAppOpenAdCallback?.onAdReturnRevenue(null)
    }

    override fun onAdShown(bidInfo: BidInfo) {
        target as PangleAppOpenAd
        target.pagmAppOpenAdCallback?.onAdClicked()
    }

    /**
     * A null message is reported as a dismissal; any non-null message becomes a show failure with
     * code -1 and the message as its text.
     */
    override fun onAdError(s: String?) {
        val ad: PAGMAppOpenAd = target as PangleAppOpenAd
        if (s == null) {
            ad.pagmAppOpenAdCallback?.onAdDismissed()
        } else {
            ad.pagmAppOpenAdCallback?.onAdShowFailed(PAGMErrorModel(-1, s))
        }
    }

    override fun getActivityContext(): Activity? = target as Activity

    /**
     * Reads consecutive ID3 tags at the current start of the input but decodes only the first one,
     * and returns null when the input does not begin with a tag. It needs a target
     * ParsableByteArray of at least 10 bytes.
     */
    fun parseMetadata(input: MetadataInput, framePredicate: FramePredicate): Metadata? {
        var metadata: Metadata? = null
        val scratch: ParsableByteArray
        scratch = target as ParsableByteArray
        var totalSize = 0
        while (true) {
            try {
                // With end of input disallowed, running out of bytes for a header throws
                // EOFException, which here means there are no more tags.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // "ID3"
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and one flags byte that sit between the "ID3" marker and
            // the size field.
            scratch.skipBytes(3)
            // The size is synch-safe, with 7 bits per byte, so bytes 00 00 02 01 give 2*128+1 =
            // 257 and a tag size of 267 once the header is added.
            val tagBodySize = scratch.readSynchSafeInt()
            val tagSize = 10 + tagBodySize
            if (metadata == null) {
                // The decoder expects the whole tag, so the header already in scratch is copied
                // first and the body is peeked in after it.
                val tagData = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, tagBodySize, false)
                metadata = Id3Decoder(framePredicate).decode(tagData, tagSize)
            } else {
                // Any later tag is stepped over without decoding, but its size still counts toward
                // totalSize.
                input.advancePeekPosition(tagBodySize, false)
            }
            totalSize += tagSize
        }
        // Rewinding and then advancing by the summed tag sizes leaves the peek position just after
        // the last tag, while the read position stays where it was.
        input.resetPeekPosition()
        input.advancePeekPosition(totalSize, false)
        return metadata
    }

    /**
     * Finds the hovered menu among the showing menus and schedules the delayed runnable with the
     * entry after it, which is null when the hovered menu is last.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val nextInfo: CascadingMenuEntry?
        target as CascadingMenuState
        // A null token removes every pending callback and message, not only those for this menu.
        target.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val list = target.showingMenus
        val size = list.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (menu === (list[i] as CascadingMenuEntry).menu) {
                break
            }
            i++
        }
        // If the hovered menu is not showing, nothing is scheduled, but earlier pending callbacks
        // have still been cleared.
        if (i == -1) {
            return
        }
        if (i + 1 < list.size) {
            nextInfo = list[i + 1] as CascadingMenuEntry
        } else {
            nextInfo = null
        }
        val runnable = DispatchRunnable(
            5,
            this,
            nextInfo,
            item,
            menu,
            false,
        )
        // Posting with menu as the token lets onItemHoverExit cancel this runnable before its 200 ms delay
        // runs out.
        target.subMenuHoverHandler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200)
    }

    /**
     * Removes only what was posted with this menu as the token.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        target as CascadingMenuState
        target.subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onError(error: Error) {
    }

    /**
     * Logs the phase; u and then p run only when k returns true.
     */
    override fun a(phase: e?) {
        target as b_2
        o.b(b_2.a(target), "onAdPhaseLoaded (%s)", phase)
        if (!target.k()) {
            return
        }
        target.u()
        target.p()
    }

    /**
     * After logging and passing the phase to j, one of three outcomes follows. When l is true, d
     * decides between b with a new Error whose text includes h and the original error, or o. When
     * l is false, a receives the original error.
     */
    override fun a(phase: e?, error: Error?) {
        target as b_2
        o.a(b_2.a(target), "onAdPhaseFailToLoad (%s) - %s", phase, error)
        target.j(phase)
        if (target.l()) {
            if (b_2.b(target).d()) {
                target.b(phase, Error("Fail to load after show (CacheType - " + target.h() + ")" + " - " + error))
                return
            } else {
                target.o()
                return
            }
        }
        target.a(error)
    }

    /**
     * Puts the loaded bitmap into the view returned by the static accessor on the target.
     */
    override fun onSuccess(bitmap: Bitmap) {
        target as io.bidmachine.rendering.internal.adform.image.a
        io.bidmachine.rendering.internal.adform.image.a.a(target).setImageBitmap(bitmap)
    }

    /**
     * The loader's own error is checked first, so it is thrown ahead of any stored manifest fatal
     * error.
     */
    @Throws(IOException::class)
    override fun maybeThrowError() {
        val dashMediaSource = target as DashMediaSource
        dashMediaSource.loader.maybeThrowError()
        if (dashMediaSource.manifestFatalError != null) {
            throw dashMediaSource.manifestFatalError!!
        }
    }

    /**
     * Same order as the no-argument form, with the argument passed through to the loader.
     */
    @Throws(IOException::class)
    override fun maybeThrowError(i: Int) {
        val dashMediaSource = target as DashMediaSource
        dashMediaSource.loader.maybeThrowError(i)
        if (dashMediaSource.manifestFatalError != null) {
            throw dashMediaSource.manifestFatalError!!
        }
    }

    /**
     * Returns a new HashMap, so changes made by the caller do not reach the config's own params.
     */
    override fun obtainNetworkParams(): Map<String, String>? {
        return HashMap((target as NetworkConfig).networkParams)
    }

    /**
     * Returns null when no formats are given or when no format yields a prepared config. Null
     * entries and null results from preparation are dropped, and a format gets a key only if at
     * least one config survives. For example, configs [c1, null], where c1 prepares to non-null,
     * give a one-element list. A repeated format overwrites its own entry.
     */
    override fun obtainNetworkMediationConfigs(vararg adsFormatArr: AdsFormat): EnumMap<AdsFormat, List<Map<String, String>>>? {
        var enumMap: EnumMap<AdsFormat, List<Map<String, String>>>? = null
        if (adsFormatArr.isNotEmpty()) {
            for (adsFormat in adsFormatArr) {
                val networkConfig = target as NetworkConfig
                var configs: ArrayList<Map<String, String>>? = null
                val list = networkConfig.typedMediationConfigs?.get(adsFormat)
                if (list != null) {
                    for (i in 0 until list.size) {
                        val config = list[i]
                        val prepared = if (config != null) {
                            networkConfig.prepareTypedMediationConfig(config)
                        } else {
                            null
                        }
                        if (prepared != null) {
                            if (configs == null) {
                                configs = ArrayList()
                            }
                            configs.add(prepared)
                        }
                    }
                }
                if (configs != null) {
                    if (enumMap == null) {
                        enumMap = EnumMap(AdsFormat::class.java)
                    }
                    enumMap[adsFormat] = configs
                }
            }
        }
        return enumMap
    }

    override fun getFromNetworkParams(key: String?): String? {
        // A value that is not a String makes the cast throw.
        return (target as NetworkConfig).networkParams[key] as String?
    }

    override fun removeFromNetworkParams(key: String?): String? {
        return (target as NetworkConfig).networkParams.remove(key) as String?
    }

    /**
     * Closing a submenu is resolved to the panel that owns its root menu. That panel gets the
     * closed callback with the root menu and is then closed with true, whatever closeAll was. A
     * root menu's panel is closed with closeAll as given. If no panel matches, or panels is null,
     * nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        val rootMenu = menu.rootMenu
        val isSubMenu = rootMenu !== menu
        var onSubMenuClosed = menu
        if (isSubMenu) {
            onSubMenuClosed = rootMenu
        }
        val delegate = target as AppCompatDelegateWindow
        val panels = delegate.panels
        val count = panels?.size ?: 0
        var currentPanel: PanelState? = null
        var i = 0
        while (i < count) {
            val panel = panels!![i]
            if (panel != null && panel.menu === onSubMenuClosed) {
                currentPanel = panel
                break
            }
            i++
        }
        if (currentPanel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(currentPanel.featureId, currentPanel, rootMenu)
                delegate.closePanel(currentPanel, true)
            } else {
                delegate.closePanel(currentPanel, closeAll)
            }
        }
    }

    /**
     * Only a root menu is reported to the window callback, and only when the sub-decor is
     * installed and the delegate is not destroyed. The method returns true in every case.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        if (menu === menu.rootMenu) {
            val delegate = target as AppCompatDelegateWindow
            if (delegate.subDecorInstalled) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.destroyed) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun onCancel() {
        (target as CancelableTransition).cancel()
    }

    override fun onRewarded() {
    }

    /**
     * Each call opens a new stream on the target file; a missing file throws
     * FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel? {
        val fileInputStream = FileInputStream(target as File)
        return fileInputStream.getChannel()
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (target as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        (target as Activity).startActivityForResult(intent, requestCode)
    }
}
