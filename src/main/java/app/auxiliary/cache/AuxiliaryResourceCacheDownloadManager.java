/*
 * Queues jobs that pre-download a creative's auxiliary items and runs at most three download
 * groups at a time. Each group fetches one item key for every job that needs it. FetchRunnable
 * builds a job through buildJob, appends it to one of two queues and calls scheduleNext.
 * scheduleNext starts a dispatch pass, or, while one is running and lowPriorityQueue has jobs,
 * aborts groups that serve no kind 2 job. dispatchGroups fills free slots, skips cached items,
 * joins groups already fetching the same key and opens new ones after reading the size already
 * written to the cache file. When no group is left, it posts one delayed retry with exponential
 * backoff.
 */
package app.auxiliary.cache;

import app.load.FileStore;

import app.ads.dispatch.EntityInsertionAdapter;
import app.dispatch.TypedWrapper;
import app.download.OpenResult;
import app.imageloader.CacheFileSlot;
import app.imageloader.TaskRunner;
import app.runner.AdCheckError;

import ad.controller.CreativeType2;

import ad.sdk.support.AdRequestContext;
import ad.sdk.support.ImageKey;
import ad.sdk.support.SdkController;

import crash.report.CrashReporter;

import ads.mediation.ProxyHolder;

import result.CryptoKeys;

