/*
 * Gives ViewPager2 a stacked paging effect. Pages at or left of the centre keep their normal
 * position. Pages to the right are pulled back so they stay under the current page, sinking lower
 * on the Z axis as their offset grows.
 */
package com.example.syvanix.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2

//主页面的翻页效果
class MyPageTransformer : ViewPager2.PageTransformer {

    //放大范围可自定义
    val mScaleOffset = 200f
    //位移幅度可自定义
    val mTranslationOffset = 100f

    override fun transformPage(page: View, offset: Float) {
        when {
            offset <= 0.0f -> {
                page.translationX = 0.0f
                page.translationZ = 0.0f
            }
            else -> {
                // With a width of 1080 and an offset of 1, translationX is -1080, which cancels
                // the page's layout shift so it sits behind the current page.
                page.translationX = -page.width * offset
                page.translationZ = -offset
            }
        }
    }
}
