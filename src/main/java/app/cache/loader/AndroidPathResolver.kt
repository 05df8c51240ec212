package app.cache.loader

import android.content.Context

/** Where a cache database lives: the app's database folder; no name means in memory. */
object AndroidPathResolver {
    fun resolve(context: Context, name: String?): String? = name?.let { context.getDatabasePath(it).path }
}
