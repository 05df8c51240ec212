// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package builtins

/** A serialization configuration holder. */
class SerialConfig
