package ad

/** An ad that finished loading for a placement, kept until it is shown. */
class LoadedAd
