package filecache;

import com.bumptech.glide.load.Key;
import crash.report.CrashReporter;
import java.io.File;

/** A disk cache of files by key (DiskLruCacheWrapper). */
public interface FileCache {
    void put2(Key key, CrashReporter crashReporter);

    File get2(Key key);
}
