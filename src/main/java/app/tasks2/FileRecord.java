/*
 * Record pairing a file with an event type; the file constructor caches the file name and marks
 * both timestamps as unset with -1.
 */
package app.tasks2;

import java.io.File;

import app.core.EventType2;

public final class FileRecord {
    public File file;
    public long lastAttempt;
    public long lastModified;
    public String name;
    public EventType2 type;

    public FileRecord(File file, EventType2 eventType2) {
        this.lastAttempt = -1L;
        this.lastModified = -1L;
        this.file = file;
        this.type = eventType2;
        this.name = file.getName();
    }

    /**
     * Leaves every field at its default, so the timestamps are 0 here rather than -1.
     */
    public FileRecord() {
    }
}
