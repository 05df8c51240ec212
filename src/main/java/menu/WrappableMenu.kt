package menu

/** A support menu, which AppCompat's menu wrapper turns into a platform menu. */
typealias WrappableMenu = androidx.core.internal.view.SupportMenu
