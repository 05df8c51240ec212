/*
 * Queues one auxiliary-resource job for an owner and triggers scheduling. Kind 0 builds a request
 * of kind 1 for highPriorityQueue; any other kind builds a request of kind 2 for lowPriorityQueue,
 * which dispatchGroups serves first. When buildJob returns null, the request is dropped and
 * scheduleNext is not called.
 */
package app.auxiliary.cache;

import app.ads.dispatch.EntityInsertionAdapter;

import app.load.FileStore;

import java.util.ArrayDeque;

public final class FetchRunnable implements Runnable {

    public final int kind;
    public final AuxiliaryResourceCacheDownloadManager manager;
    public final EntityInsertionAdapter owner;

    public FetchRunnable(AuxiliaryResourceCacheDownloadManager manager, EntityInsertionAdapter owner, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // buildJob reads the owner back through the request's ownerRef.
                FileStore request = new FileStore(owner, 1);
                ResourceFetchJob job = AuxiliaryResourceCacheDownloadManager.buildJob(manager, request);
                if (job == null) return;
                ((ArrayDeque<ResourceFetchJob>) manager.highPriorityQueue.payload).addLast(job);
                AuxiliaryResourceCacheDownloadManager.scheduleNext(manager);
                break;
            }
            default: {
                FileStore request = new FileStore(owner, 2);
                ResourceFetchJob job = AuxiliaryResourceCacheDownloadManager.buildJob(manager, request);
                if (job == null) return;
                ((ArrayDeque<ResourceFetchJob>) manager.lowPriorityQueue.payload).addLast(job);
                AuxiliaryResourceCacheDownloadManager.scheduleNext(manager);
                break;
            }
        }
    }
}
