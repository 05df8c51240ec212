/*
 * Holds a base serialization encoder and a companion of shared static helpers for Android UI,
 * graphics, pointer input, networking and image loading. The encoder sends every element write
 * through the encodeElement hook and then a primitive method. Every primitive ends in encodeValue,
 * which rejects the value unless a subclass overrides it, and nested structures and inline values
 * reuse the same encoder instance. Most companion functions stand alone, but the color blend
 * converts through toLinear and toSrgb, and the first-press wait combines the press test with the
 * touch-bounds test, which falls back to the plain bounds test. The three composer-driven
 * functions each open a restart group, emit or skip their body, close their groups in reverse
 * order and store a restarter holding their arguments.
 */
package app.media.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import androidx.lifecycle.IIHHHIHIHHHI_2
import androidx.lifecycle.IIIHIHHIIIIH_2
import androidx.lifecycle.LifecycleOwner
import animated.AnimatedImageDecoder
import animated.UriDrawableDecoder
import animation.AnimatedSource
import bitmaps.BitmapEncoder
import bitmaps.DefaultHeaderParser
import bitmaps.DownsampleDecoder
import bitmaps.Downsampler
import bitmaps.DrawableDecoderAdapter
import bitmaps.ExifHeaderParser
import bitmaps.ImageDecoderAdapter
import bitmaps.VideoBitmapDecoder
import buffers.GrowableBuffer
import bytes.DataBuffer
import codes.ErrorCode
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IHHHIIHIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IHIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.IIIHHIIIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.HIHIHHHIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.touch.IIIHIIHHHI_2
import compose.ComposeFunctions
import compose.Composer
import compose.ComposerImpl
import compose.ComposerValues
import compose.ScopeHolder
import composition.ComposableContent
import contexts.ContextElements
import coroutines.Tasks
import decoders.ResourceDecoder
import dispatch.MainDispatcher
import dispatchers.MainDispatcherHolder
import drawables.DrawableTinting
import drawables.DrawableWrapper
import drawables.WrappedDrawable
import effects.EffectFunctions
import encoding.StructureEncoder
import environment.AppEnvironment
import errors.FormatException
import factories.TypedFactory
import flows.StateSource
import fonts.FontResolver
import fonts.FontWeightAdjustment
import geometry.Offset
import geometry.Size
import gestures.GestureScope
import gif.GifBufferDecoder
import gif.GifDrawable
import gif.GifFrameDecoder
import gif.GifStreamDecoder
import gifdecoder.GifDecoder
import graphics.Brush
import graphics.PathFillType
import app.graphics.draw.StrokeCap
import graphics.StrokeJoin
import io.bidmachine.core.Logger
import io.bidmachine.nativead.utils.NoSSLv3SocketFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import layout.LayoutNode
import layout.Owner
import app.media.loader.DrawableLoaderFactory
import loaders.GlideUrl
import loaders.LoaderFactory
import loaders.MediaFileLoaderFactory
import loaders.ResourceLoaderFactory
import loaders.WrappingLoaderFactory
import math.Floats
import nodes.NodeFactory
import orientation.OrientationTypes
import parsing.ParserException
import passthrough.IdentityDecoder
import pointer.AwaitPointerScope
import pointer.PointerChange
import pointer.PointerEventPass
import pointer.PointerInputScope
import resources.DrawableEncoder
import resources.ResourceFactory
import rewinders.RewinderFactory
import runtime.Sentinel
import scope.ContainerScope
import selection.Selection
import serialization.EncodingException
import sources.ContextSource
import sources.ContextUriSource
import sources.MediaStoreSource
import support.Countdown
import support.ResourceUriFactory
import support.StreamFactory
import transcode.BytesTranscoder
import transcoders.GifBytesTranscoder
import transcoding.DrawableTranscoder
import vector.GroupFactory
import vector.PathFactory
import vector.SetClipPath
import vector.SetFill
import vector.SetFillAlpha
import vector.SetFillType
import vector.SetGroupName
import vector.SetPathData
import vector.SetPathName
import vector.SetPivotX
import vector.SetPivotY
import vector.SetRotation
import vector.SetScaleX
import vector.SetScaleY
import vector.SetStroke
import vector.SetStrokeAlpha
import vector.SetStrokeCap
import vector.SetStrokeJoin
import vector.SetStrokeMiter
import vector.SetStrokeWidth
import vector.SetTranslationX
import vector.SetTranslationY
import vector.SetTrimEnd
import vector.SetTrimOffset
import vector.SetTrimStart
import vector.VectorApplier
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base encoder whose primitive methods reject every value; subclasses override the kinds they support.
 * The companion object holds shared static helpers.
 */
abstract class AbstractEncoder : Encoder, StructureEncoder {

    /*
     * Primitives
     */
    open fun encodeValue(value: Any) {
        // Every primitive encode method below forwards here, so a subclass that overrides only
        // this method accepts all primitive kinds. Left as is, any primitive write throws
        // EncodingException naming both the value's class and the concrete encoder class.
        throw EncodingException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    /**
     * Null is handled apart from encodeValue, so overriding encodeValue alone still rejects null;
     * a subclass must override this method as well to write nulls.
     */
    override fun encodeNull() {
        throw EncodingException("'null' is not supported by default")
    }

    /**
     * Each primitive is boxed and passed to encodeValue, and the boxed value keeps its Kotlin
     * type, so an override can branch on it, for example an Int against a Long.
     */
    override fun encodeBoolean(value: Boolean) = encodeValue(value)

    override fun encodeByte(value: Byte) = encodeValue(value)

    override fun encodeShort(value: Short) = encodeValue(value)

    override fun encodeInt(value: Int) = encodeValue(value)

    override fun encodeLong(value: Long) = encodeValue(value)

    override fun encodeChar(value: Char) = encodeValue(value)

    override fun encodeString(value: String) = encodeValue(value)

    override fun encodeFloat(value: Float) = encodeValue(value)

    override fun encodeDouble(value: Double) = encodeValue(value)

    /*
     * Inline fallback
     */

    override fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder = this

    /*
     * Composite fallbacks
     */

    override fun beginStructure(descriptor: SerialDescriptor): StructureEncoder = this
    /**
     * Enums are written as their ordinal through encodeValue, so an enum arrives there as an Int
     * and the entry name is never written. Example: the third entry of an enum arrives as 2.
     */
    override fun encodeEnum(enumDescriptor: SerialDescriptor, ordinal: Int) {
        encodeValue(ordinal)
    }

    /**
     * Because beginStructure returns this same encoder, nested classes, lists and maps write into
     * the same output with no begin or end marker from this base, and closing a structure does
     * nothing. encodeInline also returns this, so an inline value is written as its underlying
     * value through the same methods.
     */
    override fun endStructure(descriptor: SerialDescriptor) { }

    // Called before every element is written
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) { }

