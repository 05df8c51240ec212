/*
 * Receives each changed ProgressState that ProgressTracker pushes to cached views.
 */
package ad.render;

public interface ProgressListener {
    void onStateChanged(ProgressState state);
}
