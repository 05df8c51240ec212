// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package config

/** A parsed merchant configuration and its format version. */
class ParsedConfig(@JvmField val merchantConfig: Any?, @JvmField val version: Int)
