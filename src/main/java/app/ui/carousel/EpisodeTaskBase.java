package app.ui.carousel;

import android.view.View;

import com.example.syvanix.view.MyOneClickLis;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A task that runs from a click, with MyOneClickLis's repeat-click guard, or when called as a
 * function (a load-finished callback).
 */
public abstract class EpisodeTaskBase extends MyOneClickLis implements Function0<Unit> {
    public EpisodeTaskBase() {
        super();
    }

    public EpisodeTaskBase(long interval) {
        super(interval);
    }

    public abstract void runTask();

    @Override
    public void onSingleClick(View v) {
        runTask();
    }

    @Override
    public Unit invoke() {
        runTask();
        return Unit.INSTANCE;
    }
}
