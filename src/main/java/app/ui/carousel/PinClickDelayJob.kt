/*
 * Waits two seconds in the caller's coroutine, then clicks the pin view on the main thread.
 */
package app.ui.carousel

import com.example.syvanix.view.PinClickImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PinClickDelayJob(private val pinView: PinClickImageView) {

    suspend fun runDelayedPinClick() {
        delay(2000)
        withContext(Dispatchers.Main){
            pinView.performClick()
        }

    }
}
