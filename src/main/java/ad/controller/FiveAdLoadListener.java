/*
 * Tells a caller either of a loaded FiveAdCustomLayout or of an AdLoadError.
 */
package ad.controller;

import com.elvovia.ad.FiveAdCustomLayout;

public interface FiveAdLoadListener {

    void onLoad(FiveAdCustomLayout fiveAdCustomLayout);

    void onError(AdLoadError error);
}
