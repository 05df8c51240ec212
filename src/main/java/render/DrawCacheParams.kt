package render

import layout.Density
import layout.LayoutDirection

/** What a cached drawing depends on: its packed size, the density and the layout direction. */
interface DrawCacheParams {
    fun size(): Long
    fun getDensity(): Density
    fun getLayoutDirection(): LayoutDirection
}
