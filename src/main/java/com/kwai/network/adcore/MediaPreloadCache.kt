/*
 * Preloads media URLs into one shared disk cache and reports whether a URL is fully cached.
 * getCache creates the cache lazily and then reuses it. preloadUrl starts one thread per call that
 * fills the cache for that URL, and each thread is tracked in preloadThreads until it ends. Both
 * isCached and preloadUrl do nothing when PreloadSwitch is off: isCached then returns false and
 * preloadUrl returns without starting a thread.
 */
package com.kwai.network.adcore

import mediacache.AdConfig3
import mediacache.CacheTask
import mediacache.CacheWriter
import mediacache.CachePriority
import mediacache.ContentMetadata
import mediacache.DBUtil
import mediacache.DialogClickListener
import mediasource.AdHost
import mediasource.CacheOptions
import mediasource.ClickListener
import mediasource.EpisodeItem
import mediadb.DatabaseProvider
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object MediaPreloadCache {
    @SuppressLint("UnsafeOptInUsageError")
    @Volatile
    private var cacheInstance: AdConfig3? = null
    /**
     * Maps each URL to the thread preloading it. A second preload of the same URL replaces the
     * earlier entry.
     */
    private val preloadThreads = ConcurrentHashMap<String, Thread>()

    @SuppressLint("UnsafeOptInUsageError")
    @JvmStatic
    fun getCache(context: Context) : AdConfig3? {
        // Double-checked locking. The volatile read skips the lock once the cache exists, and the
        // second null check inside the lock stops two threads from both building it.
        if (null == cacheInstance){
            synchronized(MediaPreloadCache::class.java){
                // The evictor is given 100 * 1024 * 1024 = 104,857,600. It is built on every entry
                // into the lock, but it is used only when the cache is still null.
                val evictor = DialogClickListener(100 * 1024 * 1024)
                if (cacheInstance == null) {
                    cacheInstance = AdConfig3(
                        AdUtils.cacheDir(context), evictor,
                        DatabaseProvider(context.applicationContext.applicationContext, "exoplayer_internal.db", null, 1)
                    )
                }
            }
        }
        return cacheInstance
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun isCached(context: Context, url: String): Boolean {
        if (!PreloadSwitch.isEnabled()) {
            return false
        }

        var cached = false

        // The !! throws NullPointerException if getCache returns null.
        val cache = getCache(context)!!
        // The key set is copied while holding the cache's lock, so the contains check works on a
        // stable snapshot.
        val keys = synchronized(cache) {
            HashSet(cache.index.keyToInfo.keys)
        }

        cached = keys.contains(url) // 可读到当前缓存
        if (cached){
            // 校验缓存长度
            val cachedLength = getCache(context)?.getCachedLength(url, 0, -1)
            val contentLength = getCache(context)?.let { ContentMetadata.getContentLength(it.getContentMetadata(url)) } ?: -1L

            // A present key counts as cached only if both lengths are known, non-zero and equal.
            // For example, cached 500 against content 1000 gives false, and 1000 against 1000
            // gives true.
            if (cachedLength == 0L
                || cachedLength == -1L
                || contentLength == 0L
                || contentLength == -1L
                || cachedLength != (contentLength)) {
                cached = false
            }
        }

        return cached
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun preloadUrl(context: Context, url: String?) {
        if (!PreloadSwitch.isEnabled()) {
            return
        }

        url ?: return
        if (url.isBlank()) {
            return
        }

        val uri = Uri.parse(url)
        // The request starts at position 0, and the -1 length argument leaves the length open.
        val dataSpec = EpisodeItem(uri, 0L, 1, null, Collections.emptyMap(), 0L, -1L, null, 0, null)

        // 正常数据源
        val factory = AdHost(context, CacheOptions().apply { blockWrites = true })
        val cache = getCache(context)
        cache?.let {
            val priority = CachePriority.DEFAULT
            val dataSourceImpl = factory.createDataSource()
            val dbUtil = DBUtil(cache)
            val cacheTask = CacheTask(cache, dataSourceImpl, ClickListener(false), dbUtil, priority, 0)
            var preloadTask = Thread(PreloadTask(cacheTask,  factory, url, dataSpec, context))
            // The thread is registered before it starts, so its finally block always finds its own
            // entry to remove, even if it finishes at once.
            preloadThreads[url] = preloadTask
            preloadTask.start()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun executeCache(cacheTask: CacheTask, dataSpec: EpisodeItem){
        // Every throwable is logged and swallowed, so a failed preload only shows up as a false
        // result in PreloadTask's later isCached log.
        try {
            val cacheWriter = CacheWriter(cacheTask, dataSpec)
            cacheWriter.cache()
        }catch (t: Throwable) {
            AdLog.w("ExoMediaPlayerCache", "预加载有问题${t.stackTraceToString()}")
            t.printStackTrace()
        }
    }

    /**
     * Runs one preload on its own thread. It then logs whether the URL now counts as fully cached,
     * which is rechecked through isCached and the preload switch.
     */
    class PreloadTask(val cacheTask: CacheTask, dataSourceFactory: AdHost, val url: String, val dataSpec: EpisodeItem, val context: Context): Runnable {
        override fun run() {
            try {
            AdLog.d("ExoMediaPlayerCache", "执行预加载方法 $url")
            executeCache(cacheTask, dataSpec)
            AdLog.d("ExoMediaPlayerCache", "预加载方法执行结束 此次是否成功 ${isCached(context, url)} $url  ")
            } finally {
                // The two-argument remove deletes the entry only if it still maps to this thread,
                // so a newer preload of the same URL stays registered.
                preloadThreads.remove(url, Thread.currentThread())
            }
        }
    }
}
