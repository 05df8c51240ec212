/*
 * Holds one shared IIII_2 built over the immutable empty map.
 */
package com.ralrero.protobuf;

import java.util.Collections;

public abstract class HHHHHHIIIH_2 {
    public static final IIII_2 IHIHHHIH = new IIII_2(Collections.emptyMap());
}
