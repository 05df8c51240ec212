package filecache;

import keys.CacheKey;
import crash.report.CrashReporter;
import java.io.File;

/** A disk cache of files by key (DiskLruCacheWrapper). */
public interface FileCache {
    void put2(CacheKey key, CrashReporter crashReporter);

    File get2(CacheKey key);
}
