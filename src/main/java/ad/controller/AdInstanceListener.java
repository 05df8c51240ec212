/*
 * Receives lifecycle callbacks for an AdInstance: impression, play and pause, click, reward,
 * view-through, view errors with an AdLoadError, and full-screen open and close.
 */
package ad.controller;

public interface AdInstanceListener {
    void onImpression(AdInstance slotAdInstance);

    void onPlay(AdInstance slotAdInstance);

    void onPause(AdInstance slotAdInstance);

    void onClick(AdInstance slotAdInstance);

    void onReward(AdInstance slotAdInstance);

    void onViewThrough(AdInstance slotAdInstance);

    void onViewError(AdInstance slotAdInstance, AdLoadError error);

    void onFullScreenOpen(AdInstance slotAdInstance);

    void onFullScreenClose(AdInstance slotAdInstance);
}
