// Stand-in for an internal type of the Moloco SDK's metrics store (com.moloco.sdk.acm) under the made-up
// names that the app's merged classes name: one recorded event row. Called members only.
package com.moloco.sdk.acm.db;

import java.util.List;

public class IIIIIHI_2 {
    /** The row id. */
    public final long IHIHHHIH;
    /** The event's name. */
    public final String IIIIIHI;
    /** When it was recorded, in milliseconds. */
    public final long IIHIHIIH;
    /** Its kind. */
    public final IIHIHIIH_2 IIIHIIHHHI;
    /** Its value: a count or a time. */
    public final Long HIIHHHIHHIIHH;
    /** Its tags. */
    public final List<String> HHHHI_3;

    public IIIIIHI_2(long id, String name, long timestamp, IIHIHIIH_2 eventType, Long data, List<String> tags) {
        IHIHHHIH = id;
        IIIIIHI = name;
        IIHIHIIH = timestamp;
        IIIHIIHHHI = eventType;
        HIIHHHIHHIIHH = data;
        HHHHI_3 = tags;
    }
}
