package app.ads.dispatch

import app.imageloader.ImageLoader2
import app.layout.model.CustomLayoutConfig

/**
 * The ad that an ad check selected for a request: where it goes and what it was asked with, its
 * creative's layout, the loaded value it holds, and the image loader and background of its view.
 */
class AdSelectedEvent(
    @JvmField val source: Source?,
    @JvmField val creative: Creative?,
    @JvmField val holder: Holder?,
    @JvmField val builder: ImageLoader2?,
    @JvmField val backgroundKey: String?
) : model.AdSpec() {
    /** The request the ad answers: its placement and its parameters. */
    class Source(@JvmField val placement: Any?, @JvmField val params: Any?)

    /** The creative's custom layout, or null when it has none. */
    class Creative(@JvmField val layout: CustomLayoutConfig?)

    /** The value that the selected ad was loaded as. */
    class Holder(@JvmField val value: Any?)

    /** The same creative, under the name the native container reads. */
    @JvmField
    val layoutHolder: Creative? = creative
}
