package audiosink

import audioevents.AudioRendererEvents

/** An audio renderer and the dispatcher of its events. */
class AudioRenderer(@JvmField val eventDispatcher: AudioRendererEvents)
