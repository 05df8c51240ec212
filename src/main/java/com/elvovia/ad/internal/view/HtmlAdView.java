/*
 * A WebView that shows a fixed HTML string: the markup is Base64-encoded and loaded with the
 * base64 encoding, so characters such as # or % are not read as URL syntax, and both scroll bars
 * are hidden.
 */
package com.elvovia.ad.internal.view;

import adview.ui.CloudDbHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled"})
public final class HtmlAdView extends WebView {

    public static final int NO_FLAGS = 0;

    public HtmlAdView(Context context, String html) {
        super(context);

        setWebViewClient(new CloudDbHelper());

        String base64 = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
        loadData(base64, "text/html", "base64");

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
