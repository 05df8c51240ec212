package result

/** A result: [flag] tells success, [first] and [second] hold its values (an error, a value). */
class ResultRecord(@JvmField val flag: Boolean, @JvmField val first: Any?, @JvmField val second: Any?)
