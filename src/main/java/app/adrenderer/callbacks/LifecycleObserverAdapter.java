/*
 * Lifecycle observer whose behaviour depends on the kind number and the object passed to the
 * constructor. Each case casts target to its own expected type, so kind and target must match.
 */
package app.adrenderer.callbacks;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.IIHIIHIHIHII_2;
import androidx.lifecycle.IIIHIHI_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.playback.PlaybackHolder;

import java.util.HashMap;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:
                ComponentActivity activity = (ComponentActivity) target;
                // Makes sure the activity's view-model store exists, then calls IIHIHIIH on the
                // lifecycle with this observer.
                ComponentActivity._access$ensureViewModelStore(activity);
                activity.getLifecycle().IIHIHIIH(this);
                break;
            case 1:
                ((PlaybackHolder) target).setPlaying(false);
                break;
            case 2:
                new HashMap<>();
                IIHIIHIHIHII_2[] adapters = (IIHIIHIHIHII_2[]) target;
                if (adapters.length > 0) {
                    IIHIIHIHIHII_2 adapter = adapters[0];
                    throw null;
                }
                if (adapters.length > 0) {
                    IIHIIHIHIHII_2 adapter = adapters[0];
                    throw null;
                }
                break;
            default:
                // The first event delivered must be ON_CREATE. Any other event throws
                // IllegalStateException before target is touched.
                if (event != Lifecycle.Event.ON_CREATE) {
                    String s = "Next event must be ON_CREATE, it was " + event;
                    throw new IllegalStateException(s.toString());
                }
                owner.getLifecycle().IIHIHIIH(this);
                ((IIIHIHI_2) target).IIIIIHI();
                break;
        }
    }
}
