// Stand-in for an APM (crash/ANR tracking) SDK's internals under made-up names. Called members only.
package helpers

/** The latest ANR trace line of a process. */
class AnrTrace(@JvmField val trace: String)
