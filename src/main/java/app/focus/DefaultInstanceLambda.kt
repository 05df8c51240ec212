/*
 * Singleton function object whose every call returns DefaultInstance.
 */
package app.focus

object DefaultInstanceLambda: () -> Any {
    override fun invoke(): Any {
        return DefaultInstance
    }
}
