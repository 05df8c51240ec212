// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.PrivacySheetParams;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The controller of a rendered ad: its elements (by layer), its privacy sheet, its coroutine scope. */
public class h {
    /** The ad's privacy sheet. */
    public interface PrivacySheet {
        void a(PrivacySheetParams params);

        void a();

        void d();
    }

    /** Moves the ad's elements to other states. */
    public interface StateSwitcher {
        void a(String stateGroups);
    }

    /** The context that the controller's commands run in. */
    public interface ContextHolder {
        CoroutineContext b();
    }

    final List<Object> background = new ArrayList<>();
    final List<Object> content = new ArrayList<>();
    final List<Object> overlay = new ArrayList<>();
    Object root;
    PrivacySheet privacySheet;
    StateSwitcher stateSwitcher = stateGroups -> { };
    final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public PrivacySheet m() {
        return privacySheet;
    }

    public List<Object> i() {
        return background;
    }

    public List<Object> j() {
        return content;
    }

    public List<Object> l() {
        return overlay;
    }

    public static StateSwitcher e(h controller) {
        return controller.stateSwitcher;
    }

    public static CoroutineScope b(h controller, h owner) {
        return controller.scope;
    }

    public static Object b(h controller) {
        return controller.root;
    }

    public static ContextHolder a(h controller, h owner) {
        return () -> controller.scope.getCoroutineContext();
    }
}
