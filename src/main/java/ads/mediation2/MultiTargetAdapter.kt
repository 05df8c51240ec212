/*
 * Wraps one target object chosen by the constructor and gives the initFailed flag a different role
 * for each kind of target. A FileStore receives numbers, text, characters and quoted, escaped
 * strings. A Transport sends billing events unless init failed, and a Handler takes resources that
 * are either released inline or posted, with the flag guarding reentry. A SparseBooleanArray
 * gathers keys until build seals it, an IlrdConfig gets names and values encoded going in and
 * decoded coming out, a ToolbarActionBarState gets menu events, and an AdWaterfall turns load
 * results into show states. Each method that uses target casts it, so a call that does not match
 * the target's kind throws ClassCastException.
 */
package ads.mediation2

import ad.mediation.fullscreen.AdLoadListener
import ads2.AdCache
import ads2.AdState
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import androidx.appcompat.app.ToolbarActionBarState
import app.ads.bidding.ConfigurableAd
import app.ads.reward.AdShowState
import app.ads.util.LateAdHandler
import app.bid.model.AdSpec
import app.callbacks.ListUtils
import app.callbacks.SetUtils
import app.checks.Preconditions
import app.flags.FlagSnapshot
import app.http.IlrdConfig
import app.http.StringUtil
import app.http.decode.ParameterDecoder
import loader.Releasable
import app.recycle.ReleaseHandlerCallback
import app.sink.StringEscapes
import app.storage.FileStore
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzji

