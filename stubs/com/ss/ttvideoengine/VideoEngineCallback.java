// Stand-in for TTVideoEngine's (video player SDK) callback; every callback is optional.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineCallback {
    default void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    default void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    default void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int timeMs) {
    }

    default void onCompletion(TTVideoEngine engine) {
    }

    default void onError(Error error) {
    }
}
