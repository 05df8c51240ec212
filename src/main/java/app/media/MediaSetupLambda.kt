/*
 * Bundles several unrelated zero-argument callbacks into one function type. The constructor
 * captures an integer selector and two untyped values, and invoke casts those values to whatever
 * the chosen branch needs, then runs it. Branches schedule a unique background worker, build
 * kotlinx.serialization descriptors, map JSON element names to element indices, cut the path out
 * of a URL string, cancel a job, attach or detach view listeners, forward an initialization
 * status, and assemble a result object from nested lists. Branches share no state. A kind paired
 * with values of the wrong types fails with ClassCastException only when invoke runs.
 */
package app.media

import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.example.syvanix.utils.notify.media.MediaTimingWorker
import com.moloco.sdk.internal.IIIHIIHHHI_2
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HIHIHIHHIIHIH
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HIIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HIIIIH_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IHHHIIHH_2

import descriptors.EnumSerialDescriptor
import functions.SwitchingLambda
import naming.SerialDescriptorHelper
import net.ParsedUrl
import serializers.MergedSerializer
import tasks.JobHolder
import views.AttachStateListener

import java.util.concurrent.TimeUnit

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

// Runs one of several small callbacks, chosen by [kind], on the two captured values.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class MediaSetupLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    /**
     * The secondary constructor always selects branch 2 with the serial name "kotlin.Unit", so
     * invoking the instance builds an OBJECT descriptor for the given serializer.
     */
    constructor(serializer: MergedSerializer) : this(2, "kotlin.Unit", serializer)

    /**
     * The suppression covers casts to function types and to Array<Enum<*>>, whose type arguments
     * are erased, so only the raw type is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0..11, negatives included, falls through to the else branch.
        when (kind) {
            0 -> {
                val context = receiver as Context
                // The worker runs once, no earlier than 15 minutes after it is enqueued, and needs
                // no network.
                val workRequest = OneTimeWorkRequest.Builder(MediaTimingWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .build()
                    )
                    .setInitialDelay(15, TimeUnit.MINUTES)
                    .build()

                // With a unique name and KEEP, a request is dropped while work under
                // "MediaManager" is still pending or running. The continuation in argument still
                // runs in either case.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork("MediaManager", ExistingWorkPolicy.KEEP, workRequest)

                (argument as () -> Any?).invoke()
                return Unit
            }
            1 -> {
                val serializer = receiver as MergedSerializer
                // A descriptor already set on the serializer wins. Only when it is null is an enum
                // descriptor built from the serializer's values, named by argument.
                var descriptor = serializer.overriddenDescriptor as SerialDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumSerialDescriptor(argument as String, values.size)
                    descriptor = enumDescriptor
                    // Elements are added in the order of values, so element index i corresponds to
                    // values[i].
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                // The built descriptor is not written back to the serializer here, so every call
                // that finds no override builds a new one.
                return descriptor
            }
            2 -> {
                val typeParameters = arrayOf<SerialDescriptor>()
                val builder = SwitchingLambda(argument as MergedSerializer, 11)
                return buildSerialDescriptor(
                    receiver as String,
                    StructureKind.OBJECT,
                    *typeParameters,
                    builder = builder
                )
            }
            3 -> {
                // A LinkedHashMap keeps insertion order: an element's aliases come before its own
                // name, and element 0 comes before element 1.
                val names = LinkedHashMap<String, Int>()
                val json = argument as Json
                val descriptor = receiver as SerialDescriptor
                // Aliases and element names are lowercased only when case-insensitive enum
                // decoding is on and the descriptor is an enum. Otherwise a resolved naming
                // strategy supplies each element's name, and with none only @JsonNames aliases
                // go into the map.
                val lowercaseNames =
                    json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                // The result may be null, which is the no-strategy case handled below.
                val strategy = SerialDescriptorHelper.resolveNamingStrategy(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    if (jsonNames != null) {
                        for (alias in jsonNames.names) {
                            // For example, element 0 with @JsonNames("a", "b") and a strategy that
                            // returns "foo_bar" for "fooBar" yields {"a"=0, "b"=0, "foo_bar"=0}.
                            val key = if (lowercaseNames) alias.lowercase() else alias
                            SerialDescriptorHelper.putElementName(names, descriptor, key, index)
                        }
                    }
                    val elementName = if (lowercaseNames) {
                        descriptor.getElementName(index).lowercase()
                    } else if (strategy != null) {
                        strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    } else {
                        null
                    }
                    if (elementName != null) {
                        SerialDescriptorHelper.putElementName(names, descriptor, elementName, index)
                    }
                }
                // A shared empty map is returned when nothing was added, for example when the
                // descriptor has no elements, or has no aliases and no strategy.
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            4 -> {
                // An empty receiver list yields "" without reading the URL at all.
                val empty = (receiver as List<*>).isEmpty()
                var path = ""
                if (!empty) {
                    val url = argument as ParsedUrl
                    val start = url.urlString.indexOf('/', url.protocol.name.length + 3)
                    if (start != -1) {
                        val urlString = url.urlString
                        val end = urlString.indexOfAny(charArrayOf('?', '#'), start)
                        path = if (end == -1) {
                            urlString.substring(start)
                        } else {
                            urlString.substring(start, end)
                        }
                    }
                }
                return path
            }
            5 -> {
                (receiver as JobHolder).job?.cancel(null)
                (argument as () -> Any?).invoke()
                return Unit
            }
            6 -> {
                val view = receiver as View
                val helper = argument as IIIHIIHHHI_2
                // An attached view gets the helper call immediately. Otherwise the work goes to a
                // listener added to the view, so nothing runs for the helper in this call.
                if (ViewCompat.isAttachedToWindow(view)) {
                    IIIHIIHHHI_2.IHIHHHIH(helper, view)
                } else {
                    view.addOnAttachStateChangeListener(
                        com.moloco.sdk.internal.IIHIHIIH_2(view, helper, view)
                    )
                }
                return Unit
            }
            7 -> {
                (receiver as MolocoInitializationListener).onMolocoInitializationStatus(argument as MolocoInitStatus)
                return Unit
            }
            8 -> {
                (receiver as View).removeOnAttachStateChangeListener(argument as AttachStateListener)
                return Unit
            }
            9 -> {
                (receiver as androidx.lifecycle.IHIIHIHHIH_2).IIHIHIIH(argument as androidx.lifecycle.HHHIHIHIHHH_2)
                return Unit
            }
            10 -> {
                val template =
                    argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.TemplateAd
                val dependency = template.dependency
                val renderer: b_2 = template.renderer
                // Builds the loader from the receiver string together with the template's
                // dependency and renderer.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.IIHIHIIH_2(
                    receiver as String,
                    dependency,
                    renderer
                )
            }
            11 -> {
                (receiver as (String) -> Any?).invoke(argument as String)
                return Unit
            }
            else -> {
                // Flattens a list of groups. Across all groups, HIIIIH_2 creatives feed the flat
                // items list and the two extras lists. Within each group, their HHHHI values and
                // the IHIHHHIH values of HHHI_2 creatives go into parallel per-group lists.
                val items = ArrayList<Any?>()
                val firstExtras = ArrayList<Any?>()
                val secondExtras = ArrayList<Any?>()
                val groupedItems = ArrayList<Any?>()
                val groupedOthers = ArrayList<Any?>()
                // A null source or null groups leaves every list empty rather than producing null.
                val source = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.HHHI_2?
                if (source != null) {
                    val groups = source.IIHIHIIH
                    if (groups != null) {
                        for (group in groups) {
                            val groupItems = ArrayList<Any?>()
                            val groupOthers = ArrayList<Any?>()
                            val filtered = ArrayList<HIHIHIHHIIHIH>()
                            for (element in group as List<*>) {
                                val entry = element as HIHIHIHHIIHIH
                                // Only entries without a usable value are kept.
                                if (entry.IIIHIIHHHI.isNullOrBlank()) {
                                    filtered.add(entry)
                                }
                            }
                            for (entry in filtered) {
                                val creative: IHHHIIHH_2 = entry.HIIHHHIHHIIHH
                                if (creative is HIIIIH_2) {
                                    val details: HIIIH_2 = creative.IHIHHHIH
                                    items.addAll(details.IIIHIIHHHI)
                                    val extras = details.HIIHHHIHHIIHH
                                    if (extras != null) {
                                        firstExtras.addAll(extras.IIIIIHI)
                                        secondExtras.addAll(extras.IIHIHIIH)
                                    }
                                    groupItems.addAll(details.HHHHI)
                                    // Skips the check below, which only applies to creatives that
                                    // are not HIIIIH_2.
                                    continue
                                }
                                if (creative !is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.HHHI_2) {
                                    // A creative of neither handled type aborts the whole call,
                                    // discarding everything collected so far.
                                    throw NoWhenBranchMatchedException()
                                }
                                groupOthers.addAll(creative.IHIHHHIH)
                            }
                            // Both per-group lists are added even when empty, so groupedItems and
                            // groupedOthers stay index-aligned with the source groups.
                            groupedItems.add(groupItems)
                            groupedOthers.add(groupOthers)
                        }
                    }
                }
                // The first constructor argument is always null here. Only the two extras lists
                // gathered above are passed.
                val extras = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.IHIHHHIH_2(
                    null,
                    firstExtras,
                    secondExtras
                )
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.HIIIIH_2(
                    items,
                    extras,
                    groupedItems,
                    groupedOthers
                )
            }
        }
    }
}
