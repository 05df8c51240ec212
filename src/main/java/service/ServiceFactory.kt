package service

/** What a new Service is built from: four providers, its settings, scheduler and runtime context. */
class ServiceFactory(
    @JvmField val primaryProvider: Any?,
    @JvmField val secondaryProvider: Any?,
    @JvmField val tertiaryProvider: Any?,
    @JvmField val quaternaryProvider: Any?,
    @JvmField val settings: Any?,
    @JvmField val scheduler: Any?,
    @JvmField val runtimeContext: Any?,
)
