package actionmode

/** AppCompat's action mode, under the name the app's wrapper uses. */
typealias ActionModeRef = androidx.appcompat.view.ActionMode
