package http

import java.lang.reflect.Type

/** Adapts a service call to the type that a service method returns. */
interface ResponseCallAdapter {
    fun responseType(): Type
    fun adapt(call: ServiceCall): Any
}
