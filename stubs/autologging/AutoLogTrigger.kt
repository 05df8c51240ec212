// Stand-in for the Facebook SDK's automatic app-event logging switch under the made-up name that the app's
// merged classes import: whether it has started in this process. Called members only.
package autologging

object AutoLogTrigger {
    @JvmField
    var started: Boolean = false
}
