package com.example.syvanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class MyBigListNestedScrollView(contexts: Context, attrs: AttributeSet) :
    androidx.core.widget.NestedScrollView(contexts, attrs) {
    private var lastTouchY = 0f;
    private val touchSlop: Float

    init {
        touchSlop = ViewConfiguration.get(contexts).scaledTouchSlop.toFloat()
    }

    /**
     * An upward drag past touch slop, while needScrollParent() is true, goes straight to this
     * view's onTouchEvent and returns true. Children never see that move; the child is told the
     * gesture is cancelled instead, so it does not click on the up.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.action) {
                // rawY is in screen coordinates, so this view's own scrolling does not shift the
                // delta.
                MotionEvent.ACTION_DOWN -> {
                    // 记录初始按下的位置
                    lastTouchY = it.rawY
                }

                // The delta is taken from the down point, not the previous move, because
                // lastTouchY only changes on ACTION_DOWN.
                MotionEvent.ACTION_MOVE -> {
                    // 获取 Y 轴偏移量
                    val deltaY = it.rawY - lastTouchY
                    // 向上滑动超过 touchSlop 且需要时，由自身处理并消费事件
                    if (deltaY  <0&& abs(deltaY) >= touchSlop&&needScrollParent()) {
                        val cancel = MotionEvent.obtain(it).apply { action = MotionEvent.ACTION_CANCEL }
                        getChildAt(0)?.dispatchTouchEvent(cancel)
                        cancel.recycle()
                        onTouchEvent(it)
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    open fun setMaxSlideDis(dis: Float) {}

    var needSc: Boolean = true


    open fun setNeedScrB(ab: Boolean) {
        needSc = ab
    }

    open fun needScrollParent() = needSc

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 获取触摸事件的类型
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始按下的位置
                lastTouchY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算触摸点移动的距离
                val deltaY = ev.rawY - lastTouchY
                // 向上滑动超过 touchSlop 时不拦截，交给子 View 处理
                if (deltaY < 0 && abs(deltaY) >= touchSlop) {
                    return false
                }
            }
        }
        // 其余情况按默认方式处理
        return super.onInterceptTouchEvent(ev)
    }
}
