// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package app.util.common

import android.content.Context
import android.util.Log
import composelambdas.ComposableLambda
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import serialmodule.SerializersModule

/** Helpers that the merged classes share: the app context, logging, clamping, serializer lookup. */
object SharedUtils {
    @JvmField
    var appContext: Context? = null

    /** The cached app context, else the running application's. */
    @JvmStatic
    fun getContext(): Context = appContext
        ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        ?: throw IllegalStateException("No application context was set")

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /** A composable lambda remembered by [key] in [composer]. */
    @JvmStatic
    fun composableLambda(composer: runtime.Composer, key: Int, block: Any?): ComposableLambda = ComposableLambda(key, block)

    @JvmStatic
    fun serializerOrNull(kClass: KClass<*>): KSerializer<*>? = kotlinx.serialization.serializerOrNull(kClass.java)

    /** The serializers of [types], or null when one is missing and [failOnMissing] is false. */
    @JvmStatic
    fun serializersForParameters(module: SerializersModule, types: List<KType>, failOnMissing: Boolean): List<KSerializer<*>>? =
        types.map {
            if (failOnMissing) kotlinx.serialization.serializer(it)
            else kotlinx.serialization.serializerOrNull(it) ?: return null
        }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @JvmStatic
    fun parametrizedSerializerOrNull(kClass: KClass<*>, arguments: List<KSerializer<*>>, elementClassifier: () -> Any?): KSerializer<*>? =
        try {
            kotlinx.serialization.serializer(kClass, arguments, false)
        } catch (e: Exception) {
            null
        }
}
