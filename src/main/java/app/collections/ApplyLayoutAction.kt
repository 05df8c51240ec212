/*
 * Deferred placement step: when invoked, it places the owner's root with the stored time and
 * scale, and goes through placeWithLayer only when a block was supplied.
 */
package app.collections

import placing.Placer

class ApplyLayoutAction(owner: RootHolder, time: Long, scale: Float, block: ((EpisodeItem) -> Unit)?) : () -> Any {
    val owner = owner
    val time = time
    val scale = scale
    val block = block

    override fun invoke(): Any {
        val scope = owner
        val z = scale
        val b = block
        val t = time
        if (b == null) {
            Placer.placeAtPosition(scope.root, t, z)
        } else {
            Placer.placeWithLayer(scope.root, t, z, b)
        }
        return Unit
    }
}
