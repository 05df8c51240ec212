/*
 * Lets a scrollable first child sit inside a ViewPager2. On each intercepted touch it finds the
 * nearest ancestor ViewPager2 and checks whether the child can scroll along the pager's
 * orientation. It then toggles requestDisallowInterceptTouchEvent on its parent, so either the
 * child or the pager takes the gesture. The down position is kept in lastTouchX and lastTouchY and
 * compared on every move.
 */
package com.example.syvanix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NestedScrollableHost extends FrameLayout {

    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * valid here.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public NestedScrollableHost(@NotNull Context context) {
        super(context);
    }

    public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Climbs the parents until it finds a ViewPager2 or the chain stops being View objects, and
     * returns null when no ancestor is a ViewPager2.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent v = this.getParent();
        ViewParent viewParent = v instanceof View ? v : null;
        while (true) {
            View view = (View) viewParent;
            if ((view == null) || (view instanceof ViewPager2)) {
                View v1 = view;
                return (ViewPager2) (v1 instanceof ViewPager2 ? v1 : null);
            }
            ViewParent v2 = viewParent.getParent();
            viewParent = v2 instanceof View ? v2 : null;
        }
    }

    /**
     * The sign is negated: a direction of -1, a finger moving left or up, asks canScroll…(1), that
     * is, whether content remains further right or below. Returns false with no child, and any
     * other orientation throws.
     */
    public final boolean canScrollInDirection(float direction, int orientation) {
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (getChild() != null) {
                return getChild().canScrollHorizontally(-(int) Math.signum(direction));
            }
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            if (getChild() != null) {
                return getChild().canScrollVertically(-(int) Math.signum(direction));
            }
        } else throw new IllegalArgumentException();
        return false;
    }

    public float lastTouchX, lastTouchY;

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        ViewPager2 parentViewPager = getParentViewPager();

        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();

            // When the child cannot scroll either way there is nothing to arbitrate, so default
            // handling applies.
            if (!canScrollInDirection(-1, orientation) &&
                    !canScrollInDirection(1, orientation)) {
                return super.onInterceptTouchEvent(ev);
            }

            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                // Claims the gesture for the child until a move reveals its direction.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - lastTouchX;
                float dy = ev.getY() - lastTouchY;
                boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                // Movement along the pager's axis is halved, which biases toward reading the
                // gesture as perpendicular. With a horizontal pager, dx 30 and dy 20 become 15 and
                // 20; 20 passes a slop of 16 and counts as vertical.
                float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
                float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // A gesture across the pager's axis lets the ancestors intercept again. A
                    // gesture along the axis stays with the child only while the child can still
                    // scroll that way.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        if (canScrollInDirection(isVpHorizontal ? dx : dy, orientation)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
