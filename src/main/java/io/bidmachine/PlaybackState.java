/*
 * Playback phases a caller can report: start, resume or pause.
 */
package io.bidmachine;

public enum PlaybackState {
    START,
    RESUME,
    PAUSE,
}
