package app.progress;

import io.bidmachine.rendering.internal.adform.video.player.a;
import io.bidmachine.rendering.internal.n;
import io.bidmachine.rendering.utils.UiUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Self-rescheduling task that drives playback progress via {@link UiUtils#onUiThread}.
 *
 * <p>While running, it reports each quartile milestone of the video once (each step
 * covers 25% of the duration), reports the current position, and then posts itself
 * again with a delay of 16.</p>
 */
public final class ProgressTracker implements n {
    public final a player;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final int delayMillis = 16;
    public final AtomicInteger milestone = new AtomicInteger(0);

    @Override
    public void onRun() {
        // Returning before the repost below stops the self-rescheduling loop once running is
        // false.
        if (!running.get()) return;

        a video = player;
        if (video.D()) {
            Long currentPosition = video.p();
            if (currentPosition != null) {
                long duration = video.g();
                // A duration of zero or less skips milestones, which also avoids dividing by zero.
                if (duration > 0L) {
                    float progress = currentPosition * 100.0f / duration;
                    AtomicInteger quartile = milestone;
                    int step = quartile.get();
                    // Threshold is step*25-1; for step 1 that is 24, so 24.5% fires it. Only one
                    // step advances per run, so skipping ahead takes several runs to catch up.
                    if (progress > (step * 25.0f) - 1.0f) {
                        switch (step) {
                            case 0: video.M(); break;
                            case 1: video.K(); break;
                            case 2: video.L(); break;
                            case 3: video.N(); break;
                            case 4: video.J(); break;
                        }
                        quartile.incrementAndGet();
                    }
                }
            }
        }

        // Called on every run that passes the running check, whatever the milestone branch did.
        video.b(video.p());

        UiUtils.onUiThread(this, delayMillis);
    }

    public ProgressTracker(a player) {
        this.player = player;
    }
}
