package accessibility

/** The name under which the app implements AndroidX's accessibility action command. */
typealias AccessibilityViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand
