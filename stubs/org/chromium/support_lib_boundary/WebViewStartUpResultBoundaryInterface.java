// Stand-in for AndroidX WebKit's boundary interface (org.chromium.support_lib_boundary), which no registry
// here serves: WebView's start-up result. Called members only.
package org.chromium.support_lib_boundary;

import java.util.List;

/** How long WebView's start-up took and where it blocked the UI thread. */
public interface WebViewStartUpResultBoundaryInterface {
    Long getTotalTimeInUiThreadMillis();

    List<Throwable> getBlockingStartUpLocations();
}
