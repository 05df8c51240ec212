/*
 * Walks the app from the launcher through the language choice into each of the main screen's three
 * tabs, moving on by real touch events rather than performClick. tap scrolls a control into view
 * if a list or scroll view holds it, then sends a down/up pair at its centre through the root
 * view. It learns whether the click landed through a temporary accessibility delegate.
 * checkControls walks a window's view tree and asserts that each visible view with a click
 * listener has a size and lies inside the window, unless a scrolling ancestor can bring it there.
 * Both use place for window coordinates and inScroller for the scroller test.
 */
package com.example.syvanix.function

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.awaitShown
import app.home.freshProcess
import app.home.idle
import app.home.shownFeedPage
import app.home.startedScreen
import com.example.syvanix.R
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.function.video.HistoryActivity
import com.example.syvanix.function.video.SaveActivity
import com.example.syvanix.function.video.SearchActivity
import com.example.syvanix.http.startProviders
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The ways in from the first screen, followed by touch on a 360 x 740 dp phone: each tapped control is hit by a
 * touch at its centre, and on each screen every control that the code wires has a size and lies on the screen
 * (or in a list or scroll view that brings it there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {

    /**
     * This runs even when the test fails, so freshProcess follows every test.
     */
    @After
    fun endProcess() = freshProcess()

    @Test
    fun eachWayInFromTheStartIsReachedByTouch() {
        // The providers start before any activity is built.
        startProviders()
        val welcome = Robolectric.buildActivity(WelcomeActivity2::class.java).setup().get()
        // idle(20) lets the welcome screen's splash run to its end, so that the launcher has
        // started its next screen before startedScreen reads that intent.
        idle(20)
        val language = Robolectric.buildActivity(FIsrtLanguageActivity::class.java, startedScreen(welcome, FIsrtLanguageActivity::class.java)).setup().get()
        checkControls(language)
        // getChildAt counts only the rows that are laid out, so index 2 (the third row) needs at
        // least three rows on screen.
        tap(language.findViewById<RecyclerView>(R.id.langRc).getChildAt(2))
        tap(language.findViewById(R.id.type1))
        tap(language.findViewById(R.id.sure))
        // A dialog may be showing after the confirm. It is dismissed only if it is showing, so the
        // walk goes on whether or not one appeared.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        idle(5)

        val main = Robolectric.buildActivity(MainActivity::class.java, startedScreen(language, MainActivity::class.java)).setup().get()
        idle(5)
        checkControls(main)
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // openTab taps the tab's own view rather than selecting the tab in code, so the tab
        // strip's hit test is exercised. It then checks that the pager followed to the same index
        // and rechecks the controls that the new page brings.
        fun openTab(tab: Int) {
            tap(tabs.getTabAt(tab)!!.view)
            idle(2)
            assertEquals(tab, main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem)
            checkControls(main)
        }
        // The started intent is read from main, so the control must belong to main's window or to
        // one of its fragments. The new screen's controls are checked before it is returned.
        fun <T : Activity> opens(control: View, screen: Class<T>): T {
            tap(control)
            return Robolectric.buildActivity(screen, startedScreen(main, screen)).setup().get().also { checkControls(it) }
        }

        // Home: the catalogue types, the search and a drama
        openTab(0)
        // requireView throws if the home fragment has no view yet. openTab(0) has just made that
        // page current.
        val home = main.feedPagerAdapter!!.mainVideoFragment.requireView()
        tap(home.findViewById(R.id.type_all))
        // type_all opens a dialog. Its controls are checked on the dialog's own window before it
        // is dismissed.
        checkControls(ShadowDialog.getLatestDialog())
        ShadowDialog.getLatestDialog().dismiss()
        opens(home.findViewById(R.id.to_serc), SearchActivity::class.java)
        opens(home.findViewById<RecyclerView>(R.id.main_tj_rc).getChildAt(0), AlonePlayActivity::class.java)

        // For you: the drama's player and its episode sheet
        openTab(1)
        // shownFeedPage is null when no feed page is showing, hence the !!.
        val player = opens(shownFeedPage(main)!!.requireView().findViewById(R.id.xj), AlonePlayActivity::class.java)
        // the player page is made once the drama's detail has loaded
        tap(awaitShown { player.findViewById(R.id.xj) })
        checkControls(ShadowDialog.getLatestDialog())

        // Me: the VIP card's and each row's screen
        openTab(2)
        val me = main.feedPagerAdapter!!.otherFragment.requireView()
        opens(me.findViewById(R.id.card_layout), UserInfoActivity::class.java)
        opens(me.findViewById(R.id.yy_layout), LanguageActivity::class.java)
        opens(me.findViewById(R.id.ui_model), UiModleSetActivity::class.java)
        opens(me.findViewById(R.id.set_layout), AccSetActivity::class.java)
        opens(me.findViewById(R.id.more_layout), HistoryActivity::class.java)
        opens(me.findViewById(R.id.zj_layout), SaveActivity::class.java)
        // The assertion expects an ACTION_VIEW intent started from main, not one of the app's
        // screens.
        tap(me.findViewById(R.id.user_layout))
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    }

    /** Every shown control with a click listener under [screen]'s window has a size and lies on the screen. */
    private fun checkControls(screen: Activity) = checkControls(screen.window.decorView)

    /**
     * A dialog has its own window and decor view. window!! fails for a dialog without a window.
     */
    private fun checkControls(dialog: Dialog) = checkControls(dialog.window!!.decorView)

    /**
     * The window rectangle is the root's own size. At xhdpi (2x), 360 x 740 dp gives Rect(0, 0,
     * 720, 1480) px.
     */
    private fun checkControls(root: View) {
        idle(1)
        val window = Rect(0, 0, root.width, root.height)
        fun walk(view: View) {
            // A hidden or gone subtree is skipped as a whole, because none of its children can be
            // tapped.
            if (view.visibility != View.VISIBLE) return
            // Only views with a click listener count as controls. Long-click or touch listeners
            // alone are not seen by hasOnClickListeners.
            if (view.hasOnClickListeners()) {
                assertTrue("${name(view)} is 0 px", view.width > 0 && view.height > 0)
                // contains needs the whole rectangle inside the window, so a control cut off by
                // the edge fails unless a scroller holds it.
                assertTrue("${name(view)} is off the screen", inScroller(view) || window.contains(place(view)))
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    /** Touches [control] at its centre, as a finger does, and checks that the touch clicked it. */
    private fun tap(control: View) {
        idle(1)
        // isShown is true only when the view is attached and every ancestor is visible.
        assertTrue("${name(control)} is not shown", control.isShown && control.width > 0 && control.height > 0)
        val root = control.rootView
        // a control in a list or scroll view is scrolled to first, as a finger does
        if (inScroller(control)) control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
        idle(1)
        val place = place(control)
        // After scrolling, the whole control must lie in the window. Otherwise a centre touch
        // could miss it.
        assertTrue("${name(control)} is off the screen", Rect(0, 0, root.width, root.height).contains(place))
        var clicked = false
        // performClick sends TYPE_VIEW_CLICKED through the view's accessibility delegate, so
        // clicked turns true only if the touch clicked this very control. A touch that reaches
        // another view leaves it false. The earlier delegate is kept and put back afterwards.
        val before = control.accessibilityDelegate
        control.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) clicked = true
            }
        }
        // Down and up share one timestamp. This zero-length press is far below the long-press
        // timeout, so it counts as a tap.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // place is in window coordinates, which are also the decor root's coordinates, so the
            // centre can be sent to root unchanged.
            val event = MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // A View posts its click on ACTION_UP, so the looper must run before the delegate is
        // restored and the flag is read.
        idle(1)
        control.accessibilityDelegate = before
        assertTrue("a touch at the centre of ${name(control)} does not reach it", clicked)
    }

    /** [view]'s rectangle in its window. */
    private fun place(view: View): Rect {
        // getLocationInWindow fills in x and then y of the view's top-left corner.
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * The loop climbs while the parent is a View and stops at the window's root parent, which is
     * not one. ViewPager2 keeps its pages in an inner RecyclerView, so every control on a pager
     * page also counts as in a scroller.
     */
    private fun inScroller(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView) return true
            parent = parent.parent
        }
        return false
    }

    /**
     * Only a positive id is looked up as a resource name. A view without an id (View.NO_ID is -1)
     * is named by its class.
     */
    private fun name(view: View) =
        if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
}
