/*
 * Implements the Moloco SDK initialization callback, matching the status against ERROR and
 * SUCCESS. The listener holds no state of its own.
 */
package ads2

import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

class MolocoInitListener : MolocoInitializationListener {
    override fun onMolocoInitializationStatus(initStatus: MolocoInitStatus) {
        // The initialization result is not acted on.
        when (initStatus.initialization) {
            Initialization.ERROR -> {
            }

            Initialization.SUCCESS -> {
            }
        }
    }
}
