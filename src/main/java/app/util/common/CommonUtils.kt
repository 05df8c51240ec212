/*
 * Collects unrelated static helpers in one object: arithmetic on packed layout constraints,
 * reflection over java.lang.reflect types, kotlinx serializer lookup, RecyclerView scrollbar
 * estimates, duration conversion, parcel and preference helpers, per-process track files, and four
 * composable functions that keep their state in composer slots. The composables share one pattern:
 * open a restart group, compute change flags, then either skip or emit content, and finally store
 * a restart lambda holding their arguments. renderAdContent calls installBackHandler, and
 * crossfadeContent calls crossfadeTransition. The mutable fields are process-wide: trackFile
 * caches the file chosen by trackProcessEvent, and prefs with prefsEditor are filled once by
 * ensurePrefsEditor before putPrefString writes through them. trackProcessEvent, getTrackFolder
 * and loadAnrTraces share the apmps/ProcessTrack/<day> folder layout under
 * FocusAndFileHelpers.apmDir.
 */
package app.util.common

import adcontent.AdContentLambdas
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import animation.FiniteAnimationSpec
import animation.Transition
import animation.TransitionLambdas
import animation.Transitions
import apm.ApmRuntime
import backhandler.BackHandlerCallback
import backhandler.BackHandlerRestart
import backhandler.EnabledUpdater
import backhandler.LocalBackDispatcherOwner
import backpress.BackDispatcherOwner
import backpress.BoundFunctionReference
import backpress.ParentViewLambda
import backpress.ViewOwnerLambda
import builtins.BuiltinSerializers
import builtins.SerialConfig
import colors.ColorOps
import com.moloco.sdk.internal.publisher.FocusAndFileHelpers
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdControls
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.MraidAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
import composelambdas.ComposableLambda
import composelambdas.CrossfadeItemContent
import composelambdas.CrossfadeRestart
import config.ParsedConfig
import configerror.ConfigFormatException
import coroutinecontext.EmptyContext
import coroutines.Builders
import coroutines.CoroutineNameElement
import coroutines.GlobalCoroutineScope
import coroutines.IoDispatcher
import crossfade.CrossfadeRestartLambda
import crossfade.IdentityKeyLambda
import debug.DebugUtils
import engine.EngineKeys
import enums.EnumEntryList
import fileio.FileHelper
import filewriter.FileWriteBlock
import geometry.Offset
import helpers.AnrTrace
import helpers.MergedHelpers
import http.Parameters
import http.ParametersImpl
import http.UrlCodec
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ChannelDrain
import io.ktor.utils.io.CloseChannelOnCompletion
import io.ktor.utils.io.FileWriterChannel
import io.ktor.utils.io.WriterJobHandle
import java.io.File
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import kotlin.math.abs
import kotlin.reflect.KFunction
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import lambdas.DefaultValueFactories
import layout.BoxLayout
import layout.EffectLambdas
import localeapi.LocaleSpans
import locals.AndroidLocals
import locals.UiLocals
import node.NodeSetters
import org.json.JSONException
import org.json.JSONObject
import params.ParameterBuilders
import platform.PlatformHelpers
import pointer.PointerSample
import requests.RequestBuilder
import results.Failure
import runtime.Applier
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.Effects
import runtime.NodeUpdater
import runtime.StaticLocals
import seq.SequenceOps
import kotlinx.serialization.PolymorphicSerializer
import serialcache.SerializerCaches
import serialcache.SerializerLambdas
import serialmodule.SerializersModule
import serialutil.SerialTypes
import snapshots.StateList
import snapshots.StateListIterator
import spans.SpanHelpers
import streams.CloseableSource
import text.AnnotatedRange
import text.AnnotatedText
import text.RangeOps
import text.SpanStyleData
import text.VerbatimTts
import textlayout.FontFamilyResolver
import textlayout.FontWeight
import textlayout.LayoutNodeHelpers
import textstyle.ForegroundStyles
import time.DurationUnit
import timeout.TimeoutConfig
import timeout.TimeoutPlugin
import ui.Alignments
import ui.Modifier
import unit.Constraints
import unit.ConstraintsFactory
import layout.Density
import layout.LayoutDirection
import values.ValuesBuilder
import viewinterop.ViewInterop

object CommonUtils {
    /**
     * Day file chosen by trackProcessEvent on its first call that finds a process name; once it is
     * non-null it is reused for every later call in the process, even after the UTC day changes.
     */
    @JvmField
    var trackFile: File? = null

    /**
     * Preferences named one_track_pub_sub, filled together with prefsEditor by ensurePrefsEditor.
     */
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmField
    var application: Application? = null

    @JvmField
    var configHolder: SerialConfig? = null

    /**
     * Single editor shared by putPrefString; ensurePrefsEditor tests only this field, so prefs is
     * filled only while this is still null.
     */
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Parses the text as a JSON object and builds the merchant part from its nested "mcfg" object;
     * malformed text or a missing "mcfg" key raises JSONException from org.json. A
     * NullPointerException raised while building is rethrown as JSONException with the same
     * message, so callers handle one exception type for bad input.
     */
    @JvmStatic
    @Throws(ConfigFormatException::class, JSONException::class)
    fun parseConfig(jsonData: String): ParsedConfig {
        val baseObj = JSONObject(jsonData)
        try {
            val merchantConfig = com.bumptech.glide.FocusAndPrefsHelpers.merchantConfig(baseObj.getJSONObject("mcfg"))
            return ParsedConfig(merchantConfig, 22)
        } catch (e: NullPointerException) {
            throw JSONException(e.message)
        }
    }

    /**
     * Shifts every bound of the packed constraints by the given amounts, keeping unbounded maxima
     * unbounded and clamping negative results to 0.
     */
    @JvmStatic
    fun offsetConstraints(
        maxSize: Int,
        currentSize: Int,
        indexRequested: Long
    ): Long {
        // Worked example: minWidth 10, maxWidth 50 and maxSize -30 give min -20, clamped to 0, and
        // max 20; with maxSize 40 they give 50 and 90.
        var min = Constraints.getMinWidth(indexRequested) + maxSize
        if (min < 0) {
            min = 0
        }
        var max = Constraints.getMaxWidth(indexRequested)
        // Int.MAX_VALUE marks an unbounded maximum; shifting it would either overflow or turn it
        // into a bounded value, so it is passed through unchanged.
        if (max != Int.MAX_VALUE) {
            max += maxSize
            if (max < 0) {
                max = 0
            }
        }
        // Height is shifted by currentSize exactly as width is shifted by maxSize, with the same
        // clamping and the same treatment of an unbounded maximum.
        var minimumHeight = Constraints.getMinHeight(indexRequested) + currentSize
        if (minimumHeight < 0) {
            minimumHeight = 0
        }
        var maximumHeight = Constraints.getMaxHeight(indexRequested)
        if (maximumHeight != Int.MAX_VALUE) {
            maximumHeight += currentSize
            if (maximumHeight < 0) {
                maximumHeight = 0
            }
        }
        // Both bounds of a dimension move by the same amount and are clamped at 0 the same way, so
        // for inputs that do not overflow max stays >= min and createConstraints accepts the
        // result.
        return createConstraints(min, max, minimumHeight, maximumHeight)
    }

