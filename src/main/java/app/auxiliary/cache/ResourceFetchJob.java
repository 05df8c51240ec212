/*
 * Carries one queued request's item keys through dispatchGroups. pendingItems is consumed from the
 * front: cached items are discarded, and each item that needs a download is moved to waitingItems
 * as the anchor of a group.
 */
package app.auxiliary.cache;

import app.load.FileStore;

import app.dispatch.TypedWrapper;

import ad.sdk.support.ImageKey;
import ad.sdk.support.SdkController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public final class ResourceFetchJob {

    public final FileStore request;              // 来源 load 请求
    public final TypedWrapper directory;       // 目录
    public final String key;              // 配置 key
    public final SdkController store;           // 缓存仓库

    public final ArrayDeque<ImageKey> pendingItems;  // 待处理 item
    /**
     * Starts as a new empty list; only pendingItems receives the items passed in.
     */
    public ArrayList<ImageKey> readyItems;
    public final ArrayList<ImageKey> waitingItems;  // 已开始或加入下载的 item
    public HashMap index;

    /**
     * dispatchGroups caps the exponent at 10 and uses the smallest count among waiting jobs.
     */
    public int retryCount;                   // 重试次数，用作退避指数
    public boolean cancelled;

    public ResourceFetchJob(
            String key,
            FileStore request,
            SdkController store,
            ArrayList<ImageKey> readyItems,
            TypedWrapper directory
    ) {
        this.request = request;
        this.store = store;
        this.directory = directory;
        this.pendingItems = new ArrayDeque<>();
        this.pendingItems.addAll(readyItems);
        this.readyItems = new ArrayList<>();
        this.waitingItems = new ArrayList<>();
        this.index = null;
        this.retryCount = 0;
        this.cancelled = false;
        this.key = key;
    }
}
