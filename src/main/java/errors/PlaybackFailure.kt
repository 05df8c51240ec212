package errors

import androidx.media3.common.PlaybackException

/** A player error of [type] (2: unexpected) with its [cause] and media3 error code. */
class PlaybackFailure(@JvmField val type: Int, cause: Throwable, errorCode: Int) :
    PlaybackException("Unexpected runtime error", cause, errorCode)
