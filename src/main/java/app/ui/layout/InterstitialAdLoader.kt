package app.ui.layout

/** The painters' shared zero value (DefaultConstants.zero); it carries no state. */
object InterstitialAdLoader
