/*
 * Supplies component implementations on request, creating a new instance on every call. Only the
 * loader takes the caller's Context, and only the tracker gets the PlayerView given at
 * construction.
 */
package com.kwai.network.adcore

import android.content.Context

class ComponentFactory(private val parent: PlayerView?) : ComponentProvider {

    override fun createRenderer(): Renderer {
        return DefaultRenderer()
    }

    override fun createLoader(context: Context): Loader {
        return ContextLoader(context)
    }

    override fun createTracker(): Tracker {
        return ParentTracker(parent)
    }

    override fun createReporter(): Reporter {
        return DefaultReporter()
    }
}
