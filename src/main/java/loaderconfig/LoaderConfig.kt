package loaderconfig

/** Marks the settings that a timed ad loader is built with. */
interface LoaderConfig
