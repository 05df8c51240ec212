package app.cylaza;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.upstream.CmcdData$CmcdRequest$Builder;

/** A holder for CMCD request fields. */
public final class CmcdRequestData {

  /** The buffer length in milliseconds. */
  public final long bufferLengthMs;

  /** The measured throughput in kbps. */
  public final long measuredThroughputInKbps;

  /** The deadline in milliseconds. */
  public final long deadlineMs;

  /** Whether the request is a startup request. */
  public final boolean startup;

  /** The next object request. */
  public final String nextObjectRequest;

  /** The next range request. */
  public final String nextRangeRequest;

  /** Custom fields. */
  public final ImmutableList customDataList;

  /**
   * Copies every builder field as is; nothing is validated, so unset values keep whatever the
   * builder holds.
   */
  public CmcdRequestData(CmcdData$CmcdRequest$Builder builder) {
    this.bufferLengthMs = builder.bufferLengthMs;
    this.measuredThroughputInKbps = builder.measuredThroughputInKbps;
    this.deadlineMs = builder.deadlineMs;
    this.startup = builder.startup;
    this.nextObjectRequest = builder.nextObjectRequest;
    this.nextRangeRequest = builder.nextRangeRequest;
    // The builder's ImmutableList is kept by reference; it cannot be modified, so no copy is
    // needed.
    this.customDataList = builder.customDataList;
  }
}
