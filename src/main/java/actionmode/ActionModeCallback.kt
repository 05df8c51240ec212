package actionmode

/** AppCompat's action mode callback, under the name the app's wrapper uses. */
typealias ActionModeCallback = androidx.appcompat.view.ActionMode.Callback
