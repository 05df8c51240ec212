package app.cylaza;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.upstream.CmcdData$CmcdObject$Builder;

/** A holder for CMCD object fields. */
public final class CmcdObjectData {

  /** The encoded bitrate in kbps. */
  public final int bitrateKbps;

  /** The top bitrate in kbps. */
  public final int topBitrateKbps;

  /** The object duration in milliseconds. */
  public final long objectDurationMs;

  /** The object type. */
  public final String objectType;

  /** Custom fields. */
  public final ImmutableList customDataList;

  /**
   * Copies builder fields without checks; bitrates and duration pass through, and the
   * ImmutableList is shared by reference.
   */
  public CmcdObjectData(CmcdData$CmcdObject$Builder builder) {
    this.bitrateKbps = builder.bitrateKbps;
    this.topBitrateKbps = builder.topBitrateKbps;
    this.objectDurationMs = builder.objectDurationMs;
    this.objectType = builder.objectType;
    this.customDataList = builder.customDataList;
  }
}
