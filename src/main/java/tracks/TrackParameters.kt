package tracks

/** The track selection parameters that a [TrackInfo] is scored against. */
open class TrackParameters
