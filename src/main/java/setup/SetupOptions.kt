package setup

/** The options an SDK-layer service is set up with. */
open class SetupOptions
