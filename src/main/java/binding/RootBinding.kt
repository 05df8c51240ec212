package binding

/** A view binding: it hands out its root view. */
typealias RootBinding = androidx.viewbinding.ViewBinding
