package media.decoder;

/**
 * Abstract checked exception; decoder failures are thrown as concrete subclasses.
 */
public abstract class DecoderException extends Exception {

  /**
   * @param message The detail message for this exception.
   */
  public DecoderException(String message) {
    super(message);
  }

  /**
   * @param message The detail message for this exception.
   * @param cause The cause of this exception.
   */
  public DecoderException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * @param cause The cause of this exception.
   */
  public DecoderException(Throwable cause) {
    super(cause);
  }
}
