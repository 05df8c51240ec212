package io.bidmachine;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {

    /**
     * Process-wide counter starting at 0. Atomic increments never hand out the same value twice,
     * even across threads.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);

}
