/*
 * Implements a two-argument function value, (Long, Segment) -> Segment, that also carries
 * function-reference metadata; the companion's INSTANCE is the single preconfigured object.
 */
package syvanix.player

import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to createSegment: builds the segment that follows the given one.
class SegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, Segment) -> Segment {

    override fun invoke(p1: Long, p2: Segment): Segment {
        val segmentSize = AdHost.segmentSize
        // Passes the id and predecessor straight through with a fixed third argument of 0.
        return Segment(p1, p2, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = SegmentCreator(2, AdHost::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
