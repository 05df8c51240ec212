package focus

/** Where the focus goes from a target in each direction, when set; [FocusRequester.Default] when not. */
class FocusProperties {
    var canFocus: Boolean = true
    var next: FocusRequester = FocusRequester.Default
    var previous: FocusRequester = FocusRequester.Default
    var up: FocusRequester = FocusRequester.Default
    var down: FocusRequester = FocusRequester.Default
    var left: FocusRequester = FocusRequester.Default
    var right: FocusRequester = FocusRequester.Default
    var start: FocusRequester = FocusRequester.Default
    var end: FocusRequester = FocusRequester.Default
}
