package clickhandling

/** Sets the controller's click state ([state] 1 while a click is handled, 0 after) on its handler's thread. */
class ClickStateRunnable(private val controller: AdClickController, private val state: Int) : Runnable {
    override fun run() {
        controller.clickState = state
    }
}
