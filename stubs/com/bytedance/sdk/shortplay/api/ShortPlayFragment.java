// Stand-in for the PSSDK (short drama SDK) detail page: the fragment that plays one drama's
// episodes. It asks the app about blocked episodes and reports unlocks; every start then passes
// PSSDK.checkVodLicense, which refuses here (no licence key), and the refusal reaches the app as
// the SDK's play error.
package com.bytedance.sdk.shortplay.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ShortPlayFragment extends Fragment {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_BLOCKED = 3;
    public static final int STATE_FAILED = 4;

    private ShortPlay play;
    private PSSDK.DetailPageConfig config = new PSSDK.DetailPageConfig();
    private PSSDK.ShortPlayDetailPageListener listener;
    private PSSDK.ShortPlayDetailCallBack callBack;
    private final Set<Integer> unlocked = new HashSet<>();
    private final Runnable tick = this::tick;
    private int index = 1;
    private int positionSec;
    private int finishedCount;
    private float speed = 1f;
    private Resolution resolution;
    private int state = STATE_IDLE;
    private String status = "";
    private boolean started;
    private TextView label;

    public ShortPlayFragment() {
    }

    ShortPlayFragment(ShortPlay play, PSSDK.DetailPageConfig config, PSSDK.ShortPlayDetailPageListener listener,
                      PSSDK.ShortPlayDetailCallBack callBack) {
        this.play = play;
        if (config != null) this.config = config;
        this.listener = listener;
        this.callBack = callBack;
        this.index = Math.max(1, this.config.startPlayIndex);
        this.positionSec = Math.max(0, this.config.startPlayAtTimeSeconds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        label = new TextView(inflater.getContext());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        render();
        if (callBack != null) callBack.onPageComplete();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            play(index);
        }
    }

    @Override
    public void onPause() {
        pausePlay();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        PSSDK.cancel(tick);
        label = null;
        super.onDestroyView();
    }

    public int getState() {
        return state;
    }

    public void startPlay() {
        // The callback form hands the app no block listener: its startPlay() unlocks the episode.
        if (callBack != null) unlocked.add(index);
        if (state == STATE_PAUSED) {
            state = STATE_PLAYING;
            stateChanged();
            PSSDK.post(tick, tickMillis());
        } else if (state != STATE_PLAYING) {
            play(index);
        }
    }

    public void pausePlay() {
        if (state != STATE_PLAYING) return;
        PSSDK.cancel(tick);
        state = STATE_PAUSED;
        stateChanged();
    }

    public void stopPlay() {
        PSSDK.cancel(tick);
        boolean wasOn = state == STATE_PLAYING || state == STATE_PAUSED;
        positionSec = 0;
        if (wasOn) {
            state = STATE_IDLE;
            stateChanged();
        }
    }

    public void setVideoSpeed(float speed) {
        if (speed > 0) this.speed = speed;
    }

    public void setResolution(Resolution resolution) {
        if (play != null && PSSDK.isInitialized()
                && Arrays.asList(PSSDK.catalogue().resolutions(play.id)).contains(resolution)) {
            this.resolution = resolution;
        }
    }

    /** Opens episode i (one-based): a blocked episode waits for the app's unlock. */
    void play(int i) {
        if (play == null || i < 1 || (play.total > 0 && i > play.total)) return;
        if (i != index) {
            index = i;
            positionSec = 0;
            if (callBack != null) callBack.onVideoEpisodeChanged(info());
        }
        if (!PSSDK.isInitialized()) {
            fail(new PSSDK.ErrorInfo(PSSDK.ErrorInfo.ERROR_NOT_INIT, "PSSDK is not initialised"));
            return;
        }
        if (!unlocked.contains(i)
                && (PSSDK.catalogue().isLocked(play.id, i) || (listener != null && listener.isNeedBlock(play, i)))) {
            state = STATE_BLOCKED;
            status = "Episode " + i + " is locked";
            render();
            if (listener != null) {
                listener.showAdIfNeed(play, i, () -> {
                    if (unlocked.add(i) && index == i) play(i);
                });
            }
            if (callBack != null) callBack.onShortPlayBlock(info());
            return;
        }
        if (callBack != null) callBack.onShortPlayUnlocked(info());
        PSSDK.ErrorInfo refused = PSSDK.checkVodLicense();
        if (refused != null) fail(refused);
    }

    private void fail(PSSDK.ErrorInfo error) {
        state = STATE_FAILED;
        status = error.msg;
        render();
        if (listener != null) listener.onPlayFailed(error);
    }

    private void tick() {
        if (state != STATE_PLAYING) return;
        int total = PSSDK.catalogue().episodeSeconds(play.id);
        positionSec = Math.min(positionSec + 1, total);
        if (listener != null) listener.onProgressChange(play, index, positionSec, total);
        if (callBack != null) callBack.onVideoProgressChanged(info(), positionSec, total);
        if (positionSec < total) {
            PSSDK.post(tick, tickMillis());
            return;
        }
        state = STATE_IDLE;
        finishedCount++;
        if (listener != null) listener.onVideoPlayCompleted(play, index);
        stateChanged();
        if (callBack != null) callBack.onVideoFinish(info(), finishedCount, total);
        if (config.autoPlayNext && !config.playSingleItem && index < play.total) play(index + 1);
    }

    private long tickMillis() {
        return (long) (1000 / speed);
    }

    private void stateChanged() {
        if (listener != null) listener.onVideoPlayStateChanged(play, index, state);
        render();
    }

    private PSSDK.VideoPlayInfo info() {
        boolean ready = PSSDK.isInitialized() && play != null;
        return new PSSDK.VideoPlayInfo(play, index, ready ? PSSDK.catalogue().resolutions(play.id) : new Resolution[0],
                resolution, ready ? PSSDK.catalogue().episodeSeconds(play.id) : 0);
    }

    private void render() {
        if (label == null || play == null) return;
        String head = config.hideTopBar ? "" : play.title + "\n";
        label.setText(head + "Episode " + index + "/" + play.total + "\n" + status);
    }
}
