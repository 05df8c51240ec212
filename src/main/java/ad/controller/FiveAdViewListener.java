/*
 * Receives view lifecycle callbacks for a FiveAdCustomLayout: impression, play, pause, click,
 * view-through, view errors with an AdLoadError, and removal.
 */
package ad.controller;

import com.elvovia.ad.FiveAdCustomLayout;

public interface FiveAdViewListener {

    void onImpression(FiveAdCustomLayout fiveAdCustomLayout);

    void onPlay(FiveAdCustomLayout fiveAdCustomLayout);

    void onPause(FiveAdCustomLayout fiveAdCustomLayout);

    void onClick(FiveAdCustomLayout fiveAdCustomLayout);

    void onViewThrough(FiveAdCustomLayout fiveAdCustomLayout);

    void onViewError(FiveAdCustomLayout fiveAdCustomLayout, AdLoadError error);

    void onRemove(FiveAdCustomLayout fiveAdCustomLayout);
}
