/*
 * Removes bracket characters from a string and styles the text that sat between them, either with
 * a colour (optionally bold) or with an absolute size, and converts dp to pixels by display
 * density. Both span builders note each bracket's position in the stripped text, remove the
 * brackets, then apply one span per consecutive pair of positions.
 */
package com.example.syvanix.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.example.syvanix.function.MyApplication

object TextUtils {
    fun getSpannableString(
        string: String?,
        @ColorInt textColor: Int,
        isColorBold: Boolean = true,
        left: Char = '（', right: Char ='）'
    ): SpannableString {
        // Null or empty input gives an empty SpannableString instead of failing.
        if (string.isNullOrEmpty()) return SpannableString("")
        val charArray = string.toCharArray()
        val arr = IntArray(charArray.size)
        var n = 0
        // Record where each bracket falls in the text once the brackets are removed
        for ((i, c) in charArray.withIndex()) {
            if (c == left || c == right) {
                arr[n] = i - n
                n++
            }
        }
        val text = string.replace(left.toString(), "").replace(right.toString(), "")
        val spannableString = SpannableString(text)
        // An odd bracket count means an unmatched bracket, so the stripped text is returned with
        // no spans.
        if (n % 2 == 1) return spannableString
        var i = 0
        // Positions pair in order of appearance, whichever bracket each is: for "a（bc）d", arr
        // holds 1 and 3, so the span covers "bc" in "abcd".
        while (i < n) {
            try {
                spannableString.setSpan(
                    ForegroundColorSpan(textColor),
                    arr[i],
                    arr[i + 1],
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (isColorBold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), arr[i],
                        arr[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // A failing setSpan ends the loop, but spans already applied are kept.
                e.printStackTrace()
                break
            }
            i = i + 2
        }
        return spannableString
    }


    /**
     * Looks up the string resource through the application object MyApplication.instacn.
     */
    fun getText(@StringRes str: Int): String {
        return MyApplication.instacn.getString(str)
    }




    fun getSpannableString(
        string: String?,
        size: Float
    ): SpannableString {
        if (string.isNullOrEmpty()) return SpannableString("")
        val charArray = string.toCharArray()
        val arr = IntArray(charArray.size)
        var n = 0
        for ((i, c) in charArray.withIndex()) {
            if (c == '（' || c == '）') {
                arr[n] = i - n
                n++
            }
        }
        val text = string.replace("（", "").replace("）", "")
        val spannableString = SpannableString(text)
        // Same odd-count rule as the colour overload, but this overload always uses full-width
        // brackets.
        if (n % 2 == 1) return spannableString
        var i = 0
        while (i < n) {
            try {

                // AbsoluteSizeSpan with a single int takes pixels, so the dp size is converted
                // first.
                spannableString.setSpan(
                    AbsoluteSizeSpan(dp2px(size)), arr[i],
                    arr[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
            i = i + 2
        }
        return spannableString
    }
    fun dp2px(dpValue: Float): Int {
        val scale = MyApplication.instacn.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

}
