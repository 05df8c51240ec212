/*
 * Stateless static helpers that join values into strings in fixed argument orders, append to
 * StringBuilders owned by the caller, derive Int hash values, log warnings through the media3 Log,
 * and wrap the BillingResult and Bundle builders. Each function is @JvmStatic, so Java callers
 * reach it without going through the object instance. The object holds no fields. The
 * StringBuilder helpers change only the builder they are given and return its whole contents, so
 * repeated calls on one builder build up text.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util

import android.os.Bundle
import app.rendering.ComposableRenderer
import app.result.ResultUtils
import com.android.billingclient.api.BillingResult
import androidx.media3.common.util.Log
import java.io.File
import kotlin.KotlinNothingValueException as AdPlacement
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.CompositeElementEncoder

object CommonHelpers {

    @JvmStatic
    fun newBillingResult(responseCode: Int, debugMessage: String): BillingResult {
        val builder = BillingResult.newBuilder()
        builder.setResponseCode(responseCode)
        builder.setDebugMessage(debugMessage)
        return builder.build()
    }

    @JvmStatic
    fun concatIntString(i: Int, str: String): String {
        return str + i
    }

    @JvmStatic
    fun feedAllInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
        // Values reach ComposableRenderer.feedInt in argument order, a first and e last.
        ComposableRenderer.feedInt(a)
        ComposableRenderer.feedInt(b)
        ComposableRenderer.feedInt(c)
        ComposableRenderer.feedInt(d)
        ComposableRenderer.feedInt(e)
    }

    @JvmStatic
    fun encodeElement(
        encoder: CompositeElementEncoder,
        encodeExtra: String,
        descriptor: SerialDescriptor,
        outputString: String,
        baseValue: SerialDescriptor
    ): Boolean {
        // The result comes only from the encoder's shouldEncodeElementDefault check on baseValue.
        return encoder.shouldEncodeElementDefault(baseValue)
    }

    @JvmStatic
    fun concatFile(file: File, str: String): String {
        // The File is joined through its toString, which is its path, so concatFile(File("a/b"),
        // "p=") gives "p=a/b".
        return str + file
    }

    @JvmStatic
    fun logWarningWithInt(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }

    @JvmStatic
    fun logWarningText(base: String, value: String, tag: String) {
        Log.w(tag, base + value)
    }

    @JvmStatic
    fun formatFiveParts(a: Int, b: Int, d: String, c: String, multiplier: String): String {
        // Parts are joined as d, a, c, b, multiplier: a=1, b=2, d="x", c="y", multiplier="z" gives
        // "x1y2z".
        return d + a + c + b + multiplier
    }

    @JvmStatic
    fun createBundle(key: String, value: String): Bundle {
        return Bundle().apply { putString(key, value) }
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return a + b + c
    }

    @JvmStatic
    fun requireNonNullInstance(obj: Any?): AdPlacement {
        // ensureNotNull runs on obj before the new AdPlacement is created, so its check always
        // happens first.
        ResultUtils.ensureNotNull(obj)
        return AdPlacement()
    }

    @JvmStatic
    fun concatIntStrStr(str1: Int, str2: String, str3: String): String {
        // The Int goes between the two strings: (7, "a", "b") gives "a7b".
        return str2 + str1 + str3
    }

    @JvmStatic
    fun appendIntAndString(value: Int, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    fun listFromEnd(index: Int, list: List<*>): Any? {
        // The index counts back from the end: for a list of size 5, index 1 gives the last element
        // and index 2 gives element 3. Index 0 or any index above the size throws
        // IndexOutOfBoundsException.
        return list[list.size - index]
    }

    @JvmStatic
    fun combineHash(multiplier: Int, add: Int, prime: Int, seed: Int): Int {
        // Int arithmetic wraps on overflow. For example, multiplier 3, add 4, prime 5 and seed 2
        // give (12 + 5) * 2 = 34.
        return (multiplier * add + prime) * seed
    }

    @JvmStatic
    fun concatIntStrInt(intVal: Int, afterStr: Int, prefix: String, mid: String): String {
        return prefix + intVal + mid + afterStr
    }

    @JvmStatic
    fun appendStringChar(builder: StringBuilder, text: String, value: Char): String {
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun concatCharStr(charArg: Char, suffix: String, prefix: String): String {
        // The output order is suffix, then prefix, then the char: ('!', "a", "b") gives "ab!".
        return suffix + prefix + charArg
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String): String {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
        return builder.toString()
    }

    @JvmStatic
    fun lengthPlusInts(base: Int, total: Int, value: String): Int {
        return value.length + base + total
    }

    @JvmStatic
    fun substringTrimmed(base: Int, begin: Int, value: String): String {
        // base trims characters from the end and begin from the front: "abcdef" with begin 1 and
        // base 2 gives "bcd". If begin is past length - base, the call throws
        // StringIndexOutOfBoundsException.
        return value.substring(begin, value.length - base)
    }

    @JvmStatic
    fun newBuilderIntStr(intVal: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).apply {
            append(intVal)
            append(suffix)
        }
    }

    @JvmStatic
    fun appendTwo(builder: StringBuilder, text1: String, text2: String): String {
        builder.append(text1)
        builder.append(text2)
        return builder.toString()
    }

    @JvmStatic
    fun appendLongAndString(value: Long, text: String, builder: StringBuilder): String {
        builder.append(value)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    fun hashList(modifier: Int, multiplier: Int, list: List<Any>): Int {
        // The list's content-based hashCode is shifted by modifier and then scaled by multiplier,
        // wrapping on overflow.
        return (list.hashCode() + modifier) * multiplier
    }

    @JvmStatic
    fun hashLong(modifier: Int, multiplier: Int, value: Long): Int {
        // Long.hashCode XORs the high and low 32 bits, so value 5 hashes to 5; with modifier 1 and
        // multiplier 31 the result is 186.
        return (java.lang.Long.hashCode(value) + modifier) * multiplier
    }

    @JvmStatic
    fun throwClassCast(obj: Any?) {
        // This throws on every call, whatever obj is, so the function never returns normally.
        throw ClassCastException()
    }

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, text1: String, text2: String): String = appendTwo(builder, text1, text2)

    @JvmStatic
    fun concat(a: String, b: String, c: String): String = concatThree(a, b, c)
}
