/*
 * Runs one of three payloads on its own thread, chosen by the type code fixed at construction: a
 * decoder's run method, a no-argument function, or a loop that calls step until it returns false.
 */
package media.decoder;

import app.callbacks.BindingSupplier;

import io.bidmachine.media3.decoder.SimpleDecoder;

public final class DecoderThread extends Thread {

  public final int type;
  public final Object payload;

  public DecoderThread(BindingSupplier bindingSupplier) {
    super();
    this.type = 1;
    this.payload = bindingSupplier;
  }

  public DecoderThread(Object payload, int type) {
    super("ExoPlayer:SimpleDecoder");
    this.type = type;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.type) {
      default: {
        SimpleDecoder simpleDecoder = (SimpleDecoder)this.payload;
        simpleDecoder.run();
        return;
      }
      case 1: 
        ((functions.Function0)this.payload).invoke();
        return;
      case 0: 
    }
    // Case 0 falls through to here; an interrupt while stepping ends the thread with an unchecked
    // exception.
    threading.BlockingLoop blockingLoop = (threading.BlockingLoop)this.payload;
    do {
      try {
        if (blockingLoop.step()) continue;
        return;
      }
      catch (InterruptedException interruptedException) {
        throw new IllegalStateException(interruptedException);
      }
    } while (true);
  }
}
