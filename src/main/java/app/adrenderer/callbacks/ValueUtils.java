/*
 * Static helpers that each do one small step: fold a value's hash into a running hash as (hash +
 * a) * b, append fixed sequences of strings and numbers to a StringBuilder, set spans on a
 * SpannableStringBuilder, register a receiver for one action, and do simple arithmetic. They share
 * no state, so any call order works; the helpers that take a builder append to it in argument
 * order.
 */
package app.adrenderer.callbacks;

import element.AttributeElement;

import util.Util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class ValueUtils {

    /**
     * Adds a to the map's hash, then multiplies by b: a map hash of 5 with a = 2 and b = 31 gives
     * (5 + 2) * 31 = 217. The other combineHash methods repeat this shape for other value types.
     */
    public static int combineHash(int a, int b, Map map) {
        return (map.hashCode() + a) * b;
    }
    
    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
    
    public static void putIntPair(int val1, int val2, String key1, String key2, HashMap map) {
        map.put(key1, val1);
        map.put(key2, val2);
    }
    
    public static void putIntegerAndInt(HashMap map, String key1, Integer val1, int val2, String key2) {
        map.put(key1, val1);
        map.put(key2, val2);
    }
    
    public static void appendSegments(StringBuilder sb, String s1, long val, String s2) {
        sb.append(s1);
        sb.append(val);
        sb.append(s2);
    }
    
    /**
     * Checks whether str occurs starting offset characters before the end of value: value
     * "abcdef", offset 3 and str "def" give true. An offset longer than value makes the start
     * negative, and String.startsWith then returns false.
     */
    public static boolean endsWithAt(int offset, String value, String str) {
        return value.startsWith(str, value.length() - offset);
    }
    
    public static String appendLongAndChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }
    
    public static void setStyleSpan(int val, SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new StyleSpan(val), start, end, flags);
    }
    
    public static void setUnderlineSpan(SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new UnderlineSpan(), start, end, flags);
    }
    
    public static String appendStringAndInt(int value, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(value);
        return sb.toString();
    }
    
    public static int combineHashString(int a, int b, String s) {
        return (s.hashCode() + a) * b;
    }
    
    public static String appendMapAndChar(StringBuilder sb, Map map, char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }
    
    public static void appendFour(StringBuilder sb, String p1, String p2, int val, String p3) {
        sb.append(p1);
        sb.append(p2);
        sb.append(val);
        sb.append(p3);
    }
    
    public static void appendInterleaved(int val1, int val2, String s1, String s2, StringBuilder sb) {
        sb.append(val1);
        sb.append(s1);
        sb.append(val2);
        sb.append(s2);
    }
    
    public static String concatFour(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }
    
    public static String appendThree(String p1, String p2, String p3, StringBuilder sb) {
        sb.append(p1);
        sb.append(p2);
        sb.append(p3);
        return sb.toString();
    }
    
    public static int combineHashBoolean(int a, int b, boolean bool) {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so true with a = 0 and b = 31
        // gives 38161.
        return (Boolean.hashCode(bool) + a) * b;
    }
    
    /**
     * Maps val linearly from a range starting at min: val 15, min 10, scale 2 and offset 100 give
     * (15 - 10) * 2 + 100 = 110.
     */
    public static float scaleOffset(float val, float min, float scale, float offset) {
        return (val - min) * scale + offset;
    }
    
    public static Intent registerReceiver(String action, Context context, BroadcastReceiver receiver) {
        // Android returns the first sticky broadcast matching the filter, or null if there is
        // none; the receiver stays registered until the caller unregisters it.
        return context.registerReceiver(receiver, new IntentFilter(action));
    }
    
    public static StringBuilder buildTwoIntString(int v1, int v2, String str1, String str2, String str3) {
        return new StringBuilder(str1).append(v1).append(str2).append(v2).append(str3);
    }
    
    public static int combineHashBytes(int a, int b, byte[] array) {
        return (Arrays.hashCode(array) + a) * b;
    }
    
    public static StringBuilder joinStrings(String p1, String p2, String p3, String p4, String p5) {
        return new StringBuilder(p1).append(p2).append(p3).append(p4).append(p5);
    }
    
    public static int combineHashInteger(int val, int b, int c) {
        return (Integer.hashCode(val) + b) * c;
    }
    
    public static int combineHashList(ImmutableList list, int a, int b) {
        return (list.hashCode() + a) * b;
    }
    
    /**
     * Hands the five values to Util2.writeInt one at a time, v1 first and v5 last.
     */
    public static void writeAllInts(int v1, int v2, int v3, int v4, int v5) {
        Util2.writeInt(v1);
        Util2.writeInt(v2);
        Util2.writeInt(v3);
        Util2.writeInt(v4);
        Util2.writeInt(v5);
    }
    
    public static StringBuilder concatTwo(String left, String right) {
        return new StringBuilder().append(left).append(right);
    }
    
    public static String appendIntAndChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }
    
    /**
     * Row-major position: row 2 of a 4-column grid at column 1 with offset 0 gives 2 * 4 + 1 + 0 =
     * 9.
     */
    public static int linearIndex(int row, int columns, int colIndex, int offset) {
        return row * columns + colIndex + offset;
    }
    
    public static int combineHashFloat(float val, int b, int c) {
        // Float.hashCode works on the float's bit pattern, so 0.0f and -0.0f hash differently.
        return (Float.hashCode(val) + b) * c;
    }
    
    public static void requireNull(AttributeElement obj) {
        // Throws ClassCastException for any non-null element, and returns quietly on null.
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
