package media.decoder;

/**
 * Subclasses own the data; the fields here are shared metadata.
 */
public abstract class DecoderInputBuffer extends FlagSet2 {

  public boolean pending;

  public long timeUs;

  public abstract void clearData();

  /**
   * Clears flags, {@link #timeUs} and {@link #pending}.
   *
   * <p>{@link #clearData()} is not called.
   */
  public void clear() {
    flags = 0;
    timeUs = 0L;
    pending = false;
  }
}
