/*
 * Defers adding one record to a TrackModule until run, so the work happens on whichever thread
 * executes this runnable.
 */
package tasks

import core.TrackModule

/** Hands one tracked event to the TrackModule. */
class TrackTask private constructor(
    private val module: TrackModule,
    private val record: TrackModule.Record,
) : Runnable {
    /**
     * The shared module is fetched here, at construction, not when run.
     */
    constructor(topic: String?, key: String?, eventName: String?, data: String?, params: Map<*, *>?, realtime: Boolean) :
        this(TrackModule.getInstance(), TrackModule.Record(topic, key, eventName, data, params, realtime))

    constructor(module: TrackModule, topic: String?, key: String?, data: String?, params: Map<*, *>?, realtime: Boolean) :
        this(module, TrackModule.Record(topic, key, null, data, params, realtime))

    override fun run() {
        module.add(record)
    }
}
