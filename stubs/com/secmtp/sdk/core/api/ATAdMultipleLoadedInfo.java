// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

import java.util.List;

/** Where a multi-source load stands: the sources still loading and those still bidding. */
public class ATAdMultipleLoadedInfo {
    private final List<ATAdInfo> loadingAdInfoList;
    private final List<ATAdInfo> biddingAttemptAdInfoList;

    public ATAdMultipleLoadedInfo(List<ATAdInfo> loading, List<ATAdInfo> bidding) {
        this.loadingAdInfoList = loading;
        this.biddingAttemptAdInfoList = bidding;
    }

    public List<ATAdInfo> getLoadingAdInfoList() { return loadingAdInfoList; }
    public List<ATAdInfo> getBiddingAttemptAdInfoList() { return biddingAttemptAdInfoList; }
}
