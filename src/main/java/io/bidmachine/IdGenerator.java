package io.bidmachine;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdGenerator {

    /**
     * Install begin time in milliseconds, as the install referrer reports it; 0 until it is read.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);

}