import transfer.TransferListener;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.app.ThreadAndTextHelpers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public final class AuxiliaryResourceCacheDownloadManager {

    public final TypedWrapper directory;
    public final SdkController fileStore;
    public final TransferListener listener;
    public final Handler handler;
    /**
     * dispatchGroups stops taking jobs once activeGroups reaches this size; a job that joins an
     * existing group does not use up a slot.
     */
    public final int maxConcurrent;          // 最大并发 group 数
    public final DramaLoadTask highPriorityQueue;        // kind 1 请求
    public final DramaLoadTask lowPriorityQueue;         // kind 2 请求，调度时优先于 highPriorityQueue

    /**
     * scheduleNext sets this when it starts a pass, and dispatchGroups clears it only when
     * activeGroups is empty; while it is set, scheduleNext never starts a second pass.
     */
    public boolean busy;                  // 是否正在处理
    /**
     * Groups currently downloading, at most maxConcurrent. In this class a group leaves the list
     * only when it is passed to dispatchGroups as the finished group. busy, lock and this list are
     * read and written without synchronization; only the group and slot locks are taken.
     */
    public final ArrayList<DownloadGroup> activeGroups;

    /**
     * dispatchGroups stores a fresh object here and gives the same object to the TaskRunner it
     * posts, so the stored token identifies the most recently posted retry.
     */
    public Object lock;


    public AuxiliaryResourceCacheDownloadManager(
            TypedWrapper directory,
            SdkController fileStore,
            TransferListener listener
    ) {
        // A dedicated looper thread backs handler, which receives the delayed retries and the
        // results posted by DownloadGroup.
        HandlerThread thread = ThreadAndTextHelpers.startedHandlerThread(
                "AuxiliaryResourceCacheDownloadManager"
        );
        this.handler = new Handler(thread.getLooper());
        this.directory = directory;
        this.fileStore = fileStore;
        this.listener = listener;
        this.maxConcurrent = 3;
        this.lock = null;      // 延迟重试的令牌，重新调度时清空
        this.busy = false;
        this.activeGroups = new ArrayList<>();
        // Each queue gets its own number at construction; dispatchGroups uses the queue's
        // startTime as the base of its retry delay.
        this.highPriorityQueue = new DramaLoadTask(
                1000L);
        this.lowPriorityQueue = new DramaLoadTask(
                500L);
    }

    @SuppressWarnings("unchecked")
    public static ResourceFetchJob buildJob(AuxiliaryResourceCacheDownloadManager manager, FileStore request) {
        EntityInsertionAdapter owner = (EntityInsertionAdapter) ((WeakReference<?>) request.ownerRef).get();
        AdRequestContext config = owner != null ? owner.config : null;
        if (config == null) return null;

        ArrayList<ImageKey> readyItems = new ArrayList<>();
        for (ImageKey item : (ArrayList<ImageKey>) config.keys) {
            if (item.equals(config.currentKey)
                    && config.type == CreativeType2.MOVIE
                    && config.mode != 1) continue;
            readyItems.add(item);
        }
        if (readyItems.isEmpty()) return null;

        return new ResourceFetchJob(
                config.key,
                request,
                manager.fileStore,
                readyItems,
                manager.directory
        );
    }

    /**
     * Runs after a job is queued and for delayed retries. If a pass is running and
     * lowPriorityQueue has jobs, it frees slots. If no pass is running, it starts one. A running
     * pass with an empty lowPriorityQueue is left alone.
     */
    public static void scheduleNext(AuxiliaryResourceCacheDownloadManager manager) {
        // Clearing the token first means a retry that was already posted no longer matches lock.
        manager.lock = null;
        if (manager.busy && !((ArrayDeque<?>) manager.lowPriorityQueue.payload).isEmpty()) {
            nextGroup:
            for (DownloadGroup group : manager.activeGroups) {
                for (ResourceFetchJob job : group.jobs) {
                    // A single job whose request kind is 2 keeps its whole group running.
                    if (job.request.kind == 2) continue nextGroup;
                }
                // 组内没有 kind 2 请求时中止其下载
                SdkController downloader;
                // claimed is tested and set under the group lock, so this loop flushes a given
                // group at most once, even across repeated scheduleNext calls.
                synchronized (group.lock) {
                    if (group.claimed) continue;
                    downloader = group.downloader;
                    group.claimed = true;
                }
                // A group whose downloader is still null is only marked claimed here.
                if (downloader != null) downloader.flushAsync();
            }
        } else if (!manager.busy) {
            // Later calls take the first branch or do nothing until dispatchGroups clears busy.
            manager.busy = true;
            manager.highPriorityQueue.flush();
            manager.lowPriorityQueue.flush();
            manager.dispatchGroups(null);
        }
    }

    @SuppressWarnings("unchecked")
    public final void dispatchGroups(DownloadGroup ready) {
        if (ready != null) activeGroups.remove(ready);

        // Each iteration consumes a pending item, adds a group or pops a job, so the loop ends
        // once three groups are active or both queues are empty.
        while (activeGroups.size() < maxConcurrent) {
            DramaLoadTask task;
            // lowPriorityQueue is always drained before highPriorityQueue is checked.
            if (!((ArrayDeque<?>) lowPriorityQueue.payload).isEmpty()) {
                task = lowPriorityQueue;
            } else if (!((ArrayDeque<?>) highPriorityQueue.payload).isEmpty()) {
                task = highPriorityQueue;
            } else {
                task = null;
            }
            if (task == null) break;

            // The head job is only peeked. When it yields an anchor it stays queued, and the next
            // iteration takes its next pending item. It leaves the queue only when its owner is
            // gone or its pending items run out.
            ResourceFetchJob job = (ResourceFetchJob) ((ArrayDeque<?>) task.payload).peekFirst();
            // 跳过已缓存的 item，取第一个需要下载的作为锚点
            ImageKey anchor = null;
            // If the owner has been collected, no item is examined and the job is popped below.
            if (((WeakReference<?>) job.request.ownerRef).get() != null) {
                while (!job.pendingItems.isEmpty()) {
                    ImageKey item = job.pendingItems.pollFirst();
                    SdkController store = job.store;
                    CacheFileSlot slot;
                    synchronized (store.lock) {
                        slot = store.getOrCreateDownloader(item);
                    }
                    // 未删除且已缓存则跳过
                    boolean hit = false;
                    // Cache hits are removed from pendingItems and recorded nowhere, so this job
                    // never revisits them.
                    synchronized (slot.lock) {
                        if (!slot.deleted && slot.scheduled) {
                            hit = true;
                        }
                    }
                    if (!hit) {
                        job.waitingItems.add(item);
                        anchor = item;
                        break;
                    }
                }
            }
            if (anchor != null) {
                // 同一 item 已有下载组时加入该组
                boolean added = false;
                // Matching by key lets two jobs that need the same item share one download.
                for (DownloadGroup g : activeGroups) {
                    if (g.key.equals(anchor)) {
                        g.jobs.add(job);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    CacheFileSlot slot;
                    CrashReporter error;
                    DownloadGroup group;
                    // The slot comes from the manager's fileStore; buildJob passes that same
                    // object into every job as job.store.
                    synchronized (fileStore.lock) {
                        slot = fileStore.getOrCreateDownloader(anchor);
                    }
                    // 创建组对象
                    group = new DownloadGroup(anchor, slot, job, listener, this);
                    synchronized (group.lock) {
                        if (group.downloader != null) {
                            error = new CrashReporter(
                                    21,
                                    AdCheckError.AUXILIARY_RESOURCE_CACHE_DOWNLOADER_START_TWICE,
                                    null,
                                    null
                            );
                        } else {
                            error = null;
                        }
                    }
                    if (error != null) {
                        // The failed group is still added to activeGroups below, so it holds a
                        // slot until it is passed back to dispatchGroups.
                        group.failWith(error);
                    } else {
                        // 取已下载文件的大小，文件不存在时为 0
                        CryptoKeys result2;
                        // Every failure leaves the labelled block early with ok false, so result2
                        // is assigned exactly once on each path.
                        readSize:
                        {
                            // Only the deleted check runs under the slot lock; the file itself is
                            // read after the lock is released.
                            synchronized (slot.lock) {
                                if (slot.deleted) {
                                    CrashReporter deletedError = new CrashReporter(
                                            21,
                                            AdCheckError.LOCAL_CACHE_FILE_GET_DOWNLOADED_FILE_SIZE_BYTE_ALREADY_DELETED,
                                            null,
                                            null
                                    );
                                    result2 = new CryptoKeys(false, deletedError, null);
                                    break readSize;
                                }
                            }
                            CrashReporter fileRequest = slot.request;
                            ProxyHolder cacheDir = (ProxyHolder) fileRequest.primary;
                            String fileName = (String) fileRequest.secondary;
                            // The path comes from the slot's request: primary wraps the cache
                            // directory and secondary is the file name.
                            File file = new File((File) cacheDir.payload, fileName);
                            boolean exists;
                            try {
                                exists = file.exists();
                            } catch (SecurityException e) {
                                CrashReporter existsError = new CrashReporter(
                                        21,
                                        AdCheckError.FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION,
                                        "File path: " + file.getAbsolutePath(),
                                        e
                                );
                                result2 = new CryptoKeys(false, existsError, null);
                                break readSize;
                            }
                            if (exists) {
                                try {
                                    Integer size = (int) file.length();
                                    result2 = new CryptoKeys(true, null, size);
                                } catch (SecurityException e) {
                                    CrashReporter lengthError = new CrashReporter(
                                            21,
                                            AdCheckError.FIVE_DIRECTORY_FILE_LENGTH_EXCEPTION,
                                            "File path: " + file.getAbsolutePath(),
                                            e
                                    );
                                    result2 = new CryptoKeys(false, lengthError, null);
                                }
                            } else {
                                result2 = new CryptoKeys(true, null, Integer.valueOf(0));
                            }
                        }
                        if (!result2.ok) {
                            group.failWith((CrashReporter) result2.error);
                        } else {
                            int fileSize = (Integer) result2.value;
                            // The downloader and fileSize are stored together under the group
                            // lock, so abort and scheduleNext see either no downloader or one
                            // whose size is already set; the size is then posted to the
                            // downloader's own handler.
                            SdkController downloader = new SdkController(anchor, group, group.listener);
                            synchronized (group.lock) {
                                group.downloader = downloader;
                                group.fileSize = fileSize;
                            }
                            ((Handler) downloader.handler).post(new OpenResult(downloader, fileSize, 2));
                        }
                    }
                    // Added on both paths of this branch, whether the group failed or started.
                    activeGroups.add(group);
                }
            } else {
                // job 已无需要下载的 item，出队
                ((ArrayDeque<?>) task.payload).pollFirst();
            }
        }
        // An empty list ends the pass: busy is cleared and, if either queue's callback set holds
        // jobs, one delayed retry is posted, with lowPriorityQueue taking precedence.
        if (activeGroups.size() == 0) {
            busy = false;
            if (!((HashSet<?>) lowPriorityQueue.callback).isEmpty()) {
                // 按最小重试次数做指数退避后重新调度
                DramaLoadTask task = lowPriorityQueue;
                long waitTime;
                // order starts at 10, which caps the shift: the delay is startTime << min(10,
                // smallest retryCount) milliseconds. For a startTime of 500, retry counts 3 and 1
                // give 500 << 1 = 1000 ms, and counts of 12 and up give 500 << 10 = 512000 ms.
                int order = 10;
                if (((HashSet<?>) task.callback).isEmpty()) {
                    waitTime = task.startTime << order;
                } else {
                    for (ResourceFetchJob j : (HashSet<ResourceFetchJob>) task.callback) {
                        order = Math.min(order, j.retryCount);
                    }
                    waitTime = task.startTime << order;
                }
                // A new token is stored in lock and passed to the TaskRunner; a later scheduleNext
                // sets lock back to null.
                Object localLock = new Object();
                lock = localLock;
                handler.postDelayed(new TaskRunner(this, localLock, false, 7), waitTime);
            } else if (!((HashSet<?>) highPriorityQueue.callback).isEmpty()) {
                // 按最小重试次数做指数退避后重新调度
                DramaLoadTask task = highPriorityQueue;
                long waitTime;
                int order = 10;
                if (((HashSet<?>) task.callback).isEmpty()) {
                    waitTime = task.startTime << order;
                } else {
                    for (ResourceFetchJob j : (HashSet<ResourceFetchJob>) task.callback) {
                        order = Math.min(order, j.retryCount);
                    }
                    waitTime = task.startTime << order;
                }
                Object localLock = new Object();
                lock = localLock;
                handler.postDelayed(new TaskRunner(this, localLock, false, 7), waitTime);
            }
        }
    }
}
