package menu

/** A support menu item, which AppCompat's item wrapper turns into a platform menu item. */
typealias WrappableMenuItem = androidx.core.internal.view.SupportMenuItem
