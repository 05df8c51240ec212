// Stand-in for an AppLovin SDK internal under its minified name (not served): builds the one-entry
// event map that the app's screens report.
package com.applovin.impl;

import java.util.HashMap;

public final class HHHI_2 {
    private HHHI_2() {
    }

    public static HashMap<String, Object> IIHHHIHIHHHI(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
