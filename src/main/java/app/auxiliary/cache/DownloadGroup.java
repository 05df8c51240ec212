/*
 * Holds one download of a single item key, shared by every job that joined it, and reports the
 * outcome by posting to the manager's handler. The downloader, writer, size and flags change only
 * under the group's lock, and the outcome is always posted after that lock is released. failWith
 * reports at most one failure. finishGroup releases the downloader and writer, then posts either
 * the completed or the incomplete result; a group that has already failed posts neither.
 */
package app.auxiliary.cache;

import app.imageloader.CacheFileSlot;
import app.imageloader.CacheTask;
import app.tasks.ActionRunnable;

import ad.sdk.support.ImageKey;
import ad.sdk.support.SdkController;

import app.dispatch3.FileWriteState;

import crash.report.CrashReporter;

import transfer.TransferListener;

import worker.DispatchTask;

import java.util.ArrayList;

public final class DownloadGroup {
    public final AuxiliaryResourceCacheDownloadManager manager;

    public final CacheFileSlot slot;
    public final TransferListener listener;

    // 守护下载器、写入器、文件大小及各标志位
    public final Object lock;

    // 本组下载的 item key
    public final ImageKey key;

    // 当前下载器，结束时置空
    public SdkController downloader;
    /**
     * finishGroup takes and clears it, then posts a DispatchTask to the writer's own handler.
     */
    public FileWriteState fileWriter;
    // 文件大小
    public int fileSize;
    // 是否已完成
    public boolean completed;
    // 已被调度器中止下载
    public boolean claimed;
    public boolean failed;
    public final ArrayList<ResourceFetchJob> jobs;

    public final void failWith(CrashReporter error) {
        synchronized (lock) {
            // The flag is tested and set in one locked step, so concurrent callers post only one
            // failure.
            if (failed) return;
            failed = true;
        }
        manager.handler.post(new ActionRunnable(manager, this, error, false, 3));
    }

    public final void notifyCompleted() {
        synchronized (lock) {
            if (failed) return;
        }
        manager.handler.post(new AdLayoutHolder(manager, this, 1));
    }

    public final void abort(CrashReporter error) {
        SdkController downloader;
        // The downloader is read before failWith, and the flush happens after the failure is
        // recorded.
        synchronized (lock) { downloader = this.downloader; }
        failWith(error);
        if (downloader != null) downloader.flushAsync();
    }

    public DownloadGroup(
            ImageKey key,
            CacheFileSlot slot,
            ResourceFetchJob job,
            TransferListener listener,
            AuxiliaryResourceCacheDownloadManager manager
    ) {
        this.manager = manager;
        this.key = key;
        this.slot = slot;
        this.jobs = new ArrayList<>();
        this.jobs.add(job);
        this.listener = listener;
        this.lock = new Object();
        this.downloader = null;
        this.fileWriter = null;
        this.fileSize = 0;
        this.completed = false;
        this.claimed = false;
        this.failed = false;
    }

    public final void finishGroup() {
        FileWriteState writer;
        boolean completed;
        synchronized (lock) {
            this.downloader = null;
            writer = this.fileWriter;
            this.fileWriter = null;
            completed = this.completed;
        }
        if (writer != null) writer.handler.post(new DispatchTask(writer, 14));
        if (completed) {
            // On completion the slot is told first, then the manager is told, unless the group has
            // failed.
            slot.handler.post(new CacheTask(slot, 0));
            synchronized (lock) {
                if (failed) return;
            }
            // 组完成
            manager.handler.post(new AdLayoutHolder(manager, this, 0));
        } else {
            notifyCompleted();
        }
    }
}
