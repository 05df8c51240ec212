// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

public interface ATAdMultipleLoadedListener {
    void onAdMultipleLoaded(ATAdMultipleLoadedInfo info);
}
