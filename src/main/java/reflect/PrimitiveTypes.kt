package reflect

/** Each primitive and wrapper class mapped to its wrapper class, so that a call can match either. */
object PrimitiveTypes {
    @JvmField
    val MAP: HashMap<Any?, Any?> = HashMap<Any?, Any?>().apply {
        val pairs = listOf(
            Integer.TYPE to Integer::class.java, java.lang.Long.TYPE to java.lang.Long::class.java,
            java.lang.Boolean.TYPE to java.lang.Boolean::class.java, java.lang.Short.TYPE to java.lang.Short::class.java,
            java.lang.Byte.TYPE to java.lang.Byte::class.java, java.lang.Character.TYPE to java.lang.Character::class.java,
            java.lang.Float.TYPE to java.lang.Float::class.java, java.lang.Double.TYPE to java.lang.Double::class.java
        )
        for ((primitive, wrapper) in pairs) {
            put(primitive, wrapper)
            put(wrapper, wrapper)
        }
    }
}
