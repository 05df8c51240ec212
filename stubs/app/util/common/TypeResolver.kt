// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package app.util.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/** Resolves type variables of a generic supertype against a context type. */
object TypeResolver {
    /** The generic form of [toResolve], a supertype of [rawType], as [context] sees it. */
    @JvmStatic
    fun getGenericSupertype(context: Type, rawType: Class<*>, toResolve: Class<*>): Type {
        if (toResolve == rawType) return context
        val raw = when (context) {
            is Class<*> -> context
            is ParameterizedType -> context.rawType as Class<*>
            else -> return toResolve
        }
        if (toResolve.isInterface) {
            raw.interfaces.forEachIndexed { i, it ->
                if (it == toResolve) return raw.genericInterfaces[i]
                if (toResolve.isAssignableFrom(it)) return getGenericSupertype(raw.genericInterfaces[i], it, toResolve)
            }
        }
        var current: Class<*>? = raw
        while (current != null && current != Any::class.java) {
            val parent = current.superclass ?: break
            if (parent == toResolve) return current.genericSuperclass
            if (toResolve.isAssignableFrom(parent)) return getGenericSupertype(current.genericSuperclass, parent, toResolve)
            current = parent
        }
        return toResolve
    }

    /** [toResolve] with the type variables that [context] binds replaced. */
    @JvmStatic
    fun resolve(context: Type, contextRawType: Class<*>, toResolve: Type, visited: MutableSet<TypeVariable<*>>): Type {
        if (toResolve is TypeVariable<*>) {
            if (!visited.add(toResolve)) return toResolve
            val declared = toResolve.genericDeclaration as? Class<*> ?: return toResolve
            val index = declared.typeParameters.indexOf(toResolve)
            val supertype = getGenericSupertype(context, contextRawType, declared)
            return if (supertype is ParameterizedType && index >= 0) supertype.actualTypeArguments[index] else toResolve
        }
        if (toResolve is ParameterizedType) {
            val args = toResolve.actualTypeArguments.map { resolve(context, contextRawType, it, visited) }
            return ParameterizedTypeImpl(toResolve.ownerType, toResolve.rawType, *args.toTypedArray())
        }
        return toResolve
    }
}
