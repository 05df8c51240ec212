// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes name: the metrics upload settings; nothing is sent. Called members only.
package com.moloco.sdk.acm;

import java.util.Map;

/** Where metrics go ([postUrl], the post url), the request values that go with them, and the upload interval. */
public class MetricsUploadConfig {
    public final String postUrl;
    public final Map<String, String> requestValues;
    public final long uploadInterval;

    public MetricsUploadConfig(String postUrl, Map<String, String> values, long interval) {
        this.postUrl = postUrl;
        requestValues = values;
        uploadInterval = interval;
    }
}
