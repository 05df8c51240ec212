/*
 * Groups per-sample encryption fields (subsample count, mode, IV, key, block pattern and the clear
 * and encrypted size arrays) with a MediaCodec.CryptoInfo created at construction; nothing here
 * fills them in.
 */
package media.decoder;

import ads.mediation.ClickListener;

import util.Util2;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
  /** Platform crypto info; wrapped on API 24 and above. */
  public final MediaCodec.CryptoInfo cryptoInfo;

  public int subSampleCount;
  public int cryptoMode;
  public byte[] iv;
  public byte[] key;
  public int encryptedBlocks;
  public int clearBlocks;
  public int[] clearSizes;
  public int[] encryptedSizes;

  public final ClickListener cryptoInfoWrapper;

  public CryptoInfoHolder() {
    this.cryptoInfo = new MediaCodec.CryptoInfo();
    this.cryptoInfoWrapper = Util2.SDK_INT >= 24 ? new ClickListener(cryptoInfo) : null;
  }
}
