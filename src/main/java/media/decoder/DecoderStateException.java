/*
 * Signals a decoder state error as an unchecked IllegalStateException with a message.
 */
package media.decoder;

public final class DecoderStateException extends IllegalStateException {

  public DecoderStateException(String message) {
    super(message);
  }
}
