package netutil

import locks.KeyLock
import java.util.ArrayDeque

/** Spare key locks kept for reuse. */
class LockPool(capacity: Int) {
    @JvmField
    val items = ArrayDeque<KeyLock>(capacity)
}
