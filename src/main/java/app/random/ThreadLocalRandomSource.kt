/*
 * Backs RandomBase with ThreadLocalRandom, fetching the current thread's generator on every call
 * so no Random instance is shared between threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomness.RandomBase

public class ThreadLocalRandomSource() : RandomBase() {
	public override fun getRandom(): Random = ThreadLocalRandom.current()

	/**
	 * The lower bound is inclusive and the upper bound exclusive, and ThreadLocalRandom throws
	 * IllegalArgumentException when from is not below until.
	 */
	public override fun nextLongRange(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
	public override fun nextIntRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
	public override fun nextLongBounded(limit: Long): Long = ThreadLocalRandom.current().nextLong(limit)
}