    /**
     * Like every element method below, this first calls encodeElement with the descriptor and
     * index, so a subclass can note the slot before any of the value's writes begin, and only then
     * writes the value.
     */
    override fun <T> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        // The serializer and the possibly null value are handed together to HHIHIIHI.
        HHIHIIHI(serializer, value)
    }

    /*
     * Convenience helper functions to reduce generated code size
     */

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        // Each primitive element helper pairs the encodeElement hook with the matching primitive
        // method, which reaches encodeValue unless a subclass overrides it. Example:
        // encodeIntElement(d, 3, 7) calls encodeElement(d, 3), then encodeInt(7), then
        // encodeValue(7).
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: KSerializer<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        // The non-null value is handed with its serializer to HIHIHHHIH after the hook has seen
        // its index.
        HIHIHHHIH(serializer, value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        // The descriptor of the element at index, not the one of the enclosing class, goes to
        // encodeInline; with the base encodeInline the result is this same encoder.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    companion object {
        /**
         * A plain mutable static field that starts at -30000; nothing in this class reads or
         * writes it, and writes to it are not synchronized.
         */
        @JvmField
        var timeOffset: Long = -30000L

        /**
         * Starts as null and is not assigned anywhere in this class, so any reader has to handle
         * null.
         */
        @JvmField
        var baseDirectory: File? = null

        /**
         * Identity is checked first, so two nulls or the same object twice give 0 without calling
         * compareTo; otherwise null sorts before any value. Example: (null, "a") gives -1 and
         * ("a", null) gives 1.
         */
        @JvmStatic
        fun compareNullable(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        // Replaces an identical exclusive-exclusive (flags 33) span before setting the new one
        @JvmStatic
        fun setExclusiveSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only a span of the same class with exactly the same start, end and flags is removed;
            // overlapping spans with other bounds stay. Repeated calls for one range therefore
            // leave a single span of that class in place instead of stacking copies.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        // MD5 hex digest of the URL without its query part
        @JvmStatic
        fun hashUrl(url: String): String {
            // A malformed string makes URI throw URISyntaxException, which propagates to the
            // caller.
            val uri = URI(url)
            val normalized = URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
            val digest = MessageDigest.getInstance("MD5")
            val bytes = normalized.toByteArray(Charsets.UTF_8)
            digest.update(bytes)
            val hash = digest.digest()
            // MD5 yields 16 bytes and every byte becomes two characters, so the result always has
            // 32 characters.
            val chars = CharArray(hash.size * 2)
            val length = hash.size
            for (i in 0 until length) {
                val b = hash[i].toInt()
                val position = i * 2
                val digits = IHHHIIHIH_2.a
                // Masking with 0xff undoes the sign extension of the byte before the shift; the
                // high four bits pick the first character and the low four the second, each as an
                // index from 0 to 15 into the shared table. Example: byte -1 gives index 15 for
                // both characters.
                chars[position] = digits[(b and 0xff) ushr 4]
                chars[position + 1] = digits[b and 0xf]
            }
            return String(chars)
        }

        /**
         * Clears from fromIndex inclusive to toIndex exclusive; when fromIndex is not below
         * toIndex nothing changes, and an index outside the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Removes one layer only. A WrappedDrawable must also be a DrawableWrapper, or the cast
         * throws ClassCastException; every other drawable, and null, come back unchanged.
         */
        @JvmStatic
        fun unwrapDrawable(drawable: Drawable?): Drawable? {
            if (drawable is WrappedDrawable) {
                drawable as DrawableWrapper
                return drawable.wrappedDrawable
            }
            return drawable
        }

        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            val size = other.size
            // A length that differs from the list size gives false at once; otherwise the elements
            // at offset onward are compared with equals, so distinct but equal objects match. The
            // caller must keep offset plus length within the array.
            if (length == size) {
                for (index in 0 until length) {
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Drives the composer directly: it starts a restart group, works out which arguments
         * changed, and skips the body when nothing changed. Otherwise it remembers a coroutine
         * scope and a countdown, collects the seconds left as state, launches an effect built from
         * that state and the latest finish callback, and calls content with the current values.
         */
        @JvmStatic
        fun CountdownButton(
            scope: ContainerScope,
            initialSecondsLeft: HIHIHHHIH_2,
            visible: Boolean,
            onCountdownFinished: () -> Unit,
            onClick: (() -> Unit)?,
            onButtonRendered: (Any?) -> Unit,
            content: Function10<ContainerScope, Boolean, Boolean, (() -> Unit)?, (Any?) -> Unit, Boolean, Any?, UInt, Composer, Int, Unit>,
            enabled: Boolean,
            parentComposer: Composer,
            changed: Int
        ) {
            val composer = parentComposer as ComposerImpl
            // The fixed key identifies this call site among the composer's groups; it has to be
            // paired with endRestartGroup below on both the skip path and the full path.
            composer.startRestartGroup(686000336)
            // Change flags of the parameters, used to skip recomposition
            var dirty: Int
            // Each argument owns a small group of bits in changed. When the caller left that group
            // at 0, the composer compares the argument with the value stored last time and sets 4
            // for changed or 2 for the same, shifted into the group. Example: initialSecondsLeft
            // adds 32, which is 4 shifted by 3, when changed and 16 when the same.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(initialSecondsLeft)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(visible)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(onCountdownFinished)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(onClick)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(onButtonRendered)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(content)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 67108864 else 33554432)
            }
            // The mask 0x2492493 keeps bit 0 and the "same" bit of each argument group. The body
            // is skipped only when the result is 0x2492492 (38347922), meaning every group reports
            // "same" and bit 0 is clear, and the composer also allows skipping.
            if ((dirty and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The two nested replaceable groups opened here are closed by the two end(false)
                // calls below in reverse order; a missing end would misalign every group that
                // follows.
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                // On the first composition rememberedValue returns ComposerValues.EMPTY, and only
                // then is a new coroutine scope created and stored; later recompositions read back
                // the same scope.
                var holder = composer.rememberedValue()
                val empty = ComposerValues.EMPTY
                if (holder === empty) {
                    val coroutineScope = ComposeFunctions.createCoroutineScope(EmptyCoroutineContext, composer)
                    val scopeHolder = ScopeHolder(coroutineScope)
                    composer.updateRememberedValue(scopeHolder)
                    holder = scopeHolder
                }
                composer.end(false)
                val taskScope = (holder as ScopeHolder).scope
                composer.end(false)
                composer.startReplaceableGroup(1117955184)
                // The countdown is rebuilt on the first composition or when initialSecondsLeft
                // changes, so a new starting value starts a new countdown; otherwise the stored
                // one is kept across recompositions.
                val secondsChanged = composer.changed(initialSecondsLeft)
                var countdown = composer.rememberedValue()
                if (secondsChanged || countdown === empty) {
                    countdown = Countdown.start(initialSecondsLeft.IHIHHHIH as UInt, taskScope)
                    composer.updateRememberedValue(countdown)
                }
                val countdownSource = countdown as StateSource
                composer.end(false)
                // Collecting the countdown as state gives this function a value that changes as
                // the seconds run down.
                val secondsLeftState = EffectFunctions.collectAsState(countdownSource, composer)
                // rememberUpdatedState keeps the newest onCountdownFinished in a state holder, so
                // the effect can reach the current callback without being rebuilt when the caller
                // passes a new lambda.
                val finishedCallback = ComposeFunctions.rememberUpdatedState(onCountdownFinished, composer)
                composer.startReplaceableGroup(1117962924)
                // The effect block is rebuilt only when one of the two state holders it captures
                // changes; otherwise the stored block is reused.
                val effectChanged = composer.changed(secondsLeftState) or composer.changed(finishedCallback)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = IIIHHIIIIH_2(secondsLeftState, finishedCallback, null)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.end(false)
                // Unit is passed as the key, a value that never changes, so the key alone never
                // makes the effect restart.
                ComposeFunctions.launchedEffect(effectBlock, composer, Unit)
                val secondsLeft = secondsLeftState.value as UInt
                // contentChanged repacks this call's change bits into the order of content's own
                // parameters so content can skip unchanged arguments too. Example: visible's group
                // sits at bits 10 to 12 here but is content's second parameter, so dirty shr 6
                // masked with 0x70 moves it down six bits; enabled moves down nine bits from bits
                // 25 to 27 into 0x70000.
                val shifted = dirty shr 6
                val contentChanged = ((dirty shl 3) and 0xe000000) or
                    ((dirty and 0xe) or (shifted and 0x70) or (dirty and 0x380) or (shifted and 0x1c00) or
                        (shifted and 0xe000) or ((dirty shr 9) and 0x70000))
                // The starting value and the current seconds left follow the callbacks, and the
                // constant true fills the third slot.
                content.invoke(
                    scope, visible, true, onClick, onButtonRendered, enabled, initialSecondsLeft.IHIHHHIH,
                    secondsLeft, composer, contentChanged
                )
            }
            // When endRestartGroup returns a scope, the restarter stored in it captures every
            // argument, including the caller's changed flags, so the scope can call this function
            // again with the same inputs.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = IHIH_2(
                    scope, initialSecondsLeft, visible, onCountdownFinished, onClick, onButtonRendered, content,
                    enabled, changed
                )
            }
        }

        // Reads the stored track info of the day that contains the given time
        @JvmStatic
        fun readTrackInfo(time: Long, name: String): String? {
            return try {
                // With time in milliseconds, the folder name is the count of whole days since the
                // epoch, 86400000 being the milliseconds in a day. Example: time 90000000 leaves
                // 3600000 over one full day, so the file is read from folder 1 under
                // apmps/TrackInfo.
                BytesTranscoder.readText(
                    File(
                        FocusAndFileHelpers.apmDir(AppEnvironment.current),
                        "apmps/TrackInfo/" + (time - time % 86400000L) / 86400000L + "/" + name
                    )
                )
            } catch (e: Throwable) {
                // Any failure returns null, so callers tell a missing or unreadable file from its
                // content.
                null
            }
        }

        /**
         * Emits one group node of a vector tree: it computes change flags, creates or reuses the
         * node, sends each transform property and the clip path to it, then composes the children
         * inside it.
         */
        @JvmStatic
        fun VectorGroup(
            name: String?,
            rotation: Float,
            pivotX: Float,
            pivotY: Float,
            scaleX: Float,
            scaleY: Float,
            translationX: Float,
            translationY: Float,
            clipPathData: List<*>?,
            content: ComposableContent,
            parentComposer: Composer,
            changed: Int
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-213417674)
            // Change flags of the parameters
            var dirty: Int
            // name uses the full group 0xe; each float argument after it adds 4 shifted into its
            // group when changedFloat reports a change and 2 when it does not. Example: rotation
            // adds 32 or 16.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(name)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedFloat(rotation)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedFloat(pivotX)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedFloat(pivotY)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedFloat(scaleX)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedFloat(scaleY)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changedFloat(translationX)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changedFloat(translationY)) 8388608 else 4194304)
            }
            // content's group sits at bits 28 to 30, so an unchanged content adds 268435456, which
            // is 2 shifted by 27.
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.changed(content)) 536870912 else 268435456)
            }
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd()
            }
            composer.endDefaults()
            val factory = GroupFactory
            composer.startReplaceableGroup(-548224868)
            // Only a vector applier can take this node; with any other applier
            // ComposeFunctions.invalidApplier is called before a node is started.
            if (composer.applier !is VectorApplier) {
                ComposeFunctions.invalidApplier()
            }
            composer.startNode()
            // On the first composition the node is created from GroupFactory; on recomposition the
            // node already stored for this call is reused, and the set calls below apply to it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each set call hands the composer a setter object and the value meant for the current
            // node.
            ComposeFunctions.set(SetGroupName, composer, name)
            ComposeFunctions.set(SetRotation, composer, rotation)
            ComposeFunctions.set(SetPivotX, composer, pivotX)
            ComposeFunctions.set(SetPivotY, composer, pivotY)
            ComposeFunctions.set(SetScaleX, composer, scaleX)
            ComposeFunctions.set(SetScaleY, composer, scaleY)
            ComposeFunctions.set(SetTranslationX, composer, translationX)
            ComposeFunctions.set(SetTranslationY, composer, translationY)
            ComposeFunctions.set(SetClipPath, composer, clipPathData)
            composer.startReplaceableGroup(-983907633)
            // Children compose while the group node is still open, so the nodes they emit become
            // its children. The shift moves content's flag group from bits 28 to 30 into bits 1 to
            // 3, its own first slot. Example: 268435456 shr 27 is 2, the "same" flag.
            content.invoke(composer, (dirty shr 27) and 0xe)
            // Groups close in reverse order of opening: the children's group, then the node with
            // end(true), then the outer replaceable group.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            // As in CountdownButton, the restarter keeps all arguments and the caller's changed
            // flags so the returned scope can re-run this call.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = GroupRestarter(
                    name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData,
                    content, changed
                )
            }
        }

        /**
         * Scans the types returned by OrientationTypes.all(4) and returns the first whose number
         * equals value; without a match it throws FormatException carrying
         * ENUM_UNKNOWN_ORIENTATION_TYPE and the rejected value.
         */
        @JvmStatic
        @Throws(FormatException::class)
        fun orientationFromValue(value: Int): Int {
            for (orientation in OrientationTypes.all(4)) {
                if (OrientationTypes.numberOf(orientation) == value) {
                    return orientation
                }
            }
            throw FormatException(ErrorCode.ENUM_UNKNOWN_ORIENTATION_TYPE, value)
        }

        /**
         * Returns the one scope cached on the lifecycle and creates it on first use; concurrent
         * callers race through compareAndSet, so only one new scope is ever stored in the
         * reference.
         */
        @JvmStatic
        fun lifecycleScope(owner: LifecycleOwner): IIHHHIHIHHHI_2 {
            val lifecycle = owner.lifecycle
            // After a lost race the outer loop starts again, reads the winner's scope and returns
            // it.
            while (true) {
                val reference = lifecycle.IHIHHHIH
                val existing = reference.get() as IIHHHIHIHHHI_2?
                if (existing != null) {
                    return existing
                }
                // The new scope combines a supervisor job with the immediate main dispatcher.
                val job = Tasks.supervisorJob()
                val context = ContextElements.plus(job, (MainDispatcherHolder.dispatcher as MainDispatcher).immediate)
                val scope = IIHHHIHIHHHI_2(lifecycle, context)
                // compareAndSet is retried while the reference still reads null; once another
                // thread's scope is visible the inner loop ends and the outer loop returns that
                // scope.
                do {
                    if (reference.compareAndSet(null, scope)) {
                        // The launch runs only for the scope that won the race, so a scope built
                        // by a losing thread is dropped without starting any work.
                        Tasks.launch(
                            scope, (MainDispatcherHolder.dispatcher as MainDispatcher).immediate, null,
                            IIIHIHHIIIIH_2(scope, null), 2
                        )
                        return scope
                    }
                } while (reference.get() == null)
            }
        }

        /**
         * A press counts only when the change is not consumed, is down now and was up before, so a
         * held pointer or one already claimed by another handler does not count.
         */
        @JvmStatic
        fun isUnconsumedPress(change: PointerChange): Boolean {
            return !change.isConsumed() && change.pressed && !change.previousPressed
        }

        // Linear to sRGB transfer function
        @JvmStatic
        fun toSrgb(value: Float): Float {
            // At or below 0.0031308 the curve is linear; above it the exponent 0.41667 equals
            // 1/2.4, then 1.055 scales and 0.055 offsets the result. Example: 0.002 gives 0.02584,
            // and 0.214 gives about 0.5, undoing toLinear(0.5).
            return if (value <= 0.0031308f) value * 12.92f
            else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Heuristic check whether the leading bytes look like text
        @JvmStatic
        fun isProbablyText(buffer: DataBuffer): Boolean {
            // At most the first 64 bytes are copied into a separate buffer, and at most 16 code
            // points of them are examined.
            try {
                val prefix = DataBuffer()
                val size = buffer.size
                // Example: a 10 byte buffer copies all 10 bytes, while a 1000 byte buffer copies
                // only the first 64.
                buffer.copyTo(prefix, 0L, if (size > 64L) 64L else size)
                var i = 0
                while (i < 16 && !prefix.exhausted()) {
                    val codePoint = prefix.readUtf8CodePoint()
                    // A control character such as NUL fails the check, while whitespace controls
                    // such as tab and newline pass. An empty buffer never enters the loop and
                    // counts as text.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun isReleased(change: PointerChange): Boolean {
            // True only on the event where the pointer goes from down to up; consumption is not
            // checked here.
            return !change.pressed && change.previousPressed
        }

        @JvmStatic
        fun isPressStarted(change: PointerChange): Boolean {
            // True only on the event where the pointer goes from up to down, whether or not it is
            // consumed.
            return change.pressed && !change.previousPressed
        }

        // Interpolates two ARGB colors in linear color space
        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors return at once with no conversion.
            if (startColor == endColor) {
                return startColor
            }
            // Channels are unpacked from ARGB as bytes scaled into 0..1. Red, green and blue pass
            // through toLinear before mixing, while alpha is mixed without conversion.
            val startA = ((startColor shr 24) and 0xff) / 255.0f
            val startR = toLinear(((startColor shr 16) and 0xff) / 255.0f)
            val startG = toLinear(((startColor shr 8) and 0xff) / 255.0f)
            val startB = toLinear((startColor and 0xff) / 255.0f)
            val endR = toLinear(((endColor shr 16) and 0xff) / 255.0f)
            val endG = toLinear(((endColor shr 8) and 0xff) / 255.0f)
            val endB = toLinear((endColor and 0xff) / 255.0f)
            val a = Floats.interpolate(((endColor shr 24) and 0xff) / 255.0f, startA, fraction, startA)
            val r = Floats.interpolate(endR, startR, fraction, startR)
            val g = Floats.interpolate(endG, startG, fraction, startG)
            val b = Floats.interpolate(endB, startB, fraction, startB)
            // The mixed color channels go back through toSrgb and are scaled to 0..255 before
            // rounding.
            val red = toSrgb(r) * 255.0f
            val green = toSrgb(g) * 255.0f
            val blue = toSrgb(b) * 255.0f
            // Each rounded channel is shifted to its ARGB place: alpha to bits 24 to 31, red 16 to
            // 23, green 8 to 15 and blue 0 to 7. Example: an alpha of 1.0 becomes 255 shl 24.
            val alpha = Math.round(a * 255.0f) shl 24
            val rgb = (Math.round(red) shl 16) or alpha or (Math.round(green) shl 8)
            return Math.round(blue) or rgb
        }

        // Touch pointers may extend the bounds by the touch padding
        @JvmStatic
        fun isOutOfTouchBounds(change: PointerChange, size: Long, extendedTouchPadding: Long): Boolean {
            // Only a change whose type equals 1 gets the widened bounds; every other type is
            // checked by isOutOfBounds against the plain size.
            val type = change.type
            if (type == 1) {
                val position = change.position
                val x = Offset.x(position)
                val y = Offset.y(position)
                val minX = -Size.width(extendedTouchPadding)
                // size packs the width in its high 32 bits and the height in its low 32 bits, and
                // the padding widens both sides. Example: width 100 with a padding width of 8
                // accepts x from -8 to 108.
                val maxX = Size.width(extendedTouchPadding) + (size shr 32).toInt()
                val minY = -Size.height(extendedTouchPadding)
                val maxY = Size.height(extendedTouchPadding) + (size and 0xffffffffL).toInt()
                // Through the double negation the result is false only when x and y both lie
                // inside the widened box, edges included; exceeding any side gives true.
                return !(!(x < minX) && !(x > maxX) && !(y < minY) && !(y > maxY))
            }
            return isOutOfBounds(change, size)
        }

        // Opens the URL without SSLv3; on failure retries over http unless the URL is https
        @JvmStatic
        @Throws(IOException::class)
        fun openStream(url: String): InputStream {
            try {
                val connection = URL(url).openConnection()
                // Connecting and reading each time out after 20000 ms, both here and on the retry
                // below.
                connection.connectTimeout = 20000
                connection.readTimeout = 20000
                // Wrapping the socket factory is optional: a failure there is only logged, and the
                // connection continues with its original factory.
                try {
                    if (connection is HttpsURLConnection) {
                        val sslSocketFactory = connection.sslSocketFactory
                        connection.sslSocketFactory = NoSSLv3SocketFactory(sslSocketFactory)
                    }
                } catch (e: Exception) {
                    Logger.w(e)
                }
                connection.connect()
                return connection.getInputStream()
            } catch (e: Exception) {
                // Any failure of the first attempt, including a timeout, reaches this branch; for
                // an https URL the original exception is rethrown.
                if ("https".equals(Uri.parse(url).scheme, ignoreCase = true)) {
                    throw e
                }
                // The retry changes only the scheme and does not wrap the socket factory; a
                // failure of the retry propagates to the caller.
                val builder = Uri.parse(url).buildUpon()
                builder.scheme("http")
                val connection = URL(builder.build().toString()).openConnection()
                connection.connectTimeout = 20000
                connection.readTimeout = 20000
                connection.connect()
                return connection.getInputStream()
            }
        }

        @JvmStatic
        fun setTint(drawable: Drawable, color: Int) {
            DrawableTinting.setTint(drawable, color)
        }

        @JvmStatic
        suspend fun handlePointerInput(scope: PointerInputScope, handler: Function2<Any?, Any?, Any?>) {
            // The handler and a GestureScope built on scope are captured in the block given to
            // awaitPointerEventScope.
            val gestureScope = GestureScope(scope, 1)
            EffectFunctions.awaitPointerEventScope(scope, IIIHIIHHHI_2(gestureScope, handler, null))
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable set, so adding or removing throws
            // UnsupportedOperationException; null is accepted as the element.
            val set = Collections.singleton(element)
            return set
        }

        @JvmStatic
        fun createFontResolver(context: Context): FontResolver {
            val source = ContextSource(context)
            // Configuration.fontWeightAdjustment exists only from API 31, so older devices pass 0.
            val weightAdjustment =
                if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
            val adjustment = FontWeightAdjustment(weightAdjustment)
            return FontResolver(source, adjustment)
        }

        // Waits until every pointer is newly pressed; returns null when a change is consumed or leaves the bounds
        @JvmStatic
        suspend fun awaitFirstPress(scope: AwaitPointerScope): PointerChange? {
            // Each event is first read in its Initial pass.
            var event = scope.awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                val changes = event.changes
                val size = changes.size
                var index = 0
                // allPressed stays true only when every change in the event is an unconsumed new
                // press; the first change is then returned.
                var allPressed = true
                while (index < size) {
                    if (!isUnconsumedPress(changes[index] as PointerChange)) {
                        allPressed = false
                        break
                    }
                    index++
                }
                // Example: with one finger newly down and a second finger already held, allPressed
                // is false and the event is checked for consumption and bounds instead.
                if (allPressed) {
                    return event.changes[0] as PointerChange
                }
                val current = event.changes
                val currentSize = current.size
                // Without a full press, any consumed change or any change outside the node's
                // bounds widened by the touch padding ends the wait with null.
                for (i in 0 until currentSize) {
                    val change = current[i] as PointerChange
                    if (change.isConsumed() ||
                        isOutOfTouchBounds(change, scope.node.boundsSize, scope.touchPadding())
                    ) {
                        return null
                    }
                }
                // The Final pass is checked next; a change consumed by then also gives null, and
                // otherwise the loop waits for the next event's Initial pass.
                val finalEvent = scope.awaitPointerEvent(PointerEventPass.Final)
                val finalChanges = finalEvent.changes
                val finalSize = finalChanges.size
                for (i in 0 until finalSize) {
                    if ((finalChanges[i] as PointerChange).isConsumed()) {
                        return null
                    }
                }
                event = scope.awaitPointerEvent(PointerEventPass.Initial)
            }
        }

        @JvmStatic
        fun requireOwner(node: LayoutNode): Owner {
            // Throws IllegalStateException when the node is not attached, so callers get either a
            // non-null owner or an exception.
            val owner = node.owner
            if (owner == null) {
                throw IllegalStateException("LayoutNode should be attached to an owner")
            }
            return owner
        }

        /**
         * Emits one path node of a vector tree. Unlike VectorGroup it computes no change flags and
         * sends every property to the node on each call; changed only goes to the restarter.
         */
        @JvmStatic
        fun VectorPath(
            pathData: List<*>,
            fillType: Int,
            name: String?,
            fill: Brush?,
            fillAlpha: Float,
            stroke: Brush?,
            strokeAlpha: Float,
            strokeLineWidth: Float,
            strokeLineCap: Int,
            strokeLineJoin: Int,
            strokeLineMiter: Float,
            trimPathStart: Float,
            trimPathEnd: Float,
            trimPathOffset: Float,
            parentComposer: Composer,
            changed: Int
        ) {
            val composer = parentComposer as ComposerImpl
            composer.startRestartGroup(-1478270750)
            val factory = PathFactory
            composer.startReplaceableGroup(1886828752)
            // As for groups, only a vector applier can take this node.
            if (composer.applier !is VectorApplier) {
                ComposeFunctions.invalidApplier()
            }
            composer.startNode()
            // On the first composition the node comes from a NodeFactory wrapping PathFactory;
            // otherwise the stored node is reused.
            if (composer.inserting) {
                composer.createNode(NodeFactory(7, factory))
            } else {
                composer.useNode()
            }
            ComposeFunctions.set(SetPathName, composer, name)
            ComposeFunctions.set(SetPathData, composer, pathData)
            // Fill type, stroke join and stroke cap arrive as plain Ints and are wrapped in their
            // value types before being set.
            ComposeFunctions.set(SetFillType, composer, PathFillType(fillType))
            ComposeFunctions.set(SetFill, composer, fill)
            ComposeFunctions.set(SetFillAlpha, composer, fillAlpha)
            ComposeFunctions.set(SetStroke, composer, stroke)
            ComposeFunctions.set(SetStrokeAlpha, composer, strokeAlpha)
            ComposeFunctions.set(SetStrokeWidth, composer, strokeLineWidth)
            ComposeFunctions.set(SetStrokeJoin, composer, StrokeJoin(strokeLineJoin))
            ComposeFunctions.set(SetStrokeCap, composer, StrokeCap(strokeLineCap))
            ComposeFunctions.set(SetStrokeMiter, composer, strokeLineMiter)
            ComposeFunctions.set(SetTrimStart, composer, trimPathStart)
            ComposeFunctions.set(SetTrimEnd, composer, trimPathEnd)
            ComposeFunctions.set(SetTrimOffset, composer, trimPathOffset)
            // end(true) closes the node, then end(false) closes the replaceable group opened
            // before it.
            composer.end(true)
            composer.end(false)
            // The restarter keeps every argument and changed so the returned scope can call this
            // function again.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = PathRestarter(
                    pathData, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineCap,
                    strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset, changed
                )
            }
        }

        // Key event type of the action: 2 for down, 1 for up, 0 otherwise
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // Android's KeyEvent.ACTION_DOWN is 0 and ACTION_UP is 1, so any other action, such as
            // ACTION_MULTIPLE, maps to 0.
            return when (event.action) {
                0 -> 2
                1 -> 1
                else -> 0
            }
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun checkInput(expression: Boolean, message: String?) {
            // When expression is false, ParserException.create is called with no cause and the
            // given message, which may be null.
            if (!expression) {
                throw ParserException.create(null, message)
            }
        }

        @JvmStatic
        fun newBuffer(): GrowableBuffer {
            // Each call returns a new buffer created with the argument 8; nothing is shared
            // between calls.
            return GrowableBuffer(8)
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerChange, size: Long): Boolean {
            val position = change.position
            val x = Offset.x(position)
            val y = Offset.y(position)
            // The bounds run from 0 to the width and height inclusive. Example: with width 100, x
            // equal to 100 is inside, while 100.5 or -0.1 is outside.
            return x < 0.0f || x > (size shr 32).toInt() || y < 0.0f || y > (size and 0xffffffffL).toInt()
        }

        // Builds the image loading registry with its decoders, encoders, loaders and transcoders
        @JvmStatic
        fun createRegistry(glide: com.bumptech.glide.IIIIIHI_2, modules: List<*>): com.bumptech.glide.IHIIIHIHHIIIH_2 {
            // Builds a new registry on every call: header parsers first, then decoders for
            // bitmaps, drawables and animations, encoders, loaders from files, resource ids,
            // strings, URIs, URLs and byte arrays, and transcoders last. The decoders chosen
            // depend on the API level and the feature flags.
            val bitmapPool = glide.IHIHHHIH
            val glideContext = glide.IIHIHIIH
            val applicationContext = glideContext.applicationContext
            val featureFlags = glideContext.IHIIIHIHHIIIH
            val registry = com.bumptech.glide.IHIIIHIHHIIIH_2()
            val defaultParser = DefaultHeaderParser()
            val parserList = registry.IHHI
            // The parser list is locked while adding, so the add does not race with other code
            // that locks the same list.
            synchronized(parserList) {
                parserList.parsers.add(defaultParser)
            }
            val sdkInt = Build.VERSION.SDK_INT
            // The Exif parser is added only from API 27, after the default parser.
            if (sdkInt >= 27) {
                val exifParser = ExifHeaderParser()
                val exifParserList = registry.IHHI
                synchronized(exifParserList) {
                    exifParserList.parsers.add(exifParser)
                }
            }
            val resources = applicationContext.resources
            // The header parser list fetched here is shared by the GIF and animated decoders, and
            // a second fetch goes to the Downsampler.
            val headerParsers = registry.HIIHHHIHHIIHH()
            val arrayPool = glide.IIIHIIHHHI
            val gifDecoder = GifBufferDecoder(applicationContext, headerParsers, bitmapPool, arrayPool)
            val parcelDecoder = VideoBitmapDecoder(bitmapPool, Sentinel(16))
            val downsampler = Downsampler(registry.HIIHHHIHHIIHH(), resources.displayMetrics, bitmapPool, arrayPool)
            val bufferDecoder: ResourceDecoder
            val streamDecoder: ResourceDecoder
            // On API 28 and above, when the feature flags map has the SizeAndLogHelpers class as a
            // key, both ByteBuffer and InputStream bitmap decoders use ImageDecoderAdapter;
            // otherwise both go through the shared Downsampler.
            if (sdkInt >= 28 &&
                (featureFlags.flags as Map<*, *>).containsKey(com.bumptech.glide.SizeAndLogHelpers::class.java)
            ) {
                streamDecoder = ImageDecoderAdapter(1)
                bufferDecoder = ImageDecoderAdapter(0)
            } else {
                bufferDecoder = DownsampleDecoder(downsampler, 0)
                streamDecoder = DrawableDecoderAdapter(2, downsampler, arrayPool)
            }
            // Animated decoders for InputStream and ByteBuffer are registered only from API 28.
            if (sdkInt >= 28) {
                registry.IIIHIIHHHI(
                    "Animation", InputStream::class.java, Drawable::class.java,
                    AnimatedImageDecoder(AnimatedSource(14, headerParsers, arrayPool), 1)
                )
                registry.IIIHIIHHHI(
                    "Animation", ByteBuffer::class.java, Drawable::class.java,
                    AnimatedImageDecoder(AnimatedSource(14, headerParsers, arrayPool), 0)
                )
            }
            val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
            val bitmapEncoder = BitmapEncoder(arrayPool)
            val bitmapBytesTranscoder = BytesTranscoder(0.toByte(), 2)
            val gifBytesTranscoder = GifBytesTranscoder(1)
            val contentResolver = applicationContext.contentResolver
            // ByteBuffer and InputStream each get one entry through IHIHHHIH before any bitmap
            // decoder is added.
            registry.IHIHHHIH(ByteBuffer::class.java, LoaderFactory(5))
            registry.IHIHHHIH(InputStream::class.java, encoders.StreamAdapter(arrayPool, 8))
            registry.IIIHIIHHHI("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferDecoder)
            registry.IIIHIIHHHI("Bitmap", InputStream::class.java, Bitmap::class.java, streamDecoder)
            val fingerprint = Build.FINGERPRINT
            // Build.FINGERPRINT reads "robolectric" under Robolectric tests, and then the
            // Downsampler decoder for ParcelFileDescriptor is left out, as is RewinderFactory(2)
            // further down.
            if ("robolectric" != fingerprint) {
                registry.IIIHIIHHHI(
                    "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java,
                    DownsampleDecoder(downsampler, 1)
                )
            }
            registry.IIIHIIHHHI(
                "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
                VideoBitmapDecoder(bitmapPool, Sentinel(13))
            )
            // parcelDecoder is registered here for Bitmap and reused below for BitmapDrawable, so
            // both targets share one instance.
            registry.IIIHIIHHHI("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelDecoder)
            val passThrough = LoaderFactory.PASS_THROUGH
            // Bitmap to Bitmap gets a pass-through loader and an identity decoder, so an already
            // decoded bitmap can travel the same path.
            registry.IIHIHIIH(Bitmap::class.java, Bitmap::class.java, passThrough)
            registry.IIIHIIHHHI("Bitmap", Bitmap::class.java, Bitmap::class.java, IdentityDecoder(1))
            registry.IIIIIHI(Bitmap::class.java, bitmapEncoder)
            // Each BitmapDrawable decoder wraps the matching Bitmap decoder with the app
            // resources, so buffers, streams and file descriptors decode the same way for both
            // targets.
            registry.IIIHIIHHHI(
                "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
                DrawableDecoderAdapter(resources, bufferDecoder)
            )
            registry.IIIHIIHHHI(
                "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
                DrawableDecoderAdapter(resources, streamDecoder)
            )
            registry.IIIHIIHHHI(
                "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
                DrawableDecoderAdapter(resources, parcelDecoder)
            )
            // Bitmap and BitmapDrawable each get their own encoder, and the BitmapDrawable encoder
            // reuses bitmapEncoder.
            registry.IIIIIHI(BitmapDrawable::class.java, DrawableEncoder(12, bitmapPool, bitmapEncoder))
            registry.IIIHIIHHHI(
                "Animation", InputStream::class.java, GifDrawable::class.java,
                GifStreamDecoder(headerParsers, gifDecoder, arrayPool)
            )
            registry.IIIHIIHHHI("Animation", ByteBuffer::class.java, GifDrawable::class.java, gifDecoder)
            registry.IIIIIHI(GifDrawable::class.java, TypedFactory(2))
            registry.IIHIHIIH(GifDecoder::class.java, GifDecoder::class.java, passThrough)
            registry.IIIHIIHHHI("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameDecoder(bitmapPool))
            // A Uri decodes straight to a Drawable, and the Bitmap variant wraps the same
            // uriDrawableDecoder together with the bitmap pool.
            registry.IIIHIIHHHI("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
            registry.IIIHIIHHHI(
                "legacy_append", Uri::class.java, Bitmap::class.java,
                DrawableDecoderAdapter(1, uriDrawableDecoder, bitmapPool)
            )
            registry.IHIIIHIHHIIIH(RewinderFactory(0))
            // A File can be read as a ByteBuffer, an InputStream or a ParcelFileDescriptor, or
            // passed on unchanged.
            registry.IIHIHIIH(File::class.java, ByteBuffer::class.java, LoaderFactory(6))
            registry.IIHIHIIH(File::class.java, InputStream::class.java, WrappingLoaderFactory(LoaderFactory(9), 1))
            registry.IIIHIIHHHI("legacy_append", File::class.java, File::class.java, IdentityDecoder(0))
            registry.IIHIHIIH(
                File::class.java, ParcelFileDescriptor::class.java, WrappingLoaderFactory(LoaderFactory(8), 1)
            )
            registry.IIHIHIIH(File::class.java, File::class.java, passThrough)
            registry.IHIIIHIHHIIIH(com.bumptech.glide.load.data.HHHI_2(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.IHIIIHIHHIIIH(RewinderFactory(2))
            }
            val resourceLoader = ResourceLoaderFactory(applicationContext, false)
            val resourceFdLoader = ContextSource(applicationContext, 1)
            val drawableLoader = DrawableLoaderFactory(applicationContext, false)
            val intType = Integer.TYPE
            val integerType = Int::class.javaObjectType
            // Resource ids are registered for both the primitive int class and the boxed Integer
            // class, since a key of either kind can arrive; each loader instance serves both.
            registry.IIHIHIIH(intType, InputStream::class.java, resourceLoader)
            registry.IIHIHIIH(integerType, InputStream::class.java, resourceLoader)
            registry.IIHIHIIH(intType, AssetFileDescriptor::class.java, resourceFdLoader)
            registry.IIHIHIIH(integerType, AssetFileDescriptor::class.java, resourceFdLoader)
            registry.IIHIHIIH(intType, Drawable::class.java, drawableLoader)
            registry.IIHIHIIH(integerType, Drawable::class.java, drawableLoader)
            // Uri to InputStream is registered several times from here on, each time with a
            // different factory built from the app context, the assets, the content resolver, the
            // media store and others.
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, ContextSource(applicationContext, 2))
            registry.IIHIHIIH(
                Uri::class.java, AssetFileDescriptor::class.java, ContextUriSource(applicationContext, 1, false)
            )
            val uriLoader = ResourceUriFactory(resources, 7)
            val fdAdapter = encoders.StreamAdapter(resources, 7)
            val streamLoader = ResourceFactory(resources, 8)
            registry.IIHIHIIH(integerType, Uri::class.java, uriLoader)
            registry.IIHIHIIH(intType, Uri::class.java, uriLoader)
            registry.IIHIHIIH(integerType, AssetFileDescriptor::class.java, fdAdapter)
            registry.IIHIHIIH(intType, AssetFileDescriptor::class.java, fdAdapter)
            registry.IIHIHIIH(integerType, InputStream::class.java, streamLoader)
            registry.IIHIHIIH(intType, InputStream::class.java, streamLoader)
            registry.IIHIHIIH(String::class.java, InputStream::class.java, StreamFactory(5))
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, StreamFactory(5))
            registry.IIHIHIIH(String::class.java, InputStream::class.java, LoaderFactory(14))
            registry.IIHIHIIH(String::class.java, ParcelFileDescriptor::class.java, LoaderFactory(13))
            registry.IIHIHIIH(String::class.java, AssetFileDescriptor::class.java, LoaderFactory(12))
            registry.IIHIHIIH(
                Uri::class.java, InputStream::class.java, ResourceUriFactory(applicationContext.assets, 6)
            )
            registry.IIHIHIIH(
                Uri::class.java, AssetFileDescriptor::class.java, ResourceFactory(applicationContext.assets, 7)
            )
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, ContextUriSource(applicationContext, 0, false))
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, ContextSource(applicationContext, 0))
            // Media store loaders for Uri sources are added only from API 29.
            if (sdkInt >= 29) {
                registry.IIHIHIIH(
                    Uri::class.java, InputStream::class.java,
                    MediaStoreSource(applicationContext, InputStream::class.java)
                )
                registry.IIHIHIIH(
                    Uri::class.java, ParcelFileDescriptor::class.java,
                    MediaStoreSource(applicationContext, ParcelFileDescriptor::class.java)
                )
            }
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, StreamFactory(contentResolver, 7))
            registry.IIHIHIIH(Uri::class.java, ParcelFileDescriptor::class.java, ResourceUriFactory(contentResolver, 8))
            registry.IIHIHIIH(Uri::class.java, AssetFileDescriptor::class.java, ResourceFactory(contentResolver, 9))
            registry.IIHIHIIH(Uri::class.java, InputStream::class.java, LoaderFactory(15))
            registry.IIHIHIIH(URL::class.java, InputStream::class.java, TypedFactory(10))
            registry.IIHIHIIH(Uri::class.java, File::class.java, MediaFileLoaderFactory(applicationContext, false))
            registry.IIHIHIIH(GlideUrl::class.java, InputStream::class.java, ResourceUriFactory(4))
            // A byte array can be read as a ByteBuffer or as an InputStream.
            val byteArrayType = ByteArray::class.java
            registry.IIHIHIIH(byteArrayType, ByteBuffer::class.java, LoaderFactory(2))
            registry.IIHIHIIH(byteArrayType, InputStream::class.java, LoaderFactory(4))
            registry.IIHIHIIH(Uri::class.java, Uri::class.java, passThrough)
            registry.IIHIHIIH(Drawable::class.java, Drawable::class.java, passThrough)
            registry.IIIHIIHHHI("legacy_append", Drawable::class.java, Drawable::class.java, IdentityDecoder(2))
            // Transcoders come last: Bitmap to BitmapDrawable, then Bitmap, Drawable and
            // GifDrawable to byte arrays.
            registry.IIHIIHIHIHII(Bitmap::class.java, BitmapDrawable::class.java, StreamFactory(resources, 16))
            registry.IIHIIHIHIHII(Bitmap::class.java, byteArrayType, bitmapBytesTranscoder)
            // The Drawable transcoder reuses the bitmap and GIF byte transcoders created above, so
            // each of those two instances serves its own registration and this one.
            registry.IIHIIHIHIHII(
                Drawable::class.java, byteArrayType,
                DrawableTranscoder(13, bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder)
            )
            registry.IIHIIHIHIHII(GifDrawable::class.java, byteArrayType, gifBytesTranscoder)
            // A separate VideoBitmapDecoder for ByteBuffer input is registered under legacy_append
            // for Bitmap and, wrapped with resources, for BitmapDrawable.
            val bufferBitmapDecoder = VideoBitmapDecoder(bitmapPool, Sentinel(14))
            registry.IIIHIIHHHI("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferBitmapDecoder)
            registry.IIIHIIHHHI(
                "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
                DrawableDecoderAdapter(resources, bufferBitmapDecoder)
            )
            val iterator = modules.iterator()
            if (iterator.hasNext()) {
                java.util.Objects.requireNonNull(iterator.next())
                throw NullPointerException()
            }
            return registry
        }

        /**
         * Prints length elements starting at offset through StringBuilder.append, inside brackets
         * and separated by ", ". Example: the elements "a" and null give "[a, null]".
         */
        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, owner: Collection<*>): String {
            // length*3+2 is only a starting capacity; the builder grows as needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the collection itself prints as "(this Collection)" instead
                // of its own string, which keeps a collection that contains itself from recursing
                // without end.
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun normalizeSelection(selection: Selection): Selection {
            val state = selection.state
            // refresh runs before length is read so the check sees the current state; a length of
            // 0 or less gives Selection.EMPTY, otherwise the same selection object comes back.
            state.refresh()
            return if (state.length <= 0) Selection.EMPTY else selection
        }

        // sRGB to linear transfer function
        @JvmStatic
        fun toLinear(value: Float): Float {
            // At or below 0.04045 the curve is a straight line through 0 with slope 1/12.92; above
            // it a power of 2.4 applies. Example: 0.5 gives (0.555/1.055) raised to 2.4, about
            // 0.214.
            return if (value <= 0.04045f) value / 12.92f
            else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        // Closes the resource, attaching a close failure to the original cause when there is one
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // A null closeable does nothing, whatever the cause.
            if (closeable != null) {
                // With no cause, an exception from close propagates as usual.
                if (cause == null) {
                    closeable.close()
                } else {
                    // With a cause, a close failure is added to it as a suppressed exception and
                    // not thrown; the cause itself is not rethrown here.
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * With no values the initial value is returned; otherwise the largest of initial and all
         * values. Example: maxValue(3, 7, 5) gives 7.
         */
        @JvmStatic
        fun maxValue(initial: Int, vararg values: Int): Int {
            var max = initial
            for (value in values) {
                max = Math.max(max, value)
            }
            return max
        }
    }
}
