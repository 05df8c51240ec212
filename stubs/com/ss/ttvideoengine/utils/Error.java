// Stand-in for TTVideoEngine's (video player SDK) error record.
package com.ss.ttvideoengine.utils;

public class Error {
    public static final int LICENSE_REFUSED = -9990;
    public static final int NO_SOURCE = -9991;

    public final int code;
    public final int internalCode;
    public final String description;

    public Error(int code, int internalCode, String description) {
        this.code = code;
        this.internalCode = internalCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", internalCode=" + internalCode + ", " + description + "}";
    }
}
