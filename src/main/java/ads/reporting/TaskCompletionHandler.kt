/*
 * Acts as completion listener and continuation for one captured Firebase task; completion reads
 * the captured task's result if it failed, and the continuation passes both the captured and
 * incoming tasks to Remote Config.
 */
package ads.reporting

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class TaskCompletionHandler(private val firebaseTask: Task<Void>) : OnCompleteListener<Void>,
    Continuation<Void, Any?> {
    override fun onComplete(task: Task<Void>) {
        if (!firebaseTask.isSuccessful) {
            // Reading the result of a failed task rethrows its failure
            firebaseTask.result.toString().length
        }
    }
    override fun then(task: Task<Void>): Any? {
        return FirebaseRemoteConfig.HIIHHHIHHIIHH(firebaseTask, task)
    }
}
