/*
 * Keeps horizontal drags away from ancestors when the shared prevEnabled or nextEnabled flag
 * switches off that direction, and calls the listener's refreshNovelData instead. In every other
 * case it lets ancestors intercept.
 */
package com.example.syvanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.ui.carousel.ScrollDataListener

class NovelScorllVp : FrameLayout {

    private var downX: Float = 0.0f
    private var dataListener: ScrollDataListener?=null

    constructor(context: Context) : super(context) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null


    /**
     * Shared by all instances; false blocks the matching drag direction.
     */
    companion object {
        var prevEnabled = true
        var nextEnabled = true
    }




    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val deltaX = e.x - downX

                // From downX 100 to x 140, deltaX is 40; with prevEnabled false the listener is
                // called on every such move event, not once per drag.
                if (!prevEnabled&&deltaX>0){
                    dataListener?.refreshNovelData()
                    parent.requestDisallowInterceptTouchEvent(true)
                }else if (!nextEnabled&&deltaX<0){
                    dataListener?.refreshNovelData()
                    parent.requestDisallowInterceptTouchEvent(true)
                }else{
                    // A deltaX of zero also lands here and releases the ancestors.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }


        return super.onInterceptTouchEvent(e)
    }

    /**
     * Passing null stops the refresh calls, since they go through a safe call.
     */
    fun setDataLisenr(lisenrdata: ScrollDataListener?){
        dataListener=lisenrdata
    }
}
