package app.factory

import com.example.syvanix.function.AccSetActivity
import kotlinx.coroutines.delay

// Updates the dialog once per second until the coroutine is cancelled.
suspend fun runDialogLoop(activity: AccSetActivity) {
    while (true) {
        // The first tick comes one second after start, and cancellation lands here.
        delay(1000L)
        activity.dialog2.tick()
    }
}
