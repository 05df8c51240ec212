package app.cylaza;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.upstream.CmcdData$CmcdStatus$Builder;

/** A holder for CMCD status fields. */
public final class CmcdStatusData {

  /** The maximum requested throughput in kbps. */
  public final int maximumRequestedThroughputKbps;

  /** Whether a buffer starvation occurred. */
  public final boolean bufferStarvation;

  /** Custom fields. */
  public final ImmutableList customDataList;

  /**
   * Copies builder fields unchanged; the custom list is held by reference and ImmutableList keeps
   * it unmodifiable.
   */
  public CmcdStatusData(CmcdData$CmcdStatus$Builder builder) {
    this.maximumRequestedThroughputKbps = builder.maximumRequestedThroughputKbps;
    this.bufferStarvation = builder.bufferStarvation;
    this.customDataList = builder.customDataList;
  }
}
