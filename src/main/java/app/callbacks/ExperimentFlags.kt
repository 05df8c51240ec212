package app.callbacks

/** A read-only map that prints its entries through MultiCaseLambda kind 1, so an entry holding the map itself prints "(this Map)". */
abstract class ExperimentFlags : AbstractMap<Any?, Any?>() {
    override fun toString(): String = entries.joinToString(", ", "{", "}") { MultiCaseLambda(this, 1)(it) as String }
}
