/*
 * Receives a cached file's path on success, or an error on failure.
 */
package app.imageloader;

import crash.report.CrashReporter;

public interface CacheCallback {
    void onFailure(CrashReporter error);

    void onFilePath(String filePath);
}
