package ads.reporting;

import IHHHHHHHIIIHI.HIIHIIIHIIH_2;
import IHHHHHHHIIIHI.IHIH_2;

import HIHIIIHIIHII.IHIHHHIH_2;

import java.util.LinkedHashMap;

public abstract class QueryParams {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final IHIHHHIH_2 httpClient = new IHIHHHIH_2(new IHIH_2(new HIIHIIIHIIH_2(0)), true);

    /**
     * Skips empty values, so only non-empty text is added. A null value throws
     * NullPointerException.
     */
    public static final void putIfNotEmpty(LinkedHashMap linkedHashMap, String str, String str2) {
        if (str2.length() > 0) {
            linkedHashMap.put(str, str2);
        }
    }
}
