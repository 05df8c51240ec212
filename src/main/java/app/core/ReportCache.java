package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** The reports already sent, by key. */
public final class ReportCache {
    public static final ConcurrentHashMap<Object, Object> cache = new ConcurrentHashMap<>();

    private ReportCache() {
    }
}
