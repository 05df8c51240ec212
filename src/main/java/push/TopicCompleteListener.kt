package push

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs a retried topic subscription that failed again, with the first failure ([firstTry]). */
class TopicCompleteListener(private val firstTry: Task<*>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            Log.w("TopicSubscribe", "subscription failed again", task.exception ?: firstTry.exception)
        }
    }
}
