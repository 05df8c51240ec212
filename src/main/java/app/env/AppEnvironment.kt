package app.env

/** The platform that the HTTP client runs on: Android, never in development mode. */
object AppEnvironment {
    const val isDevelopmentMode = false
}
