// Stand-in for the web view support library's boundary interfaces (org.chromium.support_lib_boundary, shipped in
// androidx.webkit, which no registry here serves); the app's merged classes name them. Called members only.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** The web view provider's factory; each object it makes is handed out as an invocation handler. */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webview);

    InvocationHandler getDropDataProvider();

    InvocationHandler getProfileStore();

    InvocationHandler getStatics();

    InvocationHandler getWebkitToCompatConverter();

    void startUpWebView(InvocationHandler config, InvocationHandler callback);
}
