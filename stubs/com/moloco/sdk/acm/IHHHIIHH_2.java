// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes name: the metrics upload settings; nothing is sent. Called members only.
package com.moloco.sdk.acm;

import java.util.Map;

/** Where metrics go ([IIIIIHI], the post url), the request values that go with them, and the upload interval. */
public class IHHHIIHH_2 {
    public final String IIIIIHI;
    public final Map<String, String> IIIHIIHHHI;
    public final long IIHIHIIH;

    public IHHHIIHH_2(String postUrl, Map<String, String> values, long interval) {
        IIIIIHI = postUrl;
        IIIHIIHHHI = values;
        IIHIHIIH = interval;
    }
}
