package service

import di.InstanceProvider
import runtime.RuntimeContext

/** A service built from its providers, settings, scheduler and runtime context. */
class Service(
    @JvmField val primaryProvider: InstanceProvider?,
    @JvmField val secondaryProvider: InstanceProvider?,
    @JvmField val tertiaryProvider: InstanceProvider?,
    @JvmField val quaternaryProvider: InstanceProvider?,
    @JvmField val settings: ServiceSettings?,
    @JvmField val scheduler: ServiceScheduler?,
    @JvmField val runtimeContext: RuntimeContext?,
) {
    companion object {
        /** The service with nothing set. */
        @JvmField
        val DEFAULT = Service(null, null, null, null, null, null, null)
    }
}
