package app.topics

import com.google.common.util.concurrent.ListenableFuture
import coroutines.CoroutineHelper
import dispatching.DialogClickListener
import topicsapi.AdDelayedTask
import topicsapi.AdLayoutHolder

class TopicsFetcher : TopicsManagerProvider() {

    /**
     * The work runs in a scope built on DialogClickListener.dispatcher, so its thread follows that
     * dispatcher, not the caller's.
     */
    fun fetchTopics(request: AdDelayedTask): ListenableFuture<AdLayoutHolder> {
        // Runs the request in a coroutine and exposes its result as a ListenableFuture
        return com.bumptech.glide.FocusAndPrefsHelpers.IHHHIIHH(CoroutineHelper.startAsync(
                CoroutineHelper.createScope(DialogClickListener.dispatcher), null, {
                    throw NullPointerException()
                }, 3))
    }
}
