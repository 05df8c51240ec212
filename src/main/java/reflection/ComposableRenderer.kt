package reflection

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ComposableRenderer {
    /** An object of interface [type] whose calls go to [handler]; null for a null handler. */
    @JvmStatic
    fun wrapInterface(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }
}
