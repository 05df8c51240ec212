package accessibility

/** The arguments of an accessibility action command (AndroidX's CommandArguments). */
typealias CommandArguments = androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