    /**
     * Composable that shows an ad: it remembers a view factory built from adContent and
     * adViewModel, hosts it through ViewInterop.androidView, composes the close controls when
     * closeButton is given, routes back presses to the view model's goNextAdPartOrDismissAd, and
     * passes activity to PlatformHelpers.observeActivity. When the restart group ends it stores a
     * RecomposeAdContent holding the same arguments so the scope can run this function again.
     */
    @JvmStatic
    fun renderAdContent(
        activity: Activity,
        adViewModel: VastAdViewModel,
        adContent: Function2<*, *, *>,
        closeButton: AdControls?,
        composer: Composer,
        changed: Int
    ) {
        // The composer is cast to ComposerImpl, so any other Composer implementation throws
        // ClassCastException here; the other composables in this object do the same.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1851234025)
        // Change flags: for each parameter whose bits in changed are 0, the composer is asked
        // whether the value changed and 4 or 2, 32 or 16, 256 or 128, and 2048 or 1024 is ORed in;
        // bits the caller already set are kept as given.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(activity)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(adViewModel)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(adContent)) 256 else 128)
        }
        val dirty2 = if ((changed and 0xc00) == 0) {
            dirty or (if (composerImpl.changed(closeButton)) 2048 else 1024)
        } else {
            dirty
        }
        // Skipping needs the masked flags to equal 1170, that is 2, 16, 128 and 1024 set and 1
        // clear, while the composer is skipping; otherwise the whole body runs again.
        if ((dirty2 and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startDefaults()
            // When the lowest bit of changed is set and the defaults are still valid, the composer
            // skips to the end of the defaults group.
            if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endDefaults()
            val defaultLocal = StaticLocals.DEFAULT
            composerImpl.startReplaceableGroup(1545874070)
            composerImpl.startReplaceableGroup(1545872796)
            // The factory is rebuilt when adContent or adViewModel changed, or on first
            // composition when the slot still holds the EMPTY marker; otherwise the remembered
            // instance is reused, so androidView receives the same factory across recompositions.
            val invalid = composerImpl.changed(adContent) or composerImpl.changed(adViewModel)
            var rememberedFactory = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (invalid || rememberedFactory === empty) {
                rememberedFactory = AdContentLambdas(12, adContent, adViewModel)
                composerImpl.updateRememberedValue(rememberedFactory)
            }
            val render = rememberedFactory as (Any?) -> Any?
            composerImpl.end(false)
            // Hosts the view produced by the remembered factory; this happens before the close
            // controls are composed.
            ViewInterop.androidView(render, null, null, composerImpl, 0, 6)
            composerImpl.startReplaceableGroup(1545874835)
            // With a null closeButton no close controls are composed, but the replaceable group
            // around this block is opened and closed either way.
            if (closeButton != null) {
                // closeButton must really be a ComposableAdControls, or the cast below throws
                // ClassCastException. The flags passed down move closeButton's own change bits
                // (1024/2048) to the 16/32 position via (dirty2 shr 6) and 0x70, and OR in 6.
                val closeContent = SharedUtils.composableLambda(
                    composerImpl,
                    1040652088,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.AdControlsContent(0)
                )
                (closeButton as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ComposableAdControls)
                    .compose(closeContent, composerImpl, ((dirty2 shr 6) and 0x70) or 6)
            }
            // These two ends close the close-button group and then the outer group opened before
            // the factory group.
            composerImpl.end(false)
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(1545876759)
            // The dismiss reference depends only on adViewModel, so a new view model yields a new
            // bound reference to its goNextAdPartOrDismissAd, while the same view model keeps the
            // remembered one.
            val invalidDismiss = composerImpl.changed(adViewModel)
            var rememberedDismiss = composerImpl.rememberedValue()
            if (invalidDismiss || rememberedDismiss === empty) {
                val reference = BoundFunctionReference(
                    0,
                    adViewModel,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel::class.java,
                    "goNextAdPartOrDismissAd",
                    "goNextAdPartOrDismissAd()V",
                    0,
                    9
                )
                composerImpl.updateRememberedValue(reference)
                rememberedDismiss = reference
            }
            val function = rememberedDismiss as KFunction<*>
            composerImpl.end(false)
            // Back presses run goNextAdPartOrDismissAd on the current view model through the
            // handler installed here.
            installBackHandler(false, function as () -> Unit, composerImpl, 0)
            // Only activity's change bits (dirty2 and 0xe) are passed on.
            PlatformHelpers.observeActivity(activity, composerImpl, dirty2 and 0xe)
        }
        // A null scope means nothing can restart this call, so no update block is stored.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.RecomposeAdContent(
                activity,
                adViewModel,
                adContent,
                closeButton,
                changed,
                1
            )
        }
    }

    // Finds the element type of a collection
    @JvmStatic
    fun getCollectionElementType(aType: Type): Type {
        // Check whether it actually is a collection
        val rawType = getRawType(aType)
        // getRawType maps a type variable to Object, so a bare type variable also fails this check
        // with IllegalArgumentException.
        require(Collection::class.java.isAssignableFrom(rawType))
        // Find super type
        val supType = TypeResolver.resolve(
            aType,
            rawType,
            TypeResolver.getGenericSupertype(
                aType,
                rawType,
                Collection::class.java
            ),
            LinkedHashSet<TypeVariable<*>>()
        )
        // Get element type from super type
        val superType = (supType as? WildcardType)?.upperBounds?.get(0) ?: supType
        // Example: ArrayList<String> resolves to Collection<String> and yields String; a raw
        // ArrayList resolves to a plain Class, so Object is returned. A wildcard result is first
        // replaced by its first upper bound.
        if (superType is ParameterizedType) {
            return superType.actualTypeArguments[0]
        } else {
            return Any::class.java
        }
    }

    /** Clamps [w] into the width bounds of the packed constraints [h]. */
    @JvmStatic
    fun packWidthBounds(w: Int, h: Long): Long {
        // Example: w 300 against widths 0..200 gives 200; the clamped Int is only widened to Long.
        return SharedUtils.clamp(
            w,
            Constraints.getMinWidth(h),
            Constraints.getMaxWidth(h)
        ).toLong()
    }

    /**
     * other carries the width in its upper 32 bits and the height in its lower 32 bits; each half
     * is clamped into this1's matching bounds and the pair is repacked by packSize. Example: width
     * 300 and height 40 against widths 0..200 and heights 50..80 give 200 and 50.
     */
    @JvmStatic
    fun mergeConstraints(this1: Long, other: Long): Long = com.bumptech.glide.SizeAndLogHelpers.packSize(
        SharedUtils.clamp(
            (other shr 32).toInt(),
            Constraints.getMinWidth(this1),
            Constraints.getMaxWidth(this1)
        ),
        SharedUtils.clamp(
            (other and 4294967295L).toInt(),
            Constraints.getMinHeight(this1),
            Constraints.getMaxHeight(this1)
        )
    )

    /**
     * timeUnit.convert(1, source) counts whole destination units in one source unit. Seconds to
     * milliseconds gives 1000, so 1.5 becomes 1500.0. Milliseconds to seconds gives 0 because
     * TimeUnit truncates, so the else branch divides instead: 1500.0 / 1000 = 1.5. Equal units
     * give 1 and return v unchanged.
     */
    @JvmStatic
    fun convertDuration(
        v: Double,
        srcUnit: DurationUnit,
        dstUnit: DurationUnit
    ): Double {
        val timeUnit = dstUnit.timeUnit
        val timeUnit1 = srcUnit.timeUnit
        val convert = timeUnit.convert(1L, timeUnit1)
        return if (convert > 0) {
            v * convert
        } else {
            v / timeUnit1.convert(1L, timeUnit)
        }
    }

    /**
     * Writes a nullable parcelable preceded by a presence flag, so that it can be read back by
     * [readNullableParcelable].
     */
    @JvmStatic
    fun Parcel.writeNullableParcelable(
        item: Parcelable?,
        flags: Int
    ) {
        // The int flag is written before the item and read first by readNullableParcelable; both
        // sides must keep this order, or every field after it is read from the wrong position.
        if (item != null) {
            writeInt(1)
            item.writeToParcel(this, flags)
        } else {
            writeInt(0)
        }
    }

    /**
     * Reads a nullable parcelable with minimal code. This is meant to be used with [writeNullableParcelable].
     */
    @JvmStatic
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
        // Any nonzero flag counts as present; the creator then reads the item's fields that follow
        // the flag.
        return if (readInt() != 0) {
            creator.createFromParcel(this)
        } else {
            null
        }
    }

    /**
     * Opens a channel whose content is written to [file] by a coroutine named "file-writer".
     */
    @JvmStatic
    fun createFileWriter(file: File): FileWriterChannel {
        val dispatcher = IoDispatcher.INSTANCE
        val context = EmptyContext.INSTANCE
        val scope = GlobalCoroutineScope.INSTANCE
        // The writer coroutine is labelled "file-writer" through a CoroutineNameElement added to
        // the empty context.
        val writerContext = CoroutineNameElement("file-writer").plus(context)
        val writeBlock = FileWriteBlock(file, null)
        val channel = ByteChannel()
        // The launched coroutine runs ChannelDrain over the channel and FileWriteBlock, so bytes
        // the caller writes into the channel reach the file from that coroutine rather than from
        // the caller's thread.
        val job = Builders.launch(scope, writerContext, null, ChannelDrain(writeBlock, channel, null), 2)
        // invokeOnCompletion runs whether the job finishes normally, fails or is cancelled, so the
        // channel is closed in every case.
        job.invokeOnCompletion(CloseChannelOnCompletion(channel, 1))
        val jobHandle = WriterJobHandle(job, null)
        // The caller gets both the channel to write into and a handle on the job that drains it.
        return FileWriterChannel(channel, jobHandle)
    }

    /**
     * Structural equality over java.lang.reflect.Type: identical references are equal, otherwise
     * each kind is compared part by part and kinds that cannot match return false. A Class and a
     * GenericArrayType are compared through their component types in either order, so String[]
     * equals a generic array of String. Type arguments and wildcard bounds are compared with
     * Arrays.equals, which uses each element's own equals rather than this method.
     */
    @JvmStatic
    fun typesEqual(a: Type?, b: Type?): Boolean {
        if (a === b) return true

        if (a is Class<*>) {
            if (b is GenericArrayType) {
                // For a non-array Class componentType is null, and the recursive call then returns
                // false unless the other component is null too.
                return typesEqual((a as Class<*>).componentType, b.genericComponentType)
            } else {
                return a == b
            }
        } else if (a is ParameterizedType) {
            if (b !is ParameterizedType) return false

            // ParameterizedTypeImpl keeps its own copy of the type arguments
            val pa = a as? ParameterizedTypeImpl
            val aTypeArguments = pa?.typeArguments ?: a.actualTypeArguments
            val pb = b as? ParameterizedTypeImpl
            val bTypeArguments = pb?.typeArguments ?: b.actualTypeArguments
            // Owner types are compared recursively, so nested types match only when their outer
            // types match; top-level types both have null owners and pass the identity check.
            return typesEqual(a.ownerType, b.ownerType)
                && a.rawType == b.rawType
                && Arrays.equals(aTypeArguments, bTypeArguments)
        } else if (a is GenericArrayType) {
            if (b is Class<*>) {
                return typesEqual((b as Class<*>).componentType, a.genericComponentType)
            } else if (b !is GenericArrayType) {
                return false
            }

            return typesEqual(a.genericComponentType, b.genericComponentType)
        } else if (a is WildcardType) {
            if (b !is WildcardType) return false

            // Example: ? extends Number equals another ? extends Number; an unbounded ? has upper
            // bound Object and no lower bounds, so it differs from ? extends Number.
            return (Arrays.equals(a.upperBounds, b.upperBounds)
                && Arrays.equals(a.lowerBounds, b.lowerBounds))
        } else if (a is TypeVariable<*>) {
            if (b !is TypeVariable<*>) return false
            // Type variables match only when declared by the same generic declaration with the
            // same name, so T of two different classes differs.
            return (a.genericDeclaration === b.genericDeclaration
                && a.name == b.name)
        } else {
            // Any other Type kind, and a null a paired with a non-null b, ends here as false.
            return false
        }
    }

    /**
     * Returns 0 when the layout manager has no children, the state has no items, or either view is
     * null. Without reverseLayout it counts adapter positions inclusively: positions 3 and 7 give
     * 5. With reverseLayout it returns the pixel distance from startChild's decorated start to
     * endChild's decorated end, capped at helper.totalSpace.
     */
    @JvmStatic
    fun countItemsBetween(
        state: RecyclerView.State,
        helper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lm: RecyclerView.LayoutManager,
        reverseLayout: Boolean
    ): Int {
        if ((lm.childCount == 0) || (state.itemCount == 0) || startChild == null || endChild == null
        ) {
            return 0
        }
        return if (!reverseLayout) abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1
        else {
            val measuredDifference =
                (helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
            Math.min(helper.totalSpace, measuredDifference)
        }
    }

    /**
     * Looks the serializer up first in the cache chosen by nullability and by whether the type has
     * arguments, then builds one. Without arguments it tries the generated serializer, the
     * module's contextual default, then a polymorphic serializer for interfaces. With arguments it
     * first needs serializers for every argument, then tries the parametrized serializer, the
     * module's contextual entry and a polymorphic serializer for interfaces. failOnMissing is
     * passed only to serializersForParameters.
     */
    @JvmStatic
    fun findKotlinSerializer(
        module: SerializersModule,
        type: KType,
        failOnMissing: Boolean
    ): KSerializer<*>? {
        val kClass = SerialTypes.kclass(type)
        val nullable = type.isMarkedNullable
        // A star projection has no type, so requireNotNull throws IllegalArgumentException for
        // types such as List<*>.
        val typeArguments = type.arguments.map { projection ->
            requireNotNull(projection.type) {
                "Star projections in type arguments are not allowed, but had " + projection.type
            }
        }
        val cachedSerializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
            if (SerialTypes.isInterface(kClass)) {
                SerializersModule.getContextualDefault(module, kClass)
            }
            if (!nullable) {
                // A hit in the NULLABLE caches is returned as it is, without the nullable wrapping
                // applied at the end of this method.
                SerializerCaches.CACHE.get(kClass)
            } else {
                SerializerCaches.NULLABLE_CACHE.get(kClass)
            }
        } else {
            val result = if (!nullable) {
                SerializerCaches.PARAMETRIZED_CACHE.get(kClass, typeArguments)
            } else {
                SerializerCaches.NULLABLE_PARAMETRIZED_CACHE.get(kClass, typeArguments)
            }
            (if (result is Failure) null else result) as KSerializer<*>?
        }
        if (cachedSerializer != null) {
            return cachedSerializer
        }
        val serializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
            SharedUtils.serializerOrNull(kClass) ?: run {
                SerializersModule.getContextualDefault(module, kClass)
                    // Without a generated or contextual serializer an interface falls back to
                    // polymorphic serialization, and any other class gives null.
                    ?: if (SerialTypes.isInterface(kClass)) PolymorphicSerializer(kClass) else null
            }
        } else {
            val argumentSerializers =
                SharedUtils.serializersForParameters(module, typeArguments, failOnMissing) ?: return null
            SharedUtils.parametrizedSerializerOrNull(
                kClass,
                argumentSerializers,
                SerializerLambdas(typeArguments, 2)
            ) ?: run {
                module.getContextual(kClass, argumentSerializers)
                    ?: if (SerialTypes.isInterface(kClass)) PolymorphicSerializer(kClass) else null
            }
        }
        return if (serializer != null) {
            // Example: a type marked nullable that missed the cache gets its built serializer
            // wrapped by BuiltinSerializers.nullable; a non-null type gets it unchanged.
            if (nullable) BuiltinSerializers.nullable(serializer) else serializer
        } else {
            null
        }
    }

    /**
     * Estimates the total scroll range from the measured size of the laid out items.
     */
    @JvmStatic
    fun estimateScrollDistance(
        state: RecyclerView.State,
        helper: OrientationHelper,
        startView: View?,
        endView: View?,
        lm: RecyclerView.LayoutManager,
        reverseLayout: Boolean
    ): Int {
        // Same empty-input guard as countItemsBetween.
        if ((lm.childCount == 0) || (state.itemCount == 0) || startView == null || endView == null
        ) {
            return 0
        }
        // Without reverseLayout the result is the item count itself. With it, the pixel span of
        // the laid-out views is divided by the number of positions they cover and scaled to all
        // items: 500 px over positions 10..14 with 100 items gives 500 / 5 * 100 = 10000.
        if (!reverseLayout) return state.itemCount
        val measuredDifference =
            (helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView))
        val measuredWindow =
            abs(lm.getPosition(startView) - lm.getPosition(endView)) + 1
        return (measuredDifference.toFloat() / measuredWindow * state.itemCount).toInt()
    }

    /** Stores a timeout configuration with the given value in the engine capabilities of the request. */
    @JvmStatic
    fun addEntryToMap(builder: RequestBuilder, ts: Long) {
        val plugin = TimeoutPlugin.INSTANCE
        val config = TimeoutConfig()
        val timeout: Long? = ts
        // checkTimeoutValue runs before the value is stored, so a value it rejects never reaches
        // the request.
        TimeoutConfig.checkTimeoutValue(timeout)
        config.requestTimeoutMillis = timeout
        // The capabilities map is created on first use by the DefaultValueFactories factory and
        // reused afterwards; the TimeoutPlugin instance is the key, so a second call replaces the
        // config stored by the first.
        val capabilitiesKey = EngineKeys.CAPABILITIES_KEY
        (builder.attributes.computeIfAbsent(
            capabilitiesKey,
            DefaultValueFactories(1)
        ) as MutableMap<Any?, Any?>).put(plugin, config)
    }

    /**
     * Composable entry point that builds a transition for targetState with
     * Transitions.updateTransition and hands it, the modifier, the animation spec and content to
     * crossfadeTransition. When the value 2 is set in defaults the modifier counts as defaulted
     * and Modifier.Companion is used when content is emitted. A null animationSpec is replaced by
     * MergedHelpers.tween(0, 7, null), and that spec rather than null is what the restart lambda
     * keeps.
     */
    @JvmStatic
    fun crossfadeContent(
        targetState: Any?,
        modifier: Modifier?,
        animationSpec: FiniteAnimationSpec?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(523603005)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(targetState)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var actualModifier: Modifier?
        if (modifierDefault != 0) {
            // A defaulted modifier gets both flags 16 and 32 without asking the composer whether
            // it changed.
            dirty = dirty or 0x30
            actualModifier = modifier
        } else if ((changed and 0x70) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        } else {
            actualModifier = modifier
        }
        // 0x80 is always set for the animation spec slot, which is never compared with the
        // composer.
        var dirty2 = dirty or 0x80
        if ((changed and 0x1c00) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changed(content)) 2048 else 1024)
        }
        val usedSpec: FiniteAnimationSpec?
        if ((dirty2 and 0x16db) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
            // When skipped, the spec as passed in, possibly null, goes to the restart lambda.
            usedSpec = animationSpec
        } else {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion
            }
            val tween = animationSpec ?: MergedHelpers.tween(0, 7, null)
            // The flags passed on keep the modifier bits (0x70), set 0x200, and move content's
            // bits from 0x1c00 up to 0xe000 with shl 3; transition's slot gets no bits, so
            // crossfadeTransition asks the composer about it itself.
            crossfadeTransition(
                Transitions.updateTransition(targetState, null, composerImpl, dirty2 and 0xe, 2),
                actualModifier,
                tween,
                null,
                content,
                composerImpl,
                (dirty2 and 0x70) or 0x200 or ((dirty2 shl 3) and 0xe000)
            )
            usedSpec = tween
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CrossfadeRestartLambda(
                targetState,
                actualModifier,
                usedSpec,
                content,
                changed,
                defaults,
                0
            )
        }
    }

    /**
     * Each key of other is passed once with its whole value list: other holding a -> [1, 2] leads
     * to builder.appendAll("a", [1, 2]).
     */
    @JvmStatic
    fun appendAllEntries(builder: ValuesBuilder, other: ValuesBuilder) {
        for ((key, value) in other.entries()) {
            builder.appendAll(key, value)
        }
    }

    /** Clamps [width] into the height bounds of the packed constraints [currentHeight]. */
    @JvmStatic
    fun packHeightBounds(
        width: Int,
        currentHeight: Long
    ): Int {
        // Example: 30 against heights 50..80 gives 50; unlike packWidthBounds the result stays an
        // Int.
        return SharedUtils.clamp(
            width,
            Constraints.getMinHeight(currentHeight),
            Constraints.getMaxHeight(currentHeight)
        )
    }

    /**
     * Reduces a reflected type to a Class: a Class as is, a parameterized type to its raw class, a
     * generic array to the array class of its component's raw type, a type variable to Object, and
     * a wildcard to its first upper bound. Example: List<String>[] becomes the List[] class, and ?
     * super Integer becomes Object, its upper bound.
     */
    @JvmStatic
    fun getRawType(`in`: Type?): Class<*> {
        if (`in` is Class<*>) {
            return `in`
        } else if (`in` is ParameterizedType) {
            // Type#getRawType() is specified to return Class, not Type
            return (`in` as ParameterizedType).rawType
                    as Class<*>
        } else if (`in` is GenericArrayType) {
            val componentType = (`in` as GenericArrayType).genericComponentType
            // A zero size array gives access to the array class of the component type
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0)
                .javaClass
        } else if (`in` is TypeVariable<*>) {
            return Any::class.java
        } else if (`in` is WildcardType) {
            return getRawType(`in`.upperBounds[0])
        } else {
            // null and any other Type implementation end here with IllegalArgumentException; a
            // null input is reported with the class name "null".
            val className: String = if (`in` == null) "null" else `in`.javaClass.name
            throw IllegalArgumentException(
                ("Expected a Class, ParameterizedType, or "
                        + "GenericArrayType, but <"
                        + `in`
                        + "> is of type "
                        + className)
            )
        }
    }

    /**
     * Only IOException from close is swallowed; any other exception reaches the caller, and a null
     * source is ignored.
     */
    @JvmStatic
    fun closeQuietly(closeable: CloseableSource?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (_: IOException) {
            }
        }
    }

    /** Appends a line with both values and the current time to today's track file of this process. */
    @JvmStatic
    fun trackProcessEvent(where: String, type: String) {
        // Any Throwable, including failures of the file write, is caught below, so this call never
        // throws.
        try {
            val file = if (trackFile == null) {
                val context = ApmRuntime.appContext
                val processName = MergedHelpers.getProcessName()
                // Without a process name nothing is written and trackFile stays null, so the next
                // call tries again.
                if (processName == null) null else {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Rounds down to the start of the UTC day; the folder name is the number of
                    // whole days since the epoch, so 172800005 ms gives day 2.
                    val toDate: Long = currentTimeMillis - currentTimeMillis % 86400000L
                    // Colons in the process name become underscores, so main:sync is stored as
                    // main_sync.txt; loadAnrTraces turns underscores back into colons.
                    trackFile = File(
                        FocusAndFileHelpers.apmDir(ApmRuntime.appContext),
                        "apmps/ProcessTrack/" + toDate / 86400000L + "/" + processName.replace(
                            ':',
                            '_'
                        ) + ".txt"
                    )
                    trackFile
                }
            } else {
                trackFile
            }
            if (file != null) {
                // Each event is one line holding where, type and the write time in milliseconds,
                // separated by spaces.
                FileHelper.writeText(
                    file,
                    "$where $type ${System.currentTimeMillis()}\n",
                    true
                )
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Returns false when SharedUtils.appContext is null, when there is no active network, or when
     * the lookup throws; in the last case the message is logged under the tag NetworkUtil. An
     * active network that is still connecting counts as connected, because isConnectedOrConnecting
     * is read.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val context = SharedUtils.appContext

        if (context != null) {
            try {
                val networkInfo =
                    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (networkInfo != null) {
                    return networkInfo.isConnectedOrConnecting
                }
            } catch (e: Exception) {
                SharedUtils.log("NetworkUtil", "isNetworkConnected exception: ${e.message}")
            }
        }

        return false
    }

    /**
     * Returns cached Application Context, caching the application context of [context] first when given.
     */
    @JvmStatic
    fun getOrCacheAppContext(context: Context?): Context {
        // A given context always replaces the stored one with its application context, so the last
        // caller that passes a context wins.
        if (context != null) {
            com.moloco.sdk.internal.android_context.ApplicationContextHolder.context = context.applicationContext
        }

        // With no context ever stored this throws UninitializedPropertyAccessException instead of
        // returning null.
        return com.moloco.sdk.internal.android_context.ApplicationContextHolder.context
            ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MAX_VALUE or Long.MIN_VALUE on
     * overflow: 1500 ms to seconds gives 1.
     */
    @JvmStatic
    fun convertTimeUnit(duration: Long, sourceUnit: DurationUnit, destUnit: DurationUnit): Long =
        destUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

    /**
     * Composable that registers a back callback for onBackPressed with the nearest back
     * dispatcher. The owner comes from LocalBackDispatcherOwner, then from the current View and
     * its parents, then from the Context and its base contexts; when none is found it fails with
     * IllegalStateException. The callback is remembered once, EnabledUpdater is passed to
     * Effects.sideEffect, and an EffectLambdas built from dispatcher, lifecycle owner and callback
     * goes to Effects.disposableEffect keyed on lifecycleOwner and backDispatcher.
     */
    @JvmStatic
    fun installBackHandler(
        enabled: Boolean,
        onBackPressed: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var isEnabled = enabled
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-361453782)
        // changed or 6 fills the enabled slot's bits, so enabled is never compared with the
        // composer.
        val defaultsApplied = changed or 6
        val dirty = if ((changed and 0x30) == 0) {
            defaultsApplied or (if (composerImpl.changed(onBackPressed)) 32 else 16)
        } else {
            defaultsApplied
        }
        // Skipping needs 2 and 16 set and 1 clear (masked value 18) while the composer is
        // skipping; 2 is always set by the line above.
        if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The callback is created only while its slot holds EMPTY, so it captures the value
            // from Effects.rememberUpdated rather than onBackPressed itself.
            val currentOnBackPressed = Effects.rememberUpdated(onBackPressed, composerImpl)
            composerImpl.startReplaceableGroup(-971159753)
            var rememberedCallback = composerImpl.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (rememberedCallback === empty) {
                rememberedCallback = BackHandlerCallback(true, currentOnBackPressed)
                composerImpl.updateRememberedValue(rememberedCallback)
            }
            val backCallback = rememberedCallback as BackHandlerCallback
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(-971159481)
            // changed(true) compares a constant, so the updater is rebuilt only when the callback
            // instance changes or its slot is empty.
            val invalid = composerImpl.changed(backCallback) or composerImpl.changed(true)
            var rememberedUpdater = composerImpl.rememberedValue()
            if (invalid || rememberedUpdater === empty) {
                rememberedUpdater = EnabledUpdater(backCallback, true)
                composerImpl.updateRememberedValue(rememberedUpdater)
            }
            val enabledUpdater = rememberedUpdater as () -> Unit
            composerImpl.end(false)
            Effects.sideEffect(enabledUpdater, composerImpl)
            composerImpl.startReplaceableGroup(-2068013981)
            // The view and context lookups below run only when this local provides null.
            var dispatcherOwner = composerImpl.consume(LocalBackDispatcherOwner.LOCAL) as BackDispatcherOwner?
            composerImpl.startReplaceableGroup(1680121597)
            if (dispatcherOwner == null) {
                val view = composerImpl.consume(AndroidLocals.VIEW) as View
                // Walks from the current View through its parents and takes the first owner that
                // ViewOwnerLambda maps a view to.
                dispatcherOwner = SequenceOps.firstOrNull(
                    SequenceOps.mapNotNull(
                        SequenceOps.generate(view, ParentViewLambda.INSTANCE),
                        ViewOwnerLambda.INSTANCE
                    )
                ) as BackDispatcherOwner?
            }
            composerImpl.end(false)
            if (dispatcherOwner == null) {
                // Walk up the context wrappers until one of them owns a dispatcher
                var result = composerImpl.consume(AndroidLocals.CONTEXT) as Context?
                while (true) {
                    // Example: an owner wrapped in a ContextWrapper is found after one step to
                    // baseContext; a Context that is not a ContextWrapper ends the walk with null
                    // even when it is itself an owner.
                    if (result is ContextWrapper) {
                        if (result !is BackDispatcherOwner) {
                            result = result.baseContext
                            continue
                        }
                    } else {
                        result = null
                    }
                    dispatcherOwner = result as BackDispatcherOwner?
                    break
                }
            }
            composerImpl.end(false)
            if (dispatcherOwner == null) {
                error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            }
            val backDispatcher = dispatcherOwner.getOnBackPressedDispatcher()
            val lifecycleOwner =
                composerImpl.consume(AndroidLocals.LIFECYCLE_OWNER) as androidx.lifecycle.LifecycleOwner?
            composerImpl.startReplaceableGroup(-971159120)
            // The effect lambda is rebuilt when the dispatcher, the lifecycle owner or the
            // callback changes.
            val invalidEffect = composerImpl.changed(backDispatcher) or composerImpl.changed(lifecycleOwner) or
                composerImpl.changed(backCallback)
            var rememberedEffect = composerImpl.rememberedValue()
            if (invalidEffect || rememberedEffect === empty) {
                rememberedEffect = EffectLambdas(6, backDispatcher, lifecycleOwner, backCallback)
                composerImpl.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as (Any?) -> Any?
            composerImpl.end(false)
            Effects.disposableEffect(lifecycleOwner, backDispatcher, effect, composerImpl)
            // isEnabled becomes true only on this path; a skipped call hands the original enabled
            // value to the restart lambda.
            isEnabled = true
        }
        val endRestartGroup = composerImpl.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = BackHandlerRestart(
                isEnabled,
                onBackPressed,
                changed
            )
        }
    }

    /**
     * This interpolates the float value [value] into the view's setter. It uses the attribute name to identify the
     * setter to use.
     */
    @JvmStatic
    fun applyInterpolatedValue(
        keyCache: androidx.constraintlayout.widget.ConstraintAttribute,
        view: View,
        value: FloatArray
    ) {
        val aClass: Class<*> = view.javaClass
        // The setter name is "set" plus the attribute name, found with getMethod, so only public
        // setters are found, inherited ones included; attribute types without a case return
        // without touching the view.
        val method = "set" + keyCache.name
        try {
            when (keyCache.type.name) {
                "INT_TYPE" -> {
                    val method1: Method = aClass.getMethod(method, Int::class.javaPrimitiveType)
                    // INT_TYPE truncates toward zero, so 2.9 becomes 2.
                    method1.invoke(view, value[0].toInt())
                    return
                }

                "FLOAT_TYPE" -> {
                    val method1: Method = aClass.getMethod(method, Float::class.javaPrimitiveType)
                    method1.invoke(view, value[0])
                    return
                }

                "COLOR_DRAWABLE_TYPE" -> {
                    val method1: Method = aClass.getMethod(method, Drawable::class.java)
                    // Red, green and blue are each raised to the power 0.4545..., scaled by 255
                    // and clamped by clampColor; alpha is scaled without the power. Example: 1, 0,
                    // 0, 0.5 give 255, 0, 0 and 127, packed as alpha in bits 24–31, red 16–23,
                    // green 8–15 and blue 0–7. All four color cases read value[0] to value[3], and
                    // a shorter array throws ArrayIndexOutOfBoundsException, which is not caught
                    // here.
                    val rf: Int = clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val gf: Int = clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val bf: Int = clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val af: Int = clampColor((value[3] * 255.0f).toInt())
                    var `val`: Int = ((rf shl 16) or (gf shl 8) or bf)
                    `val` = (`val` or (af shl 24))
                    val color = ColorDrawable()
                    color.color = `val`
                    method1.invoke(view, color)
                    return
                }

                "COLOR_TYPE" -> {
                    // Same conversion as the drawable case, but the packed Int goes to an Int
                    // setter directly.
                    val method1: Method = aClass.getMethod(method, Int::class.javaPrimitiveType)
                    val r: Int = clampColor((Math.pow(value[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val g: Int = clampColor((Math.pow(value[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val b: Int = clampColor((Math.pow(value[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val a = clampColor((value[3] * 255.0f).toInt())
                    var `val` = (r shl 16) or (g shl 8) or b
                    `val` = `val` or (a shl 24)
                    method1.invoke(view, `val`)
                    return
                }

                "STRING_TYPE" -> {
                    // This RuntimeException is not among the caught exceptions, so it reaches the
                    // caller.
                    throw RuntimeException("unable to interpolate strings " + keyCache.name)
                }

                "BOOLEAN_TYPE" -> {
                    val method1: Method = aClass.getMethod(method, Boolean::class.javaPrimitiveType)
                    // Values above 0.5 become true, so 0.5 itself becomes false.
                    method1.invoke(view, value[0] > 0.5f)
                    return
                }

                "DIMENSION_TYPE" -> {
                    val method1: Method = aClass.getMethod(method, Float::class.javaPrimitiveType)
                    method1.invoke(view, value[0])
                    return
                }

                else -> return
            }
        } catch (e: NoSuchMethodException) {
            DebugUtils.getName(view)
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            DebugUtils.getName(view)
            // Reflection failures are printed and not rethrown.
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a map from process name to the latest anr_trace entry in each track file of the UTC
     * day containing now, using the folder layout trackProcessEvent writes. An absent or
     * unlistable folder gives an empty map, and an IOException on one file skips only that file.
     */
    @JvmStatic
    fun loadAnrTraces(now: Long): HashMap<String, AnrTrace> {
        val todayFolder = File(
            FocusAndFileHelpers.apmDir(ApmRuntime.appContext),
            "apmps/ProcessTrack/" + (now - (now % 86400000L)) / 86400000L
        )
        val currentDayFiles = todayFolder.list()
        val stringTrackMap = HashMap<String, AnrTrace>()
        if (currentDayFiles != null) {
            for (fileName in currentDayFiles) {
                try {
                    val file = File(todayFolder, fileName)
                    val fileSize = file.length()
                    val buf = FileHelper.readJsonLines(
                        file,
                        if (fileSize > 1048576L) (fileSize - 512 * 1024) else 0L
                    )

                    // Search backwards to find latest ANR trace.
                    val len: Int = buf.length()
                    // Scanning from the end keeps only the last entry that starts with anr_trace
                    // and stops there; empty entries are skipped.
                    for (i in len - 1 downTo 0) {
                        val trace = buf.optString(i)
                        if (!TextUtils.isEmpty(trace)) {
                            if (trace.startsWith("anr_trace")) {
                                // Reverses trackProcessEvent's name mapping: main_sync.txt becomes
                                // main:sync, and an underscore that was already in the process
                                // name also becomes a colon.
                                val processName = fileName.replace(
                                    '_',
                                    ':'
                                ).replace(".txt", "")
                                stringTrackMap[processName] = AnrTrace(
                                    trace
                                )
                                break
                            }
                        }
                    }
                } catch (_: IOException) {
                }
            }
        }
        return stringTrackMap
    }

    /**
     * Maps an error to the one that should be used in fullscreen.
     */
    @JvmStatic
    fun MraidAdError.toFullscreenError(): MraidAdError =
        when (this) {
            // Generic and banner webview errors map to their fullscreen counterparts, the internal
            // timeout stays as it is, and errors already specific to fullscreen come back
            // unchanged. The when has no else branch, so a new MraidAdError constant makes this
            // expression fail to compile until it is mapped.
            MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            MraidAdError.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> {
                MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            }

            MraidAdError.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            MraidAdError.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            MraidAdError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidAdError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> {
                MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            }

            MraidAdError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            MraidAdError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidAdError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
            MraidAdError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
            -> this
        }

    /**
     * Maps an error to the one that should be used in banners.
     */
    @JvmStatic
    fun MraidAdError.toBannerError(): MraidAdError =
        when (this) {
            // Mirror of toFullscreenError: generic and fullscreen webview errors map to the banner
            // variants, the internal timeout is kept, and banner errors and
            // MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR come back unchanged; this when is
            // also exhaustive without an else.
            MraidAdError.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            MraidAdError.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> {
                MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            }

            MraidAdError.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidAdError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            MraidAdError.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidAdError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            MraidAdError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidAdError.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> {
                MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
            }

            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> {
                MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
            }

            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> {
                MraidAdError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
            }

            MraidAdError.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidAdError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
            MraidAdError.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR,
            MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
            MraidAdError.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
            MraidAdError.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
            MraidAdError.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
            -> this
        }


    /** Builds a span */
    @JvmStatic
    fun buildSpannableString(string: AnnotatedText, density: Density, fontFamilyResolver: FontFamilyResolver): SpannableString {
        // The result covers the same characters as the annotated text. Each span style range gets
        // color, size, typeface, decoration, scale, locale and background spans as present, then
        // each VerbatimTts annotation overlapping the text gets a TtsSpan. Spans are set with
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a range edge is not covered.
        val text = string.text
        val annotatedString = SpannableString(text)

        val annotations = string.spanStyles

        //  Set all the span requests
        var i = 0
        val size: Int = annotations.size
        while (i < size) {
            val styleRange = annotations[i] as AnnotatedRange
            val spanStyle = styleRange.item as SpanStyleData

            //  Set the foreground color
            val foregroundColor = spanStyle.foreground.color()
            var foreground = spanStyle.foreground
            if (!ColorOps.equalsColor(foregroundColor, foreground.color())) {
                foreground = ForegroundStyles.from(foregroundColor)
            }
            val color = foreground.color()
            val start = styleRange.start
            val end = styleRange.end
            // Color and font size are passed to SpanHelpers for every range, whatever their
            // values.
            SpanHelpers.setColor(
                annotatedString, color, start, end
            )
            //  Set the font size
            SpanHelpers.setFontSize(
                annotatedString,
                spanStyle.fontSize,
                density,
                start,
                end
            )

            //  Set the typeface style
            val fontWeight = spanStyle.fontWeight
            val fontStyle = spanStyle.fontStyle
            if (fontWeight != null || fontStyle != null) {
                // A style with only fontStyle still gets a StyleSpan, using FontWeight.NORMAL, and
                // a null fontStyle counts as 0.
                val weight = fontWeight ?: FontWeight.NORMAL
                val style = if (fontStyle != null) {
                    fontStyle.value
                } else {
                    0
                }
                annotatedString.setSpan(
                    android.text.style.StyleSpan(
                        PlatformHelpers.typefaceStyle(
                            weight, style
                        )
                    ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            //  Set the text decoration
            val textDecoration = spanStyle.textDecoration
            if (textDecoration != null) {
                val mask = textDecoration.mask
                // (mask or 1) == mask tests that the value 1 is set; 1 adds an underline, 2 adds a
                // strikethrough, and mask 3 adds both.
                if ((mask or 1) == mask) {
                    annotatedString.setSpan(
                        android.text.style.UnderlineSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if ((mask or 2) == mask) {
                    annotatedString.setSpan(
                        android.text.style.StrikethroughSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            //  Set the horizontal scale
            val geometricTransform = spanStyle.geometricTransform
            if (geometricTransform != null) {
                annotatedString.setSpan(
                    android.text.style.ScaleXSpan(geometricTransform.scaleX),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            //  Set the locale
            val localeList = spanStyle.localeList
            if (localeList != null) {
                SpanHelpers.setLocale(
                    annotatedString,
                    LocaleSpans.INSTANCE.localeSpan(
                        localeList
                    ),
                    start,
                    end
                )
            }

            //  Set the background color
            SpanHelpers.setBackground(
                annotatedString,
                spanStyle.background,
                start,
                end
            )
            i++
        }

        //  Set the verbatim text-to-speech spans
        val textLength: Int = text.length
        val allAnnotations = string.annotations
        val verbatimRanges = ArrayList<AnnotatedRange>(allAnnotations.size)
        val annotationCount = allAnnotations.size
        for (index in 0 until annotationCount) {
            val range = allAnnotations[index] as AnnotatedRange
            // Only annotations whose item is VerbatimTts and whose range intersects 0 until the
            // text length are kept; they are collected first and get their spans in the second
            // loop.
            if (range.item is VerbatimTts && RangeOps.intersect(
                    0,
                    textLength,
                    range.start,
                    range.end
                )
            ) {
                verbatimRanges.add(range)
            }
        }
        var j = 0
        val verbatimCount = verbatimRanges.size
        while (j < verbatimCount) {
            val range = verbatimRanges[j]
            val verbatim = (range.item as VerbatimTts).verbatim
            // The TtsSpan asks speech output to read the range verbatim using the annotation's
            // string.
            val ttsSpan =
                android.text.style.TtsSpan
                    .VerbatimBuilder(verbatim)
                    .build()
            annotatedString.setSpan(
                ttsSpan,
                range.start,
                range.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            j++
        }

        return annotatedString
    }

    /**
     * Returns true when the smallest vertical distance between consecutive samples is smaller than the
     * smallest horizontal distance.
     */
    @JvmStatic
    fun isSpacingConsistent(verticalOffsets: ArrayList<*>): Boolean {
        val size = verticalOffsets.size
        // Fewer than two samples count as consistent.
        if (size < 2) {
            return true
        }
        val diffs: List<Offset>
        // After the early return there are at least two samples, so this branch always runs and
        // diffs gets size - 1 entries; the emptyList and the exception below are not reached.
        if (verticalOffsets.size != 0 && verticalOffsets.size != 1) {
            val result = ArrayList<Offset>()
            diffs = result
            var previous = verticalOffsets[0]
            val lastIndex = verticalOffsets.lastIndex
            var index = 0
            while (index < lastIndex) {
                index++
                val next = verticalOffsets[index]
                val current = next as PointerSample
                val previousSample = previous as PointerSample
                // Each entry packs the absolute X and absolute Y distance between one sample and
                // the next: samples at (0,0), (3,1) and (5,5) give (3,1) and (2,4).
                val packed = com.bumptech.glide.FocusAndPrefsHelpers.packOffset(
                    abs(
                        Offset.getX(previousSample.position().packedValue()) -
                                Offset.getX(current.position().packedValue())
                    ),
                    abs(
                        Offset.getY(previousSample.position().packedValue()) -
                                Offset.getY(current.position().packedValue())
                    )
                )
                result.add(Offset(packed))
                previous = next
            }
        } else {
            diffs = emptyList()
        }
        val minimumDiff: Long
        if (diffs.size == 1) {
            minimumDiff = diffs.first().packedValue
        } else {
            if (diffs.isEmpty()) {
                throw UnsupportedOperationException("Empty collection can't be reduced.")
            }
            var accumulator = diffs.first()
            // The differences are folded pairwise with Offset.combine, and only the X and Y of the
            // folded value are compared afterwards.
            for (index in 1..diffs.lastIndex) {
                accumulator = Offset(Offset.combine(accumulator.packedValue, diffs[index].packedValue))
            }
            minimumDiff = accumulator.packedValue
        }
        val minimumDiffHorizontal: Float = Offset.getX(minimumDiff)
        // Returns true only when Y is strictly smaller than X; equal values give false.
        return Offset.getY(minimumDiff) < minimumDiffHorizontal
    }

    @JvmStatic
    fun convertTimeValue(duration: Long, sourceUnit: DurationUnit, destUnit: DurationUnit): Long =
        destUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

    /** Creates constraints with zero minima; bits 2 and 8 of [mask] make the matching maximum unbounded. */
    @JvmStatic
    fun boundedConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long {
        // Example: maxWidth 100, maxHeight 200 and mask 10 give 0..Int.MAX_VALUE in both
        // dimensions; mask 0 gives 0..100 and 0..200. A negative maximum whose bit is not set
        // fails createConstraints' checks.
        return createConstraints(
            0,
            if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
            0,
            if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
        )
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first calls open the
     * preferences and create the editor only once; later calls return at the first check.
     */
    @JvmStatic
    fun ensurePrefsEditor() {
        if (prefsEditor != null) {
            return
        }
        synchronized(CommonUtils::class.java) {
            if (prefsEditor == null) {
                // Opens preferences named one_track_pub_sub with mode 0, which is
                // Context.MODE_PRIVATE, from SharedUtils.getContext().
                val preferences = SharedUtils.getContext().getSharedPreferences("one_track_pub_sub", 0)
                prefs = preferences
                prefsEditor = preferences.edit()
            }
        }
    }

    /**
     * day is a time in milliseconds rounded down to whole UTC days, so 86400000 and 172799999 both
     * give folder 1, the same folder trackProcessEvent and loadAnrTraces use for that day.
     */
    @JvmStatic
    fun getTrackFolder(day: Long): File {
        return File(
            FocusAndFileHelpers.apmDir(ApmRuntime.appContext),
            "apmps/ProcessTrack/" + (day - day % 86400000L) / 86400000L
        )
    }

    /**
     * Each name and every one of its values are URL-decoded with UrlCodec.decodeComponent, names
     * and values with different arguments; a name whose getAll returns null is added with an empty
     * list.
     */
    @JvmStatic
    fun decodeParameters(parameters: ValuesBuilder): Parameters {
        val builder = ParameterBuilders.create()
        for (name in parameters.names()) {
            val values = parameters.getAll(name) ?: emptyList()
            val decodedName = UrlCodec.decodeComponent(0, 0, name, 15, false)
            val decodedValues = values.map { UrlCodec.decodeComponent(0, 0, it, 11, true) }
            builder.appendAll(decodedName, decodedValues)
        }
        return ParametersImpl(true, builder.values)
    }

    /** Clamps [value] to 0..255 without branching. */
    @JvmStatic
    fun clampColor(value: Int): Int {
        // Negative inputs are zeroed by the first mask before 255 is subtracted; the second mask
        // keeps the difference only when it is negative. Traces: -5 gives 0 - 255 = -255, then
        // -255 + 255 = 0; 300 gives 45, masked to 0, then 255; 100 gives -155, kept, then 100.
        val shifted = (value and (value shr 31).inv()) - 255
        return (shifted and (shifted shr 31)) + 255
    }

    @JvmStatic
    fun putPrefString(key: String, value: String) {
        ensurePrefsEditor()
        // apply updates the in-memory values and writes to disk in the background without waiting,
        // as SharedPreferences defines; every call goes through the single editor created by
        // ensurePrefsEditor.
        prefsEditor!!.putString(key, value).apply()
    }

    /**
     * Composable that keeps a remembered list of visible states and a map from each state to its
     * content, and emits one keyed group per visible state inside one layout node. Once the
     * transition has settled, states the remembered TransitionLambdas predicate matches are
     * removed; when the target has no map entry it is added to or written back into the list and
     * the map is rebuilt for every visible state. The node uses a top-start box measure policy,
     * the current density and layout direction, and the modifier's materializer.
     */
    @JvmStatic
    fun crossfadeTransition(
        transition: Transition,
        modifier: Modifier?,
        animationSpec: FiniteAnimationSpec?,
        contentKey: ((Any?) -> Any?)?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(679005231)
        // For transition, modifier and content, bits the caller left at 0 are filled by asking the
        // composer, as in the other composables here.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.changed(transition)) 4 else 2)
        } else {
            changed
        }
        // 0xc00 is always ORed in for the contentKey slot, which is never compared with the
        // composer.
        val dirty2 = (if ((changed and 0x70) == 0) {
            dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        } else {
            dirty
        }) or 0xc00
        val dirty3 = if ((changed and 0xe000) == 0) {
            dirty2 or (if (composerImpl.changed(content)) 16384 else 8192)
        } else {
            dirty2
        }
        // The map and the keyed groups below use the state values themselves as keys; this lambda
        // is only handed to the restart block.
        val keyLambda = IdentityKeyLambda.INSTANCE
        composerImpl.startReplaceableGroup(-492369756)
        var rememberedList = composerImpl.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        // On first composition the list starts with the transition's current state, so that
        // state's content is shown before any target change.
        if (rememberedList === empty) {
            val stateList = Effects.mutableStateList()
            rememberedList = stateList
            stateList.add(transition.getCurrentState())
            composerImpl.updateRememberedValue(rememberedList)
        }
        composerImpl.end(false)
        val currentlyVisible = rememberedList as StateList
        composerImpl.startReplaceableGroup(-492369756)
        var rememberedMap = composerImpl.rememberedValue()
        if (rememberedMap === empty) {
            rememberedMap = LinkedHashMap<Any?, Any?>()
            composerImpl.updateRememberedValue(rememberedMap)
        }
        composerImpl.end(false)
        val contentMap = rememberedMap as MutableMap<Any?, Any?>
        composerImpl.startReplaceableGroup(-1621449801)
        val currentState = transition.getCurrentState()
        val targetState = transition.targetStateHolder
        // Pruning runs only once the transition has settled, that is current equals target, and
        // the list is not already just that target.
        if (currentState == targetState.value &&
            (currentlyVisible.size != 1 || currentlyVisible[0] != targetState.value)
        ) {
            composerImpl.startReplaceableGroup(1157296644)
            val invalid = composerImpl.changed(transition)
            var rememberedPredicate = composerImpl.rememberedValue()
            if (invalid || rememberedPredicate === empty) {
                rememberedPredicate = TransitionLambdas(transition, 1)
                composerImpl.updateRememberedValue(rememberedPredicate)
            }
            composerImpl.end(false)
            val predicate = rememberedPredicate as (Any?) -> Any?
            // Remove every visible state the predicate matches
            if (currentlyVisible !is RandomAccess) {
                val iterator = currentlyVisible.listIterator() as StateListIterator
                while (iterator.hasNext()) {
                    if (predicate(iterator.next()) as Boolean) {
                        iterator.remove()
                    }
                }
            } else {
                val lastIndex = currentlyVisible.lastIndex
                // The RandomAccess branch compacts in place: kept elements move to the front at
                // writeIndex, then the tail is removed from the end down to writeIndex. Example:
                // [A, B, C] with A and C matched copies B to index 0, ends with writeIndex 1, and
                // removes indices 2 and 1 to give [B].
                var writeIndex = 0
                if (lastIndex >= 0) {
                    var readIndex = 0
                    while (true) {
                        val element = currentlyVisible[readIndex]
                        if (!(predicate(element) as Boolean)) {
                            if (writeIndex != readIndex) {
                                currentlyVisible[writeIndex] = element
                            }
                            writeIndex++
                        }
                        if (readIndex == lastIndex) {
                            break
                        }
                        readIndex++
                    }
                }
                if (writeIndex < currentlyVisible.size) {
                    var removeIndex = currentlyVisible.lastIndex
                    if (writeIndex <= removeIndex) {
                        while (true) {
                            currentlyVisible.removeAt(removeIndex)
                            if (removeIndex == writeIndex) {
                                break
                            }
                            removeIndex--
                        }
                    }
                }
            }
            // Clearing the map makes the containsKey check below fail, so content lambdas are
            // rebuilt for the pruned list.
            contentMap.clear()
        }
        composerImpl.end(false)
        // Example: visible [A] with target B absent from the map appends B to give [A, B]; a
        // target already in the list is written back at its own index, so the order is unchanged.
        if (!contentMap.containsKey(targetState.value)) {
            val iterator = currentlyVisible.listIterator() as StateListIterator
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next() == targetState.value) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible[index] = targetState.value
            }
            contentMap.clear()
            val size = currentlyVisible.size
            // Every visible state gets a fresh lambda capturing transition, dirty3, animationSpec,
            // its own state and content, so all entries are replaced whenever the map is rebuilt.
            for (i in 0 until size) {
                val stateKey = currentlyVisible[i]
                contentMap[stateKey] = SharedUtils.composableLambda(
                    composerImpl,
                    -1426421288,
                    CrossfadeItemContent(transition, dirty3, animationSpec, stateKey, content)
                )
            }
        }
        composerImpl.startReplaceableGroup(-1990474327)
        val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.TOP_START, false, composerImpl)
        composerImpl.startReplaceableGroup(1376089335)
        val density = composerImpl.consume(UiLocals.DENSITY) as Density?
        val layoutDirection = composerImpl.consume(UiLocals.LAYOUT_DIRECTION) as LayoutDirection?
        val nodeFactory = NodeSetters.CONSTRUCTOR
        val materializer = SpanHelpers.materializerOf(modifier)
        // Emission stops with an exception when the composer's applier is not an Applier.
        if (composerImpl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        // A new node is created only while inserting; otherwise the node already in the
        // composition is reused and its measure policy, density and layout direction are passed
        // through updateNode.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.nodeExpected = false
        Effects.updateNode(NodeSetters.SET_MEASURE_POLICY, composerImpl, measurePolicy)
        Effects.updateNode(NodeSetters.SET_DENSITY, composerImpl, density)
        Effects.updateNode(NodeSetters.SET_LAYOUT_DIRECTION, composerImpl, layoutDirection)
        composerImpl.finishNodeSetup()
        LayoutNodeHelpers.invokeMaterializer(0, materializer, NodeUpdater(composerImpl), composerImpl, 2058660585)
        composerImpl.startReplaceableGroup(-1253629305)
        composerImpl.startReplaceableGroup(1930908853)
        val visibleCount = currentlyVisible.size
        // States are emitted in list order, each inside a group keyed by the state value.
        for (i in 0 until visibleCount) {
            val stateKey = currentlyVisible[i]
            composerImpl.startKeyedGroup(-450541954, stateKey, false, null)
            // A state without an entry in the map emits nothing.
            val itemContent = contentMap[stateKey] as ((Any?, Any?) -> Any?)?
            itemContent?.invoke(composerImpl, 0)
            composerImpl.end(false)
        }
        LayoutNodeHelpers.endNodeGroups(composerImpl, false, false, false, true)
        composerImpl.end(false)
        composerImpl.end(false)
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CrossfadeRestart(
                transition,
                modifier,
                animationSpec,
                keyLambda,
                content,
                changed,
                1
            )
        }
    }

    @JvmStatic
    fun createEnumEntries(entries: Array<Enum<*>>): EnumEntryList {
        return EnumEntryList(entries)
    }

    /**
     * Validates the four bounds and packs them through ConstraintsFactory.create; each violation
     * throws IllegalArgumentException. Example: (10, 5, 0, 0) fails with "maxWidth(5) must be >=
     * than minWidth(10)", and a negative minimum fails the third check. Int.MAX_VALUE is accepted
     * as a maximum and is what offsetConstraints and boundedConstraints use for an unbounded side.
     */
    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        require(maxWidth >= minWidth) {
            "maxWidth($maxWidth) must be >= than minWidth($minWidth)"
        }
        require(maxHeight >= minHeight) {
            "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
        }
        require(minWidth >= 0 && minHeight >= 0) {
            "minWidth($minWidth) and minHeight($minHeight) must be >= 0"
        }
        return ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight)
    }

    /**
     * Estimates the scroll offset from the number of items before the laid out ones and their measured size.
     */
    @JvmStatic
    fun estimateScrollOffset(
        state: RecyclerView.State,
        helper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lm: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        // Same empty-input guard as countItemsBetween and estimateScrollDistance.
        if ((lm.childCount == 0) || (state.itemCount == 0) || startChild == null || endChild == null
        ) {
            return 0
        }
        val minPosition = Math.min(lm.getPosition(startChild), lm.getPosition(endChild))
        val maxPosition = Math.max(lm.getPosition(startChild), lm.getPosition(endChild))
        // Items before the laid-out window: without reverseLayout it is the smallest position,
        // with it the number of items after the largest. With 100 items and views at 10..14 that
        // is 10, or 100 - 14 - 1 = 85 when reversed.
        val itemsBefore = if (reverseLayout) {
            Math.max(0, state.itemCount - maxPosition - 1)
        } else {
            Math.max(0, minPosition)
        }
        // Without smooth scrolling the offset is a count of items, not pixels.
        if (!smoothScrollbarEnabled) {
            return itemsBefore
        }
        val laidOutArea = abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
        val itemRange = abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1
        val avgSizePerRow = laidOutArea.toFloat() / itemRange
        // Example: 500 px over 5 positions is 100 px per item; 10 items before and a start view 30
        // px above the padding start give 10 * 100 + 30 = 1030.
        return Math.round(
            itemsBefore * avgSizePerRow + (helper.startAfterPadding - helper.getDecoratedStart(startChild))
        )
    }
}
