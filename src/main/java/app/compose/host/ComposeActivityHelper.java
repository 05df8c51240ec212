/*
 * Puts Compose content into an activity's window. When the content frame's first child is already
 * a ComposeView, that view is reused and only its content is swapped. Otherwise a new ComposeView
 * is built, the renderer, logger and delayed-task helpers are attached to the decor view when
 * missing, and the new view is set as the content view.
 */
package app.compose.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

import app.compose.content.ComposableContent;
import app.compose.render.ComposableRenderer;
import app.util.common.AppLogger;
import app.util.tasks.AdDelayedTask;

public abstract class ComposeActivityHelper {

    /**
     * Shows the content in the activity, reusing an existing ComposeView or adding a new one.
     */
    public static void setComposeContent(
            ComponentActivity componentActivity, ComposableContent composableContent) {
        // getChildAt(0) gives null on an empty content frame, which fails the instanceof test and
        // leads to a new view being built.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableContent);
            return;
        }
        ComposeView composeView2 = new ComposeView(componentActivity, null, 0, 6, null);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composableContent);
        View decorView = componentActivity.getWindow().getDecorView();
        // Registers the activity on the decor view wherever nothing is set yet
        if (ComposableRenderer.find(decorView) == null) {
            ComposableRenderer.attach(decorView, componentActivity);
        }
        if (AppLogger.find(decorView) == null) {
            AppLogger.attach(decorView, componentActivity);
        }
        if (AdDelayedTask.find(decorView) == null) {
            AdDelayedTask.attach(decorView, componentActivity);
        }

        componentActivity.setContentView(composeView2, wrapContentParams);
    }

    /**
     * -2 is WRAP_CONTENT, so both width and height wrap the content.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);
}
