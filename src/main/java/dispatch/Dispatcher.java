package dispatch;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands messages to the thread that takes them from the queue, in the order they were put.
 */
public final class Dispatcher {
    public final BlockingQueue<NovelMsgCompanion> queue = new LinkedBlockingQueue<>();
}
