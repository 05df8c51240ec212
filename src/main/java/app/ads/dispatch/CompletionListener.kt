package app.ads.dispatch

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hears how a task ended ([kind] as the merged classes give it): kind 18 ends a review prompt's session. */
class CompletionListener(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val context: Context?) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val prompt = target as review.ReviewPrompt
        prompt.session?.close()
        prompt.session = null
        prompt.activity = null
    }
}
