package image.request

/** Thrown when a request has no data to load. */
class NullRequestDataException : RuntimeException("The request's data is null.")
