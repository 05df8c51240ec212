package filecache;

import java.util.concurrent.locks.ReentrantLock;

/** A per-key write lock of the disk cache, with the number of writers that hold or wait for it. */
public final class SafeLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
