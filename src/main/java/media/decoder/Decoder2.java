package media.decoder;

import buffers.InputBuffer;

/** A media decoder. */
public interface Decoder2 {

  /** Dequeues the next input buffer to be filled and queued to the decoder. */
  Object dequeueInputBuffer();

  /**
   * Queues an input buffer for decoding.
   *
   * @param inputBuffer The input buffer to be queued.
   */
  void queueInputBuffer(InputBuffer inputBuffer);

  /** Dequeues the next decoded output buffer. */
  Object dequeueOutputBuffer();

  /** Flushes the decoder. */
  void flush();

  /** Releases the decoder. */
  void release();

  /**
   * Implementations return plain Object from the dequeue methods, and callers cast the result to
   * their buffer type.
   */
  void setOutputStartTimeUs(long outputStartTimeUs);
}
