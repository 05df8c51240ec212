// Stand-in for TTVideoEngine's (video player SDK) playback parameters: the speed.
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = 1f;

    public float getSpeed() {
        return speed;
    }

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
