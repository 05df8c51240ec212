// Stand-in for the IAB Open Measurement SDK as bundled by Appodeal (not served).
package com.iab.omid.library.appodeal.adsession;

public enum CreativeType {
    HTML_DISPLAY
}
