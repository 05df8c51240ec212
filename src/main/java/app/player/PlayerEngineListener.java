/*
 * Relays video engine callbacks to the owning VideoPlayerFragment. Each event updates the
 * fragment's binding views (the lottie loading animation, noNetView, playButton and coverImage)
 * and its flags, then forwards to the fragment's errorReporter when that is non-null. The listener
 * keeps no state of its own. Everything it reads or writes, including videoEngine, showBottomBar,
 * loadState and isNetworkAvailable, lives on the fragment, so the fragment and its binding must
 * exist whenever the engine calls back.
 */
package app.player;

import com.example.syvanix.function.MyApplication;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;

public final class PlayerEngineListener implements VideoEngineCallback {
    public final VideoPlayerFragment fragment;

    public PlayerEngineListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(TTVideoEngine engine) {
        // The default interface behaviour runs first in every callback, before the fragment is
        // touched.
        VideoEngineCallback.super.onCompletion(engine);
        // A finished playback is passed on to the reporter as onPrepared, not as a completion
        // event.
        PlayerCallback2 callback2 = this.fragment.errorReporter;
        if (callback2 != null) {
            callback2.onPrepared();
        }
    }

    @Override
    public final void onError(com.ss.ttvideoengine.utils.Error error) {
        VideoEngineCallback.super.onError(error);
        PlayerCallback2 callback2 = this.fragment.errorReporter;
        if (callback2 != null) {
            // A null error is reported with -1 for both codes, giving "code:-1  internalCode:-1".
            // Otherwise error.code and error.internalCode are boxed into the message.
            callback2.onStatusChanged("code:" + (error != null ? Integer.valueOf(error.code) : -1) + "  internalCode:" + (error != null ? Integer.valueOf(error.internalCode) : -1));
        }
    }

    @Override
    public final void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        VideoEngineCallback.super.onLoadStateChanged(engine, loadState);
        // Only load state 1 is handled: the loading animation is hidden and stopped, and the
        // reporter gets onBuffering. Any other load state does nothing beyond the default
        // callback.
        if (loadState == 1) {
            VideoPlayerFragment videoPlayerFragment = this.fragment;
            videoPlayerFragment.getBinding().lottieView.setVisibility(8);
            videoPlayerFragment.getBinding().lottieView.pauseAnimation();
            PlayerCallback2 callback2 = videoPlayerFragment.errorReporter;
            if (callback2 != null) {
                callback2.onBuffering();
            }
            videoPlayerFragment.getClass();
        }
    }

    @Override
    public final void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
        VideoEngineCallback.super.onPlaybackStateChanged(engine, playbackState);
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        // Playback states other than 1, 2 and 3 return right after the default callback.
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    return;
                }
                videoPlayerFragment.getClass();
                // In state 3 the loading animation is hidden, noNetView is shown and
                // isNetworkAvailable is cleared.
                videoPlayerFragment.isNetworkAvailable = false;
                videoPlayerFragment.getBinding().lottieView.setVisibility(8);
                videoPlayerFragment.getBinding().lottieView.pauseAnimation();
                videoPlayerFragment.getBinding().noNetView.setVisibility(0);
                videoPlayerFragment.getClass();
                return;
            }
            // In state 2 the play button is shown again, isNetworkAvailable is cleared and the
            // reporter gets onPause.
            videoPlayerFragment.getBinding().playButton.setVisibility(0);
            videoPlayerFragment.isNetworkAvailable = false;
            PlayerCallback2 callback2 = videoPlayerFragment.errorReporter;
            if (callback2 != null) {
                callback2.onPause();
                return;
            }
            return;
        }
        videoPlayerFragment.getClass();
        videoPlayerFragment.getClass();
        // If state 1 arrives while the fragment is not resumed, playback is stopped instead of
        // shown. The engine is paused only when MyApplication.isInitPangleSdkSuc is true, but the
        // flag is cleared either way.
        if (!videoPlayerFragment.isResumed()) {
            if (MyApplication.isInitPangleSdkSuc) {
                TTVideoEngine videoEngine = videoPlayerFragment.videoEngine;
                if (videoEngine != null) {
                    videoEngine.pause();
                }
            }
            videoPlayerFragment.isNetworkAvailable = false;
            return;
        }
        TTVideoEngine durationEngine = videoPlayerFragment.videoEngine;
        // The engine's duration is stored in loadState, or 0 when there is no engine.
        videoPlayerFragment.loadState = durationEngine != null ? durationEngine.getDuration() : 0;
        videoPlayerFragment.getBinding().noNetView.setVisibility(8);
        videoPlayerFragment.getBinding().lottieView.setVisibility(8);
        videoPlayerFragment.getBinding().lottieView.pauseAnimation();
        videoPlayerFragment.getBinding().playButton.setVisibility(8);
        videoPlayerFragment.getBinding().coverImage.setVisibility(8);
        PlayerCallback2 playingCallback = videoPlayerFragment.errorReporter;
        if (playingCallback != null) {
            // The reporter gets onComplete when playback enters state 1 while the fragment is
            // resumed.
            playingCallback.onComplete();
        }
        videoPlayerFragment.isNetworkAvailable = true;
        // The progress task is posted to the play button's queue only when showBottomBar is set,
        // the fragment is attached and the duration is above 2.
        if (videoPlayerFragment.showBottomBar && videoPlayerFragment.isAdded()) {
            TTVideoEngine progressEngine = videoPlayerFragment.videoEngine;
            if ((progressEngine != null ? progressEngine.getDuration() : 0) > 2) {
                videoPlayerFragment.getBinding().playButton.post(new PlayProgressTask(videoPlayerFragment, 1));
            }
        }
        // showBottomBar is cleared after every resumed state-1 event, so the progress task is
        // posted at most once per time the flag is set.
        videoPlayerFragment.showBottomBar = false;
    }
}
