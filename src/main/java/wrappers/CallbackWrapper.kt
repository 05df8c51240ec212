package wrappers

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Answers each call by calling the method of the same name and parameters on [delegate] ([kind] 1). */
class CallbackWrapper(@JvmField val delegate: Any, @JvmField val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val target = delegate.javaClass.getMethod(method.name, *method.parameterTypes)
        return try {
            target.invoke(delegate, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
