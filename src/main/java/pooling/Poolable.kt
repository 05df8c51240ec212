package pooling

/** An object that a pool hands out and takes back; its verifier tells whether it is in the pool now. */
interface Poolable {
    fun verifier(): Verifier

    class Verifier {
        @Volatile
        var isReleased: Boolean = false
    }
}
