package filecache;

import analytics.AnalyticsTracker;
import crash.report.CrashReporter;
import java.io.File;

/** A disk cache of files by key (DiskLruCacheWrapper). */
public interface FileCache {
    void put2(AnalyticsTracker key, CrashReporter crashReporter);

    File get2(AnalyticsTracker key);
}
