// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package configerror

/** A configuration that does not have the expected form. */
class ConfigFormatException(message: String?) : Exception(message)