open class MultiTargetAdapter : AdLoadListener, IlrdConfig, androidx.appcompat.view.menu.MenuPresenter.Callback,
    com.moloco.sdk.internal.IHHI_2
{
    @JvmField
    var target: Any? = null
    @JvmField
    var initFailed = false

    constructor()

    constructor(kind: Int) {
        // kind 3 posts releases to the main looper, any other kind collects flags
        when (kind) {
            3 -> target = Handler(Looper.getMainLooper(), ReleaseHandlerCallback())
            else -> target = SparseBooleanArray()
        }
    }

    constructor(store: FileStore?) {
        target=store
        initFailed=true
    }

    // The flag mirrors the wrapped config's case-insensitivity, and isCaseInsensitive reports it
    // back.
    constructor(encodedParametersBuilder: IlrdConfig) {
        target=encodedParametersBuilder
        initFailed=encodedParametersBuilder.isCaseInsensitive()
    }

    constructor(value: Any?) {
        target=value
    }

    constructor(value: Any?, flag: Boolean) {
        target=value
        initFailed=flag
    }

    fun flushNoOp() {

    }

    fun flushNoOpAgain() {

    }

    // Numeric writes append decimal text through appendData; byte, short and int are widened to
    // Long first, so a byte of -5 appends "-5".
    fun writeByte(value: Byte) {
        val store = target as FileStore
        store.appendData(value.toLong().toString())
    }

    fun writeShort(value: Short) {
        val store = target as FileStore
        val t =value.toLong().toString()
        store.appendData(t)
    }

    fun writeLong(value: Long) {

        val store = target as FileStore
        store.appendData(value.toString())
    }

    fun writeText(value: String) {

        val store = target as FileStore
        store.appendData(value)
    }


    fun writeInt(value:Int) {
        val store = target as FileStore
        val t =value.toLong().toString()
        store.appendData(t)
    }

    fun writeChar(value: Char) {
        val store = target as FileStore
        store.ensureCapacity(store.size, 1)
        (store.buffer as CharArray)[store.size++] = value
    }

    // Writes the value in double quotes, escaping every character marked in StringEscapes
    fun writeQuoted(value: String) {
        val store = target as FileStore
        val needed = value.length + 2
        store.ensureCapacity(store.size, needed)
        val chars = store.buffer as CharArray
        val quoteAt = store.size
        val first = quoteAt + 1
        chars[quoteAt] = '"'
        val length = value.length
        // The whole value is copied right after the opening quote before any checks, so when
        // nothing needs escaping no further copying is done.
        value.toCharArray(chars, first, 0, length)
        val end = length + first
        var index = first
        while (index < end) {
            val ch = chars[index]
            val markers = StringEscapes.markers
            // A character beyond the marker table, or one whose marker is 0, needs no escape and
            // stays where it was copied.
            if (ch.code >= markers.size || markers[ch.code].toInt() == 0) {
                index++
                continue
            }
            // At the first marked character, the rest of the value is rewritten from the source
            // string starting at that same offset, index - first, because escapes make the output
            // longer than the plain copy.
            val total = value.length
            for (source in index - first until total) {
                store.ensureCapacity(index, 2)
                val c = value[source]
                val table = StringEscapes.markers
                if (c.code < table.size) {
                    val marker = table[c.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 replaces the character with its full string from
                        // StringEscapes.escapes. Any other nonzero marker is written as a
                        // backslash followed by the marker as a char, so a marker of 'n'.code
                        // writes a backslash and n.
                        if (marker.toInt() == 1) {
                            val escape = StringEscapes.escapes[c.code]!!
                            store.ensureCapacity(index, escape.length)
                            val buffer = store.buffer as CharArray
                            escape.toCharArray(buffer, index, 0, escape.length)
                            index = escape.length + index
                            // size only moves after escapes; plain characters copied in this loop
                            // are covered by the size set after the closing quote.
                            store.size = index
                            continue
                        }
                        val buffer = store.buffer as CharArray
                        buffer[index] = '\\'
                        buffer[index + 1] = marker.toInt().toChar()
                        index += 2
                        store.size = index
                        continue
                    }
                    val buffer = store.buffer as CharArray
                    buffer[index] = c
                    index++
                } else {
                    val buffer = store.buffer as CharArray
                    buffer[index] = c
                    index++
                }
            }
            store.ensureCapacity(index, 1)
            (store.buffer as CharArray)[index] = '"'
            store.size = index + 1
            return
        }
        // Only the copy-only path reaches here. For example, "ab" written at size 0 fills
        // positions 0 to 3 with the quote, a, b and the quote, and leaves size at 4.
        chars[end] = '"'
        store.size = end + 1
    }

    @Suppress("UNCHECKED_CAST")
    fun logEvent(event: zzji?) {
        // Here the flag means transport setup failed, so events are dropped with a log line. Send
        // errors are also caught and logged instead of thrown.
        if (initFailed) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as Transport<zzji?>).send(Event.ofData(event))
        } catch (e: Throwable) {
            zzc.zzn("BillingLogger", "logging failed.")
        }
    }

    fun executeOrPost(resource: Releasable?, forcePost: Boolean) {
        synchronized(this) {
            // During an inline release the flag is true. A release started from inside it, or any
            // call with forcePost, is therefore sent to the Handler as message 1 with the resource
            // as its object, instead of recursing.
            if (initFailed || forcePost) {
                (target as Handler).obtainMessage(1, resource).sendToTarget()
            } else {
                initFailed = true
                resource!!.release()
                initFailed = false
            }
        }
    }

    fun build(): FlagSnapshot {
        // A snapshot can be built once: build sets the flag, and after that both add and a second
        // build fail the precondition.
        Preconditions.check(!initFailed)
        initFailed = true
        return FlagSnapshot(target as SparseBooleanArray)
    }

    fun add(key: Int) {
        Preconditions.check(!initFailed)
        (target as SparseBooleanArray).append(key, true)
    }

    // reset, clearFlag and resetFlag all just clear the flag; on a flag builder this reopens add
    // and build.
    fun reset() {
        initFailed = false
    }

    fun clearFlag() {
        initFailed = false
    }

    fun resetFlag() {
        initFailed = false
    }

    fun flag() {
        initFailed = true
    }

    override fun clear() {
        (target as IlrdConfig).clear()
    }

    override fun contains(name: String): Boolean {
        // Names are encoded with false and values with true, so contains and getAll look up the
        // same key form that appendAll stored.
        val key = StringUtil.encodeComponent(name, false)
        return (target as IlrdConfig).contains(key)
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        val key = StringUtil.encodeComponent(name, false)
        val encoded = ArrayList<String>(ListUtils.sizeOrDefault(values, 10))
        for (value in values) {
            encoded.add(StringUtil.encodeComponent(value, true))
        }
        (target as IlrdConfig).appendAll(key, encoded)
    }

    override fun getAll(name: String): List<String>? {
        val config = target as IlrdConfig
        val key = StringUtil.encodeComponent(name, false)
        val values = config.getAll(key)
        val decoded: ArrayList<String>?
        if (values != null) {
            decoded = ArrayList(ListUtils.sizeOrDefault(values, 10))
            for (value in values) {
                decoded.add(StringUtil.decodeComponent(0, 0, value, 11, true))
            }
        } else {
            decoded = null
        }
        return decoded
    }

    override fun names(): Set<String> {
        val names = (target as IlrdConfig).names()
        val decoded = ArrayList<String>(ListUtils.sizeOrDefault(names, 10))
        for (name in names) {
            // The decoded names are gathered into a set, so two stored names that decode to the
            // same text appear once.
            decoded.add(StringUtil.decodeComponent(0, 0, name, 15, false))
        }
        return SetUtils.toSet(decoded)
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return  ParameterDecoder.decodeAll(target as IlrdConfig).entries()
    }

    override fun isCaseInsensitive(): Boolean {
        return initFailed
    }

    override fun isEmpty(): Boolean {
        return (target as IlrdConfig).isEmpty()
    }

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.MenuBuilder, allMenusAreClosing: Boolean) {
        // The flag stops a nested onCloseMenu, reached while popups are dismissed or the panel
        // callback runs, from repeating the close steps.
        if(initFailed){
            return
        }
        initFailed = true
        val toolbar=target as ToolbarActionBarState

        toolbar.decorToolbar.toolbar.dismissPopupMenus()
        // 108: the support action bar feature id
        toolbar.windowCallback.onPanelClosed(
            108, menu)
        initFailed = false
    }

    override fun onOpenSubMenu(subMenu: androidx.appcompat.view.menu.MenuBuilder):Boolean {
        val toolbar=target as ToolbarActionBarState
        toolbar.windowCallback.onMenuOpened(108,  subMenu)
        return true
    }

    override fun onAdLoaded(ad: Any) {
        val waterfall =target as AdWaterfall
        val state = waterfall.state.value
        // An ad that arrives after the waterfall has already shown one goes to LateAdHandler and
        // leaves the state unchanged.
        if(state== AdShowState.SHOWED){
            LateAdHandler.handle(ad)
            return
        }
        waterfall.state.postValue(AdShowState.READY)
        waterfall.parent?.let {
            if (!it.loaded) {
                it.loaded = true
            }
        }
    }

    override fun onAdLoadFailed(config: Any?, code: String?, message: String?) {
        val waterfall = target as AdWaterfall
        // A state that has not been set yet is treated as INIT. Failures at or past SHOWED change
        // nothing.
        val state = (waterfall.state.value as AdShowState?)?:AdShowState.INIT
        if(state < AdShowState.SHOWED){
            val loaders = waterfall.entries
            for (l in loaders){
                // One failed loader does not fail the waterfall. Any entry that is not a
                // ConfigurableAd, or is one whose loadState is ENTITY_LOADED, counts as usable,
                // and the waterfall goes READY.
                if((l is ConfigurableAd) && (l.loadState!=AdState.ENTITY_LOADED)){
                    continue
                }
                waterfall.state.postValue(AdShowState.READY)
                waterfall.parent?.let {
                    if (!it.loaded) {
                        it.loaded = true
                    }
                }

                return
            }
            // Only when no entry is usable does the waterfall go to ERROR and leave AdCache. A set
            // flag skips this step, so the cached waterfall and its state stay as they are.
            if(!initFailed){
                waterfall.state.postValue(AdShowState.ERROR)
                waterfall.parent?.let {
                    if (!it.loaded) {
                        it.loaded = true
                    }
                }
                AdCache.instances.remove(waterfall.placementId)
            }

        }
    }
}
