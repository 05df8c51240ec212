package app.auxiliary.cache;

import ad.sdk.support.ImageKey;

import java.util.ArrayDeque;

/**
 * The end of one download group, run on the manager's handler. Kind 0: the group's file is
 * complete, so its key moves from waiting to ready in every job. Any other kind: the download
 * stopped unfinished (the scheduler gave its place to a kind 2 job), so the key goes back to the
 * front of each job's pending items and a job that had left its queue is queued again. Either way
 * the manager then removes the group and starts the next ones.
 */
public final class AdLayoutHolder implements Runnable {
    public final AuxiliaryResourceCacheDownloadManager manager;
    public final DownloadGroup group;
    public final int kind;

    public AdLayoutHolder(AuxiliaryResourceCacheDownloadManager manager, DownloadGroup group, int kind) {
        this.manager = manager;
        this.group = group;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        ImageKey key = group.key;
        for (ResourceFetchJob job : group.jobs) {
            job.waitingItems.remove(key);
            if (kind == 0) {
                job.readyItems.add(key);
                continue;
            }
            if (!job.pendingItems.contains(key)) job.pendingItems.addFirst(key);
            // Kind 2 requests live in the low-priority queue, kind 1 ones in the high-priority
            // queue, as FetchRunnable queues them.
            DramaLoadTask task = job.request.kind == 2 ? manager.lowPriorityQueue : manager.highPriorityQueue;
            ArrayDeque<ResourceFetchJob> queue = (ArrayDeque<ResourceFetchJob>) task.payload;
            if (!queue.contains(job)) queue.addLast(job);
        }
        manager.dispatchGroups(group);
    }
}
