/*
 * Routes each emitted flow value to one of nine fixed handlers chosen by caseIndex, casting target
 * and the event to the types that case expects. If caseIndex and the target's type do not match,
 * the first cast fails with a ClassCastException. Every branch returns UnitValue.INSTANCE, except
 * case 0, which passes COROUTINE_SUSPENDED through from refresh so the caller suspends.
 */
package app.coroutines;

import app.frame.FloatStateHolder;

import lang.IntValue;
import lang.UnitValue;

import state.ValueHolder;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.moloco.sdk.internal.publisher.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.E;

public final class EmitDispatcher implements flow.EventCollector {
    public final Object target;
    /**
     * Selects the branch in emit: the values 0 to 7 each have their own case, and any other value
     * falls to the default branch.
     */
    public final int caseIndex;

    public EmitDispatcher(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object emit(Object innerEvent, coroutine.Continuation2 continuation) {
        switch (caseIndex) {
            case 0: {
                UnitValue unitValue = (UnitValue) innerEvent;
                BrushBase brushBase = (BrushBase) target;
                Object obj;
                // Only refresh while the state has not settled yet
                if (!(brushBase.stateFlow.currentState() instanceof SettledState)) {
                    obj = BrushBase.refresh(brushBase, true, continuation);
                    // Any result of refresh other than the suspension marker is replaced by
                    // UnitValue.INSTANCE. Only the marker is returned unchanged.
                    if (obj != suspension.SuspendMarker.COROUTINE_SUSPENDED) {
                        obj = UnitValue.INSTANCE;
                    }
                } else {
                    obj = UnitValue.INSTANCE;
                }
                return obj;
            }
            case 1: {
                // Any Number is accepted and narrowed to float, so an Integer 3 is stored as 3.0f.
                Float f = Float.valueOf(((Number) innerEvent).floatValue());
                FloatStateHolder holder = (FloatStateHolder) target;
                holder.state.setValue(f);
                return UnitValue.INSTANCE;
            }
            case 2: {
                collect.StateEvent stateEvent = (collect.StateEvent) innerEvent;
                boolean z = stateEvent instanceof collect.EnterEvent;
                snapshots.EpisodeGridAdapter episodeGridAdapter2 = (snapshots.EpisodeGridAdapter) this.target;
                // Enter, start and analytics events are added to the adapter. Exit, stop, release
                // and cancel events remove their origin. Any other StateEvent is ignored.
                if (z) {
                    // stateEvent is EnterEvent
                    episodeGridAdapter2.add(stateEvent);
                } else if (stateEvent instanceof collect.ExitEvent) {
                    // stateEvent is ExitEvent
                    episodeGridAdapter2.remove(((collect.ExitEvent) stateEvent).origin);
                } else if (stateEvent instanceof collect.StartEvent) {
                    // stateEvent is StartEvent
                    episodeGridAdapter2.add(stateEvent);
                } else if (stateEvent instanceof collect.StopEvent) {
                    // stateEvent is StopEvent
                    episodeGridAdapter2.remove(((collect.StopEvent) stateEvent).origin);
                } else if (stateEvent instanceof collect.AnalyticsParam) {
                    // stateEvent is AnalyticsParam
                    episodeGridAdapter2.add(stateEvent);
                } else if (stateEvent instanceof collect.ReleaseEvent) {
                    // stateEvent is ReleaseEvent
                    episodeGridAdapter2.remove(((collect.ReleaseEvent) stateEvent).origin);
                } else if (stateEvent instanceof collect.CancelEvent) {
                    // stateEvent is CancelEvent
                    episodeGridAdapter2.remove(((collect.CancelEvent) stateEvent).origin);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                androidx.window.layout.IHIIHIHHIH_2 layoutInfo = (androidx.window.layout.IHIIHIHHIH_2) innerEvent;
                androidx.slidingpanelayout.widget.IIHIHIIH_2 observer = (androidx.slidingpanelayout.widget.IIHIHIIH_2) target;
                adapter.bridge.ListenerBridge listenerBridge = observer.IIIHIIHHHI;
                UnitValue unitValue;
                // Without a listener bridge nothing is updated, and the case still ends by
                // returning UnitValue.INSTANCE.
                if (listenerBridge == null) {
                    unitValue = null;
                } else {
                    final SlidingPaneLayout owner = (SlidingPaneLayout) listenerBridge.host;

                    // The new layout info is stored on the owning SlidingPaneLayout before the 300
                    // ms transition is begun and a new layout is requested.
                    owner.IIIHI = layoutInfo;

                    final androidx.transition.CancelableTransition transition = new androidx.transition.HHHHI_2();
                    transition.setDuration(300);
                    transition.setInterpolator(animation.InterpolatorFactory.create(0.2f, 0.0f, 0.0f, 1.0f));
                    androidx.transition.HIHHHIH_2.IHIHHHIH(owner, transition);
                    owner.requestLayout();

                    unitValue = UnitValue.INSTANCE;
                }

                // unitValue can only be null or UnitValue.INSTANCE, so this expression always
                // yields UnitValue.INSTANCE.
                return ((Object) unitValue == suspension.SuspendMarker.COROUTINE_SUSPENDED) ? unitValue : UnitValue.INSTANCE;
            }
            case 4: {
                UnitValue unitValue1 = (UnitValue) innerEvent;
                m.k((m) target).a();
                return UnitValue.INSTANCE;
            }
            case 5: {
                UnitValue unitValue2 = (UnitValue) innerEvent;
                E e = (E) target;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.HIHIHIHHIIHIH adShowListener = e.getAdShowListener();
                // When no show listener is set, the event is dropped without error.
                if (adShowListener != null) {
                    adShowListener.a();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                UnitValue unitValue3 = (UnitValue) innerEvent;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.HIHIHIHHIIHIH listener = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.HIHIHIHHIIHIH) target;
                // A null target is skipped instead of being called.
                if (listener != null) {
                    listener.a();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                UnitValue unitValue4 = (UnitValue) innerEvent;
                ((ads.mediation.EventCallback) target).onEvent();
                return UnitValue.INSTANCE;
            }
            // Any caseIndex outside 0 to 7 lands here. The stored no-arg action runs for every
            // event, whatever its int value.
            default: {
                ValueHolder valueHolder = (ValueHolder) target;
                int lifecycleEvent = ((IntValue) innerEvent).value;
                function.NoArgFunction action = (function.NoArgFunction) valueHolder.getValue();
                action.invoke();
                return UnitValue.INSTANCE;
            }
        }
    }
}
