package media.decoder;

import androidx.fragment.app.HIHIHHHIH_2;

public abstract class FlagSet2 implements HIHIHHHIH_2 {

  /** Flags. */
  public int flags;

  /** Adds a flag. */
  public void addFlag(int flag) {
    // OR keeps the flags that were set before.
    flags = flag | flags;
  }

  /** Returns whether all bits of the given flag are set. */
  public boolean hasFlag(int flag) {
    // Passing 0 always returns true.
    return (flags & flag) == flag;
  }
}
