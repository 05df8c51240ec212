package carousel;

import com.example.syvanix.databinding.ActivityTedtBinding;
import com.example.syvanix.view.TedtActivity;
import com.ss.ttvideoengine.TTVideoEngine;

import kotlin.jvm.functions.Function0;

/**
 * What TedtActivity's lazy holders make on first use: kind 0 its view binding, any other kind its
 * video engine.
 */
public final class EpisodeItem implements Function0<Object> {
    private final TedtActivity activity;
    private final int kind;

    public EpisodeItem(TedtActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return ActivityTedtBinding.inflate(activity.getLayoutInflater());
        }
        return new TTVideoEngine(activity, 0);
    }
}
