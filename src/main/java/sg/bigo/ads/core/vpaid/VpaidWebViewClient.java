package sg.bigo.ads.core.vpaid;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ss.ttvideoengine.IHIHHHIH_2;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import sg.bigo.ads.core.web.WebClientBase;

/**
 * WebView client for a VPAID ad page; it keeps one file path and otherwise no state, so every
 * intercepted request is answered independently of earlier ones.
 */
public class VpaidWebViewClient extends WebClientBase {

    /**
     * Log tag passed to every debug log line written by this client.
     */
    private static final String TAG = "VPAIDWebView";
    /**
     * File-system path of the creative script; it is read anew each time a request for
     * vpaid_creative.js is intercepted, so the file must exist at that moment, not only at
     * construction.
     */
    private final String scriptPath;

    /**
     * The path is stored as given, with no check that the file exists; a missing file only shows
     * up later as a null response from openLocalScript.
     */
    public VpaidWebViewClient(String vpaidPath) {
        this.scriptPath = vpaidPath;
    }

    /**
     * Handles the String-URL overload of the interception callback. Only http and https URLs whose
     * last path segment names one of three known resources get a local answer; every other request
     * is handed back to the superclass unchanged, using the original, non-lowercased URL.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(@NonNull WebView webView, @NonNull String url) {
        // Logs the prefix followed by the url at debug level.
        IHIHHHIH_2.HIHIHIHHIIHIH(url, "shouldInterceptRequest, url=", 0, 3, TAG);
        // Non-network schemes such as file:, data: or about: are never replaced, so local and
        // inline content loads as the superclass decides.
        if (!URLUtil.isNetworkUrl(url)) {
            return super.shouldInterceptRequest(webView, url);
        }
        // Lowercasing with Locale.US makes the match case-insensitive without locale quirks such
        // as dotless i, and the lowercased copy is used only for matching. The query is not part
        // of the path, so a request for /ads/VPAID.JS?v=1 yields the segment vpaid.js and still
        // matches, and any host or directory with that file name matches too.
        String lastSegment = Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment();

        // Uri.getLastPathSegment returns null when the URL has no path segments, as with a bare
        // host followed by a slash, so such requests cannot match and are passed on.
        if (lastSegment == null) {
            return super.shouldInterceptRequest(webView, url);
        }
        // A switch on a String compares with equals, so each case needs the exact lowercased name;
        // a segment that matches no case leaves the switch and falls through to the superclass
        // call at the end.
        switch (lastSegment) {
            // Host page for the ad. It loads vpaid_creative.js by a relative src, and because that
            // src resolves against this page's own network URL, the resulting request again has
            // last segment vpaid_creative.js and comes back through this method to the local-file
            // case below.
            case "vpaid_iframe.html":
                // The page body and the div with id slot are sized to fill the whole viewport, so
                // the creative renders across the WebView. The script tag comes before the div, so
                // the div does not exist yet while the creative script itself first runs.
                String content = "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "<head>\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <title></title>\n" +
                        "</head>\n" +
                        "<body style=\"width: 100%; height: 100%;\">\n" +
                        "<script src=\"vpaid_creative.js\" type=\"text/javascript\"></script>\n" +
                        "<div id=\"slot\"\n" +
                        "     style=\"width: 100vw; height: 100vh; margin: 0px; padding: 0px; border: none;\"></div>\n" +
                        "</body>\n" +
                        "</html>";
                // A fresh stream is built for every request, so the page can be served any number
                // of times; the declared encoding is UTF-8 and the MIME type text/html.
                return new WebResourceResponse("text/html",
                        "UTF-8",
                        new ByteArrayInputStream(content.getBytes()));

            case "vpaid.js":
                // The constructor first sets up the native-call queue and then validates the
                // creative; the inner helper functions are declared with function statements, so
                // hoisting lets checkVPAIDInterface be called before its text. If validation
                // fails, the constructor returns early and leaves creative unset. Every later
                // pass-through then fails isVPAIDCreativeReady and reports VPAIDCreativeError
                // instead, which still works because the queue was created first. Validation
                // requires the listed VPAID methods plus at least one subscribe-style and one
                // unsubscribe-style function. setCallbacksForCreative prefers subscribe, passing
                // the wrapper as context, and otherwise binds the handlers to the wrapper for
                // addEventListener or on.
                String vpaidJsFunc = "javascript:'use strict';\n" +
                        "var VPAIDWrapper = function(VPAIDCreative, VPAIDContainer, slot, videoSlot) {\n" +
                        "    this.nativeCallQueue = [];\n" +
                        "    this.nativeCallInFlight = false;\n" +
                        "    if (!checkVPAIDInterface(VPAIDCreative)) {\n" +
                        "        console.log(\"invalid VPAIDCreative: \" + VPAIDCreative);\n" +
                        "        return\n" +
                        "    }\n" +
                        "    this.creative = VPAIDCreative;\n" +
                        "    this.VPAIDContainer = VPAIDContainer;\n" +
                        "    this.slot = slot;\n" +
                        "    this.videoSlot = videoSlot;\n" +
                        "    this.setCallbacksForCreative();\n" +
                        "\n" +
                        "    function isFunction(str) {\n" +
                        "        return typeof str === 'function';\n" +
                        "    }\n" +
                        "\n" +
                        "    function canSubscribeToEvents(adCreative) {\n" +
                        "        return isFunction(adCreative.subscribe) || isFunction(adCreative.addEventListener) || isFunction(adCreative.on);\n" +
                        "    }\n" +
                        "\n" +
                        "    function canUnsubscribeFromEvents(adCreative) {\n" +
                        "        return isFunction(adCreative.unsubscribe) || isFunction(adCreative.removeEventListener) || isFunction(adCreative.off);\n" +
                        "    }\n" +
                        "\n" +
                        "    function checkVPAIDInterface(VPAIDCreative) {\n" +
                        "        //NOTE: skipAd is not part of the method list because it only appears in VPAID 2.0 and we support VPAID 1.0\n" +
                        "        var VPAIDInterfaceMethods = [\n" +
                        "            'handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd', 'collapseAd'\n" +
                        "        ];\n" +
                        "\n" +
                        "        for (var i = 0, len = VPAIDInterfaceMethods.length; i < len; i++) {\n" +
                        "            if (!VPAIDCreative || !isFunction(VPAIDCreative[VPAIDInterfaceMethods[i]])) {\n" +
                        "                return false;\n" +
                        "            }\n" +
                        "        }\n" +
                        "        return canSubscribeToEvents(VPAIDCreative) && canUnsubscribeFromEvents(VPAIDCreative);\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.nativeCallComplete = function(command) {\n" +
                        "    if (this.nativeCallQueue.length === 0) {\n" +
                        "        this.nativeCallInFlight = false;\n" +
                        "        return;\n" +
                        "    }\n" +
                        "\n" +
                        "    var nextCall = this.nativeCallQueue.shift();\n" +
                        "    window.location = nextCall;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.isVPAIDCreativeReady = function(args) {\n" +
                        "    if (this.creative) {\n" +
                        "        return true;\n" +
                        "    }\n" +
                        "    if (args) {\n" +
                        "        var command = args.shift();\n" +
                        "        var msg = 'rejecting ' + command + ' because vpaid is not ready.'\n" +
                        "        console.log(msg);\n" +
                        "        this.executeNativeCall(['VPAIDCreativeError',\n" +
                        "            'command', command,\n" +
                        "            'message', msg]);\n" +
                        "    }\n" +
                        "    return false;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.executeNativeCall = function(args) {\n" +
                        "    var command = args.shift();\n" +
                        "    var call = 'vpaid://' + command;\n" +
                        "\n" +
                        "    var key, value;\n" +
                        "    var isFirstArgument = true;\n" +
                        "\n" +
                        "    for (var i = 0; i < args.length; i += 2) {\n" +
                        "        key = args[i];\n" +
                        "        value = args[i + 1];\n" +
                        "\n" +
                        "        if (value === null) continue;\n" +
                        "\n" +
                        "        if (isFirstArgument) {\n" +
                        "            call += '?';\n" +
                        "            isFirstArgument = false;\n" +
                        "        } else {\n" +
                        "            call += '&';\n" +
                        "        }\n" +
                        "\n" +
                        "        call += encodeURIComponent(key) + '=' + encodeURIComponent(value);\n" +
                        "    }\n" +
                        "\n" +
                        "    if (this.nativeCallInFlight) {\n" +
                        "        this.nativeCallQueue.push(call);\n" +
                        "    } else {\n" +
                        "        this.nativeCallInFlight = true;\n" +
                        "        window.location = call;\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.callbackVPAIDEvent = function(args) {\n" +
                        "    if (this.isVPAIDCreativeReady(args)) {\n" +
                        "        this.executeNativeCall(args);\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.updateVPIADContainer = function(width, height) {\n" +
                        "    this.VPAIDContainer.style.width = width;\n" +
                        "    this.VPAIDContainer.style.height = height;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.setCallbacksForCreative = function() {\n" +
                        "    var callbacks = {\n" +
                        "        AdStarted: this.onStartAd,\n" +
                        "        AdStopped: this.onStopAd,\n" +
                        "        AdSkipped: this.onSkipAd,\n" +
                        "        AdLoaded: this.onAdLoaded,\n" +
                        "        AdLinearChange: this.onAdLinearChange,\n" +
                        "        AdSizeChange: this.onAdSizeChange,\n" +
                        "        AdExpandedChange: this.onAdExpandedChange,\n" +
                        "        AdSkippableStateChange: this.onAdSkippableStateChange,\n" +
                        "        AdDurationChange: this.onAdDurationChange,\n" +
                        "        AdRemainingTimeChange: this.onAdRemainingTimeChange,\n" +
                        "        AdVolumeChange: this.onAdVolumeChange,\n" +
                        "        AdImpression: this.onAdImpression,\n" +
                        "        AdClickThru: this.onAdClickThru,\n" +
                        "        AdInteraction: this.onAdInteraction,\n" +
                        "        AdVideoStart: this.onAdVideoStart,\n" +
                        "        AdVideoFirstQuartile: this.onAdVideoFirstQuartile,\n" +
                        "        AdVideoMidpoint: this.onAdVideoMidpoint,\n" +
                        "        AdVideoThirdQuartile: this.onAdVideoThirdQuartile,\n" +
                        "        AdVideoComplete: this.onAdVideoComplete,\n" +
                        "        AdUserAcceptInvitation: this.onAdUserAcceptInvitation,\n" +
                        "        AdUserMinimize: this.onAdUserMinimize,\n" +
                        "        AdUserClose: this.onAdUserClose,\n" +
                        "        AdPaused: this.onAdPaused,\n" +
                        "        AdPlaying: this.onAdPlaying,\n" +
                        "        AdError: this.onAdError,\n" +
                        "        AdLog: this.onAdLog\n" +
                        "    };\n" +
                        "    for (var eventName in callbacks) {\n" +
                        "        if (typeof this.creative.subscribe === 'function') {\n" +
                        "            this.creative.subscribe(callbacks[eventName], eventName, this);\n" +
                        "        } else if (typeof this.creative.addEventListener === 'function') {\n" +
                        "            this.creative.addEventListener(eventName, callbacks[eventName].bind(this));\n" +
                        "        } else {\n" +
                        "            this.creative.on(eventName, callbacks[eventName].bind(this));\n" +
                        "        }\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "/////////////////////////// receive events //////////////////////////////\n" +
                        "// Pass through for initAd - when the video player wants to call the ad\n" +
                        "VPAIDWrapper.prototype.initAd = function(width, height, viewMode, desiredBitrate, creativeData) {\n" +
                        "    if (this.isVPAIDCreativeReady(['initAd'])) {\n" +
                        "        this.updateVPIADContainer(width, height);\n" +
                        "        this.videoSlot.videoSlotCanAutoPlay = true;\n" +
                        "        this.creative.initAd(width, height, viewMode, desiredBitrate, creativeData, {\n" +
                        "            slot:this.slot,\n" +
                        "            videoSlot:this.videoSlot\n" +
                        "        });\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.handshakeVersion = function (version) {\n" +
                        "    if (this.isVPAIDCreativeReady(['handshakeVersion'])) {\n" +
                        "        return this.creative.handshakeVersion(version)\n" +
                        "    } else {\n" +
                        "        return \"\";\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.resizeAd = function(width, height, viewMode) {\n" +
                        "    if (this.isVPAIDCreativeReady(['resizeAd'])) {\n" +
                        "        this.updateVPIADContainer(width, height);\n" +
                        "        this.creative.resizeAd(width, height, viewMode);\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.startAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['startAd'])) {\n" +
                        "        this.creative.startAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.pauseAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['pauseAd'])) {\n" +
                        "        this.creative.pauseAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.resumeAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['resumeAd'])) {\n" +
                        "        this.creative.resumeAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.stopAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['stopAd'])) {\n" +
                        "        this.creative.stopAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.expandAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['expandAd'])) {\n" +
                        "        this.creative.expandAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.collapseAd = function() {\n" +
                        "    if (this.isVPAIDCreativeReady(['collapseAd'])) {\n" +
                        "        this.creative.collapseAd();\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.setAdVolume = function(val) {\n" +
                        "    if (this.isVPAIDCreativeReady(['setAdVolume'])) {\n" +
                        "        this.creative.setAdVolume(val);\n" +
                        "    }\n" +
                        "};\n" +
                        "\n" +
                        "/////////////////////////// callbck events //////////////////////////////\n" +
                        "VPAIDWrapper.prototype.onAdError = function(message) {\n" +
                        "    this.callbackVPAIDEvent(['onAdError',\n" +
                        "        'message', message\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdLog = function(message) {\n" +
                        "    this.callbackVPAIDEvent(['onAdLog',\n" +
                        "        'message', message\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdSizeChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdSizeChange',\n" +
                        "        'w', this.creative.getAdWidth(),\n" +
                        "        'h', this.creative.getAdHeight()\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdImpression = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdImpression']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVideoStart = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdVideoStart']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVideoFirstQuartile = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdVideoFirstQuartile']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVideoMidpoint = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdVideoMidpoint']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVideoThirdQuartile = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdVideoThirdQuartile']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVideoComplete = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdVideoComplete']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdSkippableStateChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdSkippableStateChange',\n" +
                        "        'state', this.creative.getAdSkippableState()\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdLoaded = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdLoaded']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdPlaying = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdPlaying']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onStartAd = function() {\n" +
                        "    this.callbackVPAIDEvent(['onStartAd']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onStopAd = function() {\n" +
                        "    this.callbackVPAIDEvent(['onStopAd']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onSkipAd = function() {\n" +
                        "    this.callbackVPAIDEvent(['onSkipAd']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdPaused = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdPaused']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdDurationChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdDurationChange',\n" +
                        "        'duration', this.creative.getAdDuration()\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdRemainingTimeChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdRemainingTimeChange',\n" +
                        "        'remaining', this.creative.getAdRemainingTime()\n" +
                        "    ]);\n" +
                        "}\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdUserAcceptInvitation = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdUserAcceptInvitation']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdUserMinimize = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdUserMinimize']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdUserClose = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdUserClose']);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdExpandedChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdExpandedChange',\n" +
                        "        'expanded', this.creative.getAdExpanded()\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdClickThru = function(url, id, playerHandles) {\n" +
                        "    this.callbackVPAIDEvent(['onAdClickThru',\n" +
                        "        'url', url,\n" +
                        "        'id', id,\n" +
                        "        'playerHandles', playerHandles\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdInteraction = function(id) {\n" +
                        "    this.callbackVPAIDEvent(['onAdInteraction',\n" +
                        "        'id', id\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdLinearChange = function() {\n" +
                        "    this.callbackVPAIDEvent(['onAdLinearChange',\n" +
                        "        'adLinear', this.creative.getAdLinear()\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.onAdVolumeChange = function() {\n" +
                        "    var volume = this.creative.getAdVolume();\n" +
                        "    if (volume <= 0) {\n" +
                        "        console.log(\"muted\");\n" +
                        "        this.videoSlot.muted = true;\n" +
                        "        this.videoSlot.volume = 0;\n" +
                        "    } else {\n" +
                        "        console.log(\"unmuted\");\n" +
                        "        this.videoSlot.muted = false;\n" +
                        "        this.videoSlot.volume = volume;\n" +
                        "    }\n" +
                        "    this.callbackVPAIDEvent(['onAdVolumeChange',\n" +
                        "        'volume', volume\n" +
                        "    ]);\n" +
                        "};\n" +
                        "\n" +
                        "/////////////////////////// getter events //////////////////////////////\n" +
                        "VPAIDWrapper.prototype.getAdVolume = function() {\n" +
                        "    var volume = this.creative.getAdVolume();\n" +
                        "    return volume;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdLinear = function() {\n" +
                        "    var adLinear = this.creative.getAdLinear();\n" +
                        "    return adLinear;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdExpanded = function() {\n" +
                        "    var expanded = this.creative.getAdExpanded();\n" +
                        "    return expanded;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdSkippableState = function() {\n" +
                        "    var state = this.creative.getAdSkippableState();\n" +
                        "    return state;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdRemainingTime = function() {\n" +
                        "    var remaining = this.creative.getAdRemainingTime();\n" +
                        "    return remaining;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdWidth = function() {\n" +
                        "    var adWidth = this.creative.getAdWidth();\n" +
                        "    return adWidth;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdHeight = function() {\n" +
                        "    var adHeight = this.creative.getAdHeight();\n" +
                        "    return adHeight;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdDuration = function() {\n" +
                        "    var duration = this.creative.getAdDuration();\n" +
                        "    return duration;\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdCompanions = function() {\n" +
                        "    return this.creative.getAdCompanions();\n" +
                        "};\n" +
                        "\n" +
                        "VPAIDWrapper.prototype.getAdIcons = function() {\n" +
                        "    return this.creative.getAdIcons();\n" +
                        "};";
                return new WebResourceResponse("text/javascript",
                        "UTF-8",
                        new ByteArrayInputStream(vpaidJsFunc.getBytes()));
            // The creative itself is streamed from the configured local file rather than fetched
            // from the URL's host, whatever host or directory the request names.
            case "vpaid_creative.js":
                return openLocalScript();
        }

        // Reached for network URLs whose last segment matches none of the three names; the
        // original URL is passed so nothing about the request is altered.
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * Overrides the renderer-gone event with an empty body and never calls super, so whatever
     * WebClientBase would do for this event does not run.
     */
    @Override
    public void onRenderProcessGone(RenderProcessGoneDetail detail) {
        // nothing to do just skip this
    }

    /**
     * Returns a response backed by a new FileInputStream on scriptPath, which the WebView reads
     * and closes. When the file cannot be opened it returns null, and a null result from this
     * interception callback lets the WebView load vpaid_creative.js from the network URL itself.
     */
    private WebResourceResponse openLocalScript() {
        try {
            // Opening the file here rather than in the constructor means a file written after this
            // client was created is still picked up.
            FileInputStream fis = new FileInputStream(scriptPath);
            // The declared encoding is UTF-8 whatever the file holds, and the MIME type
            // text/javascript matches the script tag in the host page.
            return new WebResourceResponse("text/javascript", "UTF-8", fis);
        } catch (FileNotFoundException ignored) {
        }

        // Reached only after FileNotFoundException; other runtime exceptions from opening the file
        // are not caught and leave this method.
        return null;
    }
}
